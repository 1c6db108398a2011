/*
 * Non-null data class wrapping one ReturnValue alongside code, msg and status strings.
 */
package com.selvono.rxb.mine.integral

data class OperationIntegralLogBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
