/*
 * Groups a status, code and message with one page of write records.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class FindWriteRecordListJson(
    val code: String,
    val msg: String,
    val returnValue: FindWriteRecordListReturnValue,
    val status: String
)
