/*
 * Gson model for a response whose returnValue is an UpdateQuestionJsonReturnValue.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class UpdateQuestionJson(
    val code: String,
    val msg: String,
    val returnValue: UpdateQuestionJsonReturnValue,
    val status: String
)
