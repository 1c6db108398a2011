package com.selvono.rxb.mine.integral.data.MyInviteData

/**
 * 获取邀请记录data
 */
data class MyInviteData(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
