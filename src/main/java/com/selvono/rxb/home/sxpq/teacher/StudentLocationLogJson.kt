/*
 * Response wrapper shaped like StudentActionListJson, but its payload is a
 * StudentLocationLogReturnValue.
 */
package com.selvono.rxb.home.sxpq.teacher

data class StudentLocationLogJson(
    val code: String,
    val msg: String,
    val returnValue: StudentLocationLogReturnValue,
    val status: String
)
