/*
 * Pairs code, msg and status strings with one ReturnValue holding Vo entries.
 */
package com.selvono.rxb.home.message.class_.class_ring_good_data

data class ClassRingGoodData(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
