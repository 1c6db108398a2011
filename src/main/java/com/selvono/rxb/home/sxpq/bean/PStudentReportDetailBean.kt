/*
 * Holds code, msg and status strings around one PStudentReportDetailReturnValue payload.
 */
package com.selvono.rxb.home.sxpq.bean

data class PStudentReportDetailBean(
    val code: String,
    val msg: String,
    val returnValue: PStudentReportDetailReturnValue,
    val status: String
)
