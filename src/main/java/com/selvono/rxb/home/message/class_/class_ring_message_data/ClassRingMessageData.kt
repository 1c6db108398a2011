/*
 * Holds one response: code, message and status text, plus a ReturnValue page.
 */
package com.selvono.rxb.home.message.class_.class_ring_message_data

class ClassRingMessageData(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
