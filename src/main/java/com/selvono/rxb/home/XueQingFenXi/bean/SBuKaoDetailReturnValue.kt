/*
 * Pairs the SBuKaoDetail record list with a separate firstScore string.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class SBuKaoDetailReturnValue(
    val detailList: List<SBuKaoDetail>,
    val firstScore: String
)
