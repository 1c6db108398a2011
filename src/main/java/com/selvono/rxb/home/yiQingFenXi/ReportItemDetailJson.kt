/*
 * Wraps one ReportItemDetailReturnValue with code, msg and status strings; every field is
 * non-null.
 */
package com.selvono.rxb.home.yiQingFenXi

data class ReportItemDetailJson(
        val code: String,
        val msg: String,
        val returnValue: ReportItemDetailReturnValue,
        val status: String
)
