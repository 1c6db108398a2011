/*
 * Has the same status, msg and code strings as AppointmentBean, but returnValue is a List of
 * ReturnValues.
 */
package com.selvono.rxb.home.appointment.bean

data class StudentsTeacherBean(
    val status: String,
    val msg: String,
    val returnValue: List<ReturnValues>,
    val code: String
)
