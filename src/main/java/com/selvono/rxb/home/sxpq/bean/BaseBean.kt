/*
 * Sealed base holding the code, msg and status fields of a response.
 */
package com.selvono.rxb.home.sxpq.bean

sealed class BaseBean(
        val code: String,
        val msg: String,
        val status: String
)
