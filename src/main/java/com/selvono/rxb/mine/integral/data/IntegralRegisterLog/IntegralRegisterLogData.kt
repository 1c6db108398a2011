/*
 * Immutable data class that pairs the code, msg and status strings with a ReturnValue payload from
 * the same package.
 */
package com.selvono.rxb.mine.integral.data.IntegralRegisterLog

data class IntegralRegisterLogData(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
