/*
 * Response envelope with code, message and status around one YuJingDetailReturnValue payload.
 */
package com.selvono.rxb.home.evaluation.bean

data class YuJingDetailBean(
        val code: String,
        val msg: String,
        val returnValue: YuJingDetailReturnValue,
        val status: String
)
