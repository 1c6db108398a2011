/*
 * Groups five non-null String fields; as a data class it gets value-based equals, hashCode and
 * copy.
 */
package com.selvono.rxb.home.appointment.bean

data class ReturnValues(
    val userName: String,
    val className: String,
    val teacherMobileId: String,
    val gradeName: String,
    val userPhone: String
)
