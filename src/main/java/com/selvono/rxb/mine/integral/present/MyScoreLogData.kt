package com.selvono.rxb.mine.integral.present

/**
 * 我的积分 日志数据
 */
data class MyScoreLogData(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
