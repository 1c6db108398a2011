/*
 * Immutable record whose isValid and thumSum are Int values, while score stays a String as in
 * OneYear.
 */
package com.selvono.rxb.mine.integral.data.InviteCodeLog

data class Vo(
    val isValid: Int,
    val createDateApi: String,
    val roleName: String,
    val score: String,
    val thumSum: Int
)
