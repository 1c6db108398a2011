/*
 * Holds one server response envelope around an UnconfirmedParentReturnValue payload.
 */
package com.selvono.rxb.home.evaluation.activity

data class UnconfirmedParentBean(
        val code: String,
        val msg: String,
        val returnValue: UnconfirmedParentReturnValue,
        val status: String
)
