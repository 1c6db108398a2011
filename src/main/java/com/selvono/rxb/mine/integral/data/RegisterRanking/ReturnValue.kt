/*
 * Carries one page of ranking entries as Vo items, plus totalPages.
 */
package com.selvono.rxb.mine.integral.data.RegisterRanking

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
