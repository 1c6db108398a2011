/*
 * Holds a parsed reply: code, message, status text and a StudentApplyJsonReturnValue payload.
 */
package com.selvono.rxb.home.sxpq.student.activity

data class StudentApplyJson(
    val code: String,
    val msg: String,
    val returnValue: StudentApplyJsonReturnValue,
    val status: String
)
