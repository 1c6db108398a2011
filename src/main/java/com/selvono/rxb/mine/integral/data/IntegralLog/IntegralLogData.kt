/*
 * Holds a response envelope: code, msg and status strings around one ReturnValue payload.
 */
package com.selvono.rxb.mine.integral.data.IntegralLog

data class IntegralLogData(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
