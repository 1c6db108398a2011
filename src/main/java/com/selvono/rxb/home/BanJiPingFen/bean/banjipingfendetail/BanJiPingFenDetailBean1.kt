/*
 * Holds a response envelope: code, message, status and the ReturnValue groups.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail

data class BanJiPingFenDetailBean1(
    val code: String,
    val msg: String,
    val returnValue: List<ReturnValue>,
    val status: String
)
