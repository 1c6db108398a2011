/*
 * Pairs a list of score detail rows with a total page count.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.tscore_detail

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
