/*
 * Groups a response's code, message and status strings with a QuestionnaireManagerListreturnValue
 * payload.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class QuestionnaireManagerListJson(
    val code: String,
    val msg: String,
    val returnValue: QuestionnaireManagerListreturnValue,
    val status: String
)
