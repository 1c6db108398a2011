package com.selvono.rxb.mine.integral.data.MyIntegral

/**
 * Every score arrives as a String, so parse it before doing any arithmetic.
 */
data class ReturnValue(
    val isvalidScore: String,//可用积分
    val novalidScore: String,//不可用积分
    val yesterDayScore: String,//昨日积分
    val classScore: String,//班级积分
    val totalNum: String//总积分
)
