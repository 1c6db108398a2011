/*
 * This is the response wrapper for a red-envelope list request: code, message, status and the
 * paged payload.
 */
package com.selvono.rxb.home.red_envelope

data class HuoDongRedEnvelopeBean(
    val code: String,
    val msg: String,
    val returnValue: HuoDongRedEnvelopeReturnValue,
    val status: String
)
