/*
 * Response wrapper carrying code, msg and status strings plus a list of item records.
 */
package com.selvono.rxb.home.BanJiPingFen.bean

data class BanJiPingFenSpecialItemDetailBean(
        val code: String,
        val msg: String,
        val returnValue: List<BanJiPingFenSpecialItemReturnValue>,
        val status: String
)
