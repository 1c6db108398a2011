/*
 * Holds a ranking response: code, msg and status strings around a ReturnValue payload.
 */
package com.selvono.rxb.mine.integral.data.RegisterRanking

data class RegisterRanking(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
