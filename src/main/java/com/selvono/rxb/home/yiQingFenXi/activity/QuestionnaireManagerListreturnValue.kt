/*
 * Pairs a list of QuestionnaireListJsonReturnValue items with a totalPages value held as a String.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

data class QuestionnaireManagerListreturnValue(
    val listVo: List<QuestionnaireListJsonReturnValue>,
    val totalPages: String
)
