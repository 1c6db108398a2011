/*
 * Immutable record of three strings plus score as a Float, unlike OneYear, which stores score as a
 * String.
 */
package com.selvono.rxb.mine.integral.data.IntegralRegisterLog

data class Vo(
    val createDateApi: String,
    val roleName: String,
    val score: Float,
    val userName: String
)
