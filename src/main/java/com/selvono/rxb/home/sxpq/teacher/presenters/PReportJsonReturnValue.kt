/*
 * Holds one report page: its rows, plus totals for submitted, unchecked and unsubmitted reports
 * and for pages.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

data class PReportJsonReturnValue(
    val listVo: List<PReportJsonVo>,
    val totalHasSubmitNum: Int,
    val totalNoCheckNum: Int,
    val totalNoSubmitNum: Int,
    val totalPages: Int
)
