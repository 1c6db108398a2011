package com.selvono.rxb.mine.integral.present

/**
 * 我的积分 红包记录数据
 *  createDateApi 创建时间
 *  redbagName 红包名称
 *  userName 用户名
 */
data class MyRedLogReturnValue(
    val createDateApi: String,
    val redbagName: String,
    val userName: String
)
