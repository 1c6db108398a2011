package com.selvono.rxb.home.sxpq.bean

/**
 * desc:企业申购列表
 */
data class CompanyApplyModule(
        val code: String,
        val msg: String,
        val returnValue: CompanyApplyReturnValue,
        val status: String
)
