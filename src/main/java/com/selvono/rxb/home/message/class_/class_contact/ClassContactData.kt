/*
 * Wraps a ReturnValue payload with code, msg and status strings.
 */
package com.selvono.rxb.home.message.class_.class_contact

data class ClassContactData (
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
