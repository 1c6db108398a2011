/*
 * Holds a report response envelope: code, msg and status as strings, plus its payload.
 */
package com.selvono.rxb.home.sxpq.teacher.presenters

data class PReportJson(
    val code: String,
    val msg: String,
    val returnValue: PReportJsonReturnValue,
    val status: String
)
