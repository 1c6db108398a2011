/*
 * Response envelope holding code, message, status and the rating payload.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist

data class BanJiPingFenListBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
