/*
 * Response model that reuses the list response's returnValue type,
 * QuestionnaireListJsonReturnValue.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class UpdateQuestionnaireJson(
    val code: String,
    val msg: String,
    val returnValue: QuestionnaireListJsonReturnValue,
    val status: String
)
