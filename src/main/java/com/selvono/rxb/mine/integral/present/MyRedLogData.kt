/*
 * Gson model for the loadRedLog response: outer fields plus the returnValue list.
 */
package com.selvono.rxb.mine.integral.present

data class MyRedLogData(
    val code: String,
    val msg: String,
    val returnValue: List<MyRedLogReturnValue>,
    val status: String
)
