/*
 * Holds status, msg and code strings plus one ReturnValue object; every field is read-only.
 */
package com.selvono.rxb.home.appointment.bean

data class AppointmentBean(
    val status: String,
    val msg: String,
    val returnValue: ReturnValue,
    val code: String
)
