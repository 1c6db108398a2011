package com.selvono.rxb.mine.integral.data

/**
 * 月积分
 */
class MonthIntegralBean(
    var month:String,
    var monthIntegral:String,
)
