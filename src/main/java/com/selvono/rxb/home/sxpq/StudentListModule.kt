/*
 * Response wrapper holding a code, message, status and the student list payload.
 */
package com.selvono.rxb.home.sxpq

data class StudentListModule(
    val code: String,
    val msg: String,
    val returnValue: StudentListReturnValue,
    val status: String
)
