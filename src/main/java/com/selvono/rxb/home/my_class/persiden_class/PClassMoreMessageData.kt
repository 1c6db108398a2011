/*
 * Wraps one response: the code, message and status strings, plus a list of class entries.
 */
package com.selvono.rxb.home.my_class.persiden_class

data class PClassMoreMessageData(
        val code: String,
        val msg: String,
        val returnValue: List<PClassMoreReturnValue>,
        val status: String
)
