/*
 * Top-level response: code, msg and status strings wrapped around a ReturnValueBean payload.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail

data class BanJiPingFenItemDetailBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValueBean,
    val status: String
)
