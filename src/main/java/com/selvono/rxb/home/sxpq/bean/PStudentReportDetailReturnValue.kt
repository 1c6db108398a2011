package com.selvono.rxb.home.sxpq.bean

/**
 * Counts of studentReport/reportCount for one period: reports handed in, students who handed in
 * none, and the share handed in as a fraction in text ("0.856").
 */
data class PStudentReportDetailReturnValue(
    val hasSubmitNum: Int,
    val noSubmitNum: Int,
    val submitRate: String?
)
