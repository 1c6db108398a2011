/*
 * Response shape with code, msg and status as strings and a ReturnValue payload.
 */
package com.selvono.rxb.mine

data class SuggestionBean(
        val code: String,
        val msg: String,
        val returnValue: ReturnValue,
        val status: String
)
