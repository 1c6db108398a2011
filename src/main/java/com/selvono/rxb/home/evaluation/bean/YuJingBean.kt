/*
 * Response envelope with code, message and status around one YuJingReturnValue payload.
 */
package com.selvono.rxb.home.evaluation.bean

data class YuJingBean(
    val code: String,
    val msg: String,
    val returnValue: YuJingReturnValue,
    val status: String
)
