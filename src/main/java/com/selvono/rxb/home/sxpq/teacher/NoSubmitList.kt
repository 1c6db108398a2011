/*
 * Holds a response's code, msg and status plus its NoSubmitListReturnValue payload.
 */
package com.selvono.rxb.home.sxpq.teacher

data class NoSubmitList(
    val code: String,
    val msg: String,
    val returnValue: NoSubmitListReturnValue,
    val status: String
)
