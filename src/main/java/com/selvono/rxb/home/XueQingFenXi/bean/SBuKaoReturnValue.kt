/*
 * One page of SBuKaoVo records plus totalPages for paging.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class SBuKaoReturnValue(
    val listVo: List<SBuKaoVo>,
    val totalPages: Int
)
