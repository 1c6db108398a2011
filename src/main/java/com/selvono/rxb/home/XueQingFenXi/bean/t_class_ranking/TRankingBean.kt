package com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking

/**
 * Response envelope of the ranking request.
 */
data class TRankingBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue?,
    val status: String
)
