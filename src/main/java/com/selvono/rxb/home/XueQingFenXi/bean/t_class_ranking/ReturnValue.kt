package com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking

/**
 * One page of a ranking. recoreListThree holds the first three places for the podium; listVo holds
 * the places of the page, of which the screen skips the first three.
 */
data class ReturnValue(
    val listVo: List<TRankingBeanVo>,
    val recoreListThree: List<TRankingBeanVo>
)
