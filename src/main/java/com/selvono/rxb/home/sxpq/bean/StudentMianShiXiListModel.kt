/*
 * Top-level response that pairs code, msg and status strings with a
 * StudentMianShiXiListReturnValue payload.
 */
package com.selvono.rxb.home.sxpq.bean

data class StudentMianShiXiListModel(
    val code: String,
    val msg: String,
    val returnValue: StudentMianShiXiListReturnValue,
    val status: String
)
