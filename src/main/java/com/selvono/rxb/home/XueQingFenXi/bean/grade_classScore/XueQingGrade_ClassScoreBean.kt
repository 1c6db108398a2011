package com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore

/**
 * Response envelope of the grade and class score requests.
 */
data class XueQingGrade_ClassScoreBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue?,
    val status: String
)
