/*
 * Immutable holder pairing code, msg and status strings with a TFangXingShenPiListReturnValue
 * payload.
 */
package com.selvono.rxb.home.sxpq.bean

data class TFangXingShenPiListBean(
    val code: String,
    val msg: String,
    val returnValue: TFangXingShenPiListReturnValue,
    val status: String
)
