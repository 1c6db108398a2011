/*
 * Wraps a response with code, msg, status and a paged user list.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class NoZeroReportmobileUserListJson(
    val code: String,
    val msg: String,
    val returnValue: NoZeroReportmobileUserListReturnValue,
    val status: String
)
