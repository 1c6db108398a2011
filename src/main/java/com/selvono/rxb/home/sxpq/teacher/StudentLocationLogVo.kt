/*
 * One student location log entry: sign flag, coordinates, sign address and two time strings.
 */
package com.selvono.rxb.home.sxpq.teacher

data class StudentLocationLogVo(
    val isSign: Int,
    val latitude: String,
    val longitude: String,
    val signAddress: String,
    val signTimeStr: String,
    val timeStr: String
)
