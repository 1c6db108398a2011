/*
 * Immutable value holding warning, work and sign-in counts, plus the sign rate as a Float.
 */
package com.selvono.rxb.home.sxpq

data class StudentSignRateReturnValue(
    val locationWarnNum: Int,
    val companyWarnNum: Int,
    val studentWarnNum: Int,
    val noWorkNum: Int,
    val applyNoWorkNum: Int,
    val workNum: Int,
    val hasSignNum: Int,
    val noSignNum: Int,
    val signRate: Float
)
