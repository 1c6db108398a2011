package com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail

/**
 * Response envelope of one student's score detail.
 */
data class XueQingGrade_StudentScoreDetailBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue?,
    val status: String
)
