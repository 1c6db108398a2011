/*
 * Wraps a response with code, msg, status, a nums count and a student list.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class StudentQuestionnaireListJson(
    val code: String,
    val msg: String,
    val nums: Int,
    val returnValue: List<StudentQuestionnaireListReturnValue>,
    val status: String
)
