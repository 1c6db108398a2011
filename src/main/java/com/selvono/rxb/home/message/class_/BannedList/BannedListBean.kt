/*
 * Wraps a banned-list response: code, message and status strings around the ReturnValue payload.
 */
package com.selvono.rxb.home.message.class_.BannedList

data class BannedListBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
