/*
 * Wraps a ReturnValue with code, msg and status strings.
 */
package com.selvono.rxb.home.message.ClassRingData

class ClassRingData(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
