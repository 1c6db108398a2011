/*
 * Response wrapper whose returnValue holds one QuestionnaireListReturnValue object.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class QuestionnaireListCount(
    val code: String,
    val msg: String,
    val returnValue: QuestionnaireListReturnValue,
    val status: String
)
