/*
 * One ranked user entry; only isvalid can be reassigned, other fields are fixed.
 */
package com.selvono.rxb.mine.integral.data.RegisterRanking

data class Vo(
    var isvalid: Int,
    val roleName: String,
    val score: Float,
    val thumSum: Int,
    val userName: String,
    val mobileId:String,
    val headImageUrl: String
)
