/*
 * Wraps a resume response: code, message and status strings around the returned resume value.
 */
package com.selvono.rxb.home.sxpq.bean

data class StudentResumeModel(
    val code: String,
    val msg: String,
    val returnValue: StudentResumeReturnValue,
    val status: String
)
