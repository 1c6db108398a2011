/*
 * Response envelope holding status fields and a single page of mistakes.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data

data class SMistakeDataBean(
    val code: String,
    val msg: String,
    val returnValue: MistakeReturnValue,
    val status: String
)
