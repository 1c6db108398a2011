/*
 * Has the same shape as IntegralRegisterLogData, but its ReturnValue resolves to this package's
 * own ReturnValue type.
 */
package com.selvono.rxb.mine.integral.data.InviteCodeLog

data class InviteCodeLogData(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
