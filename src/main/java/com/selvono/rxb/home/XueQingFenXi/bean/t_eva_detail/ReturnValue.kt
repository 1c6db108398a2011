/*
 * Holds one page of evaluation entries in listVo, with totalPages giving the page count.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
