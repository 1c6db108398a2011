/*
 * Response wrapper for suggestions, with all four properties declared non-null.
 */
package com.selvono.rxb.home.sxpq.bean

data class SSuggertJsonBean(
    val code: String,
    val msg: String,
    val returnValue: SSuggertJsonReturnValue,
    val status: String
)
