package com.selvono.rxb.mine.integral.data.MyIntegral

/**
 * 我的积分
 */
data class MyIntegralData(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
