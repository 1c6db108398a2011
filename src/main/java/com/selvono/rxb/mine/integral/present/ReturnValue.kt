package com.selvono.rxb.mine.integral.present

/**
 * 我的积分 返回值
 */
data class ReturnValue(
    val adviserScore: Double,//辅导员分值
    val classScore: Double,//班级分值
    val createScore: Double,//创建分值
    val invateScore: Double,//邀请分值
    val operationScore: Double,//操作
    val provideScore: Double//推荐
)
