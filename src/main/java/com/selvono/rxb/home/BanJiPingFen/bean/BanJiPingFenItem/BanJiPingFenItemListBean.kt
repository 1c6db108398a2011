/*
 * Wraps a response: code, msg and status strings plus a non-null list of ReturnValue groups.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.BanJiPingFenItem

data class BanJiPingFenItemListBean(
    val code: String?,
    val msg: String?,
    val returnValue: List<ReturnValue>,
    val status: String?
)
