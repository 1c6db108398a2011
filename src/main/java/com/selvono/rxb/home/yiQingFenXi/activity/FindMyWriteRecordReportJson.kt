/*
 * Response wrapper with a status, message and ReturnValue payload.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class FindMyWriteRecordReportJson(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
