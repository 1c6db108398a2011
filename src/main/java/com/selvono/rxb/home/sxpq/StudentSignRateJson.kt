package com.selvono.rxb.home.sxpq

/**
 * 我的实习评估
 */
data class StudentSignRateJson(
        val code: String,
        val msg: String,
        val returnValue: StudentSignRateReturnValue,
        val status: String
)
