/*
 * Response wrapper holding a code, a message, a status and a list of return values.
 */
package com.selvono.rxb.home.yiQingFenXi

data class QuestionnaireDetailJson(
        val code: String,
        val msg: String,
        val returnValue: List<QuestionnaireDetailReturnValue>,
        val status: String
)
