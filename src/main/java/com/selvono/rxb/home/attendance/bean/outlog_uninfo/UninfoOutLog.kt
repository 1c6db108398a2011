/*
 * Response wrapper with status, message and code strings around a ReturnValue payload.
 */
package com.selvono.rxb.home.attendance.bean.outlog_uninfo

data class UninfoOutLog(
    val status: String,
    val msg: String,
    val returnValue: ReturnValue,
    val code: String
)
