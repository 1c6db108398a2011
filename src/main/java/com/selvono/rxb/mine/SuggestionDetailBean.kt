/*
 * Response shape with code, msg and status as strings and a DetailReturnValue payload.
 */
package com.selvono.rxb.mine

data class SuggestionDetailBean(
        val code: String,
        val msg: String,
        val returnValue: DetailReturnValue,
        val status: String
)
