package com.selvono.rxb.home.sxpq.student.presenters

/**
 * Wraps string code, msg and status with an optional StudentSignReturnValue payload.
 */
data class StudentSignStatus(
    val code: String,
    val msg: String,
    val returnValue: StudentSignReturnValue?,
    val status: String
)
