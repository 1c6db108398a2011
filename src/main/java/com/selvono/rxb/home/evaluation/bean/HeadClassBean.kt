/*
 * Wraps a response whose returnValue lists class entries, any of which may be null.
 */
package com.selvono.rxb.home.evaluation.bean

data class HeadClassBean(
    val code: String,
    val msg: String,
    val returnValue: List<HeadClassReturnValue?>,
    val status: String
)
