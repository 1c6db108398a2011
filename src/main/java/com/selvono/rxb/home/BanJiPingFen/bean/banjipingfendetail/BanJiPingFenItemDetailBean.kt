/*
 * Immutable wrapper pairing code, msg and status strings with one ReturnValueBean payload.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail

data class BanJiPingFenItemDetailBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValueBean,
    val status: String
)
