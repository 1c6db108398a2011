/*
 * Response whose returnValue is a list of StudentUnsubmitData; BaseBean gets constant arguments.
 */
package com.selvono.rxb.home.sxpq.bean

data class StudentUnsubmitJson(
    val returnValue: List<StudentUnsubmitData>
): BaseBean("", "", "0")
