/*
 * Wraps a response with code, msg, status and a plain record list.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class NotWriteRecordListJson(
    val code: String,
    val msg: String,
    val returnValue: List<NotWriteRecordListReturnValue>,
    val status: String,
)
