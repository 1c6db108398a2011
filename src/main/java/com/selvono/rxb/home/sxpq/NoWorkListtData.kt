/*
 * Paged list response: code, message and status arrive as strings, around one payload.
 */
package com.selvono.rxb.home.sxpq

data class NoWorkListtData(
        val code: String,
        val msg: String,
        val returnValue: NoWorkListtDataReturnValue,
        val status: String
)
