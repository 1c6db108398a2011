/*
 * Wraps a report response: its status fields plus the list of question entries.
 */
package com.selvono.rxb.home.yiQingFenXi

data class ReportDetailJson(
    val code: String,
    val msg: String,
    val returnValue: List<ReportDetailJsonReturnValue>,
    val status: String
)
