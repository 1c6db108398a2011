/*
 * Groups a status, code and message with a list of question conditions.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class FindConditonByQuestionnaireIdJson(
    val code: String,
    val msg: String,
    val returnValue: ArrayList<FindConditonReturnValue>,
    val status: String
)
