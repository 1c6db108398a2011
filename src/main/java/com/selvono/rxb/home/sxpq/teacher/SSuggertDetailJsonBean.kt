/*
 * Response wrapper holding code, message, status and one result page.
 */
package com.selvono.rxb.home.sxpq.teacher

data class SSuggertDetailJsonBean(
    val code: String,
    val msg: String,
    val returnValue: SSuggertDetailReturnValue,
    val status: String
)
