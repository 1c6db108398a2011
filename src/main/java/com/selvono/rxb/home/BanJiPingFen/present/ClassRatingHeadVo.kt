/*
 * Top-level reply of a class rating request: code, msg and status strings wrapping one ReturnValue
 * payload.
 */
package com.selvono.rxb.home.BanJiPingFen.present

data class ClassRatingHeadVo(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
