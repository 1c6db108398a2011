/*
 * Wraps a ReturnValue1 with code, msg and status strings.
 */
package com.selvono.rxb.home.message.ClassRingData

data class ClassRingDataDetail(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue1,
    val status: String
)
