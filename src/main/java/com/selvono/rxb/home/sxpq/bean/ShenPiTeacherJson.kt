/*
 * Wraps a response whose payload is a list of ShenPiTeacherReturnValue items.
 */
package com.selvono.rxb.home.sxpq.bean

data class ShenPiTeacherJson(
        val code: String,
        val msg: String,
        val returnValue: List<ShenPiTeacherReturnValue>,
        val status: String
)
