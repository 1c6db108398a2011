/*
 * Data class holding a createDateApi string, three Int fields, menuName and a Float score.
 */
package com.selvono.rxb.mine.integral

data class Vo(
    val createDateApi: String,
    val studentParent: Int,
    val isvalid: Int,
    val isvalidYear: Int,
    val menuName: String,
    val score: Float
)
