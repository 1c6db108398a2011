/*
 * One sign record: a sign flag, coordinates, an address and time strings.
 */
package com.selvono.rxb.home.sxpq.student.activity

data class StudentSignVo(
    val isSign: Int,
    val latitude: String?,
    val longitude: String?,
    val signAddress: String?,
    val signTimeStr: String?,
    val timeStr: String?
)
