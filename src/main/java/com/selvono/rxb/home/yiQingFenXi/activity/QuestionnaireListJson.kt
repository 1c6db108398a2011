/*
 * Response wrapper whose returnValue is a list of questionnaire entries.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class QuestionnaireListJson(
    val code: String,
    val msg: String,
    val returnValue: List<QuestionnaireListJsonReturnValue>,
    val status: String
)
