/*
 * Immutable data class of three strings, so score and totalNum are held as text rather than
 * numbers.
 */
package com.selvono.rxb.mine.integral.data.IntegralRegisterLog

data class OneYear(
    val roleName: String,
    val score: String,
    val totalNum: String
)
