/*
 * Holds the StudentReportVo items together with a totalPages count.
 */
package com.selvono.rxb.home.sxpq.bean

data class StudentReportReturnValue(
    val listVo: List<StudentReportVo>,
    val totalPages: Int
)
