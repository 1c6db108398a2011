package com.selvono.rxb.home.sxpq.bean

/**
 * desc: 全部分类
 */
data class AllCategoryBean(
        val code: String,
        val msg: String,
        val returnValue: List<AllCategoryReturnValue>,
        val status: String
)
