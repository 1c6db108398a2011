/*
 * Wraps a StudentReportReturnValue and passes fixed constructor arguments to BaseBean.
 */
package com.selvono.rxb.home.sxpq.bean

data class StudentReportJson(
    val returnValue: StudentReportReturnValue
) : BaseBean("", "", "0")
