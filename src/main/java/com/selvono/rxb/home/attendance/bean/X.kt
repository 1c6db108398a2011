/*
 * Pairs timeStr and typeDay strings; Vo keeps a list of these.
 */
package com.selvono.rxb.home.attendance.bean

data class X(
        val timeStr: String,
        val typeDay: String
)
