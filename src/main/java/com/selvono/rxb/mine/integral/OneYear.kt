/*
 * Immutable value pairing a createDateApi string with Float score and totalNum.
 */
package com.selvono.rxb.mine.integral

data class OneYear(
    val createDateApi: String,
    val score: Float,
    val totalNum: Float
)
