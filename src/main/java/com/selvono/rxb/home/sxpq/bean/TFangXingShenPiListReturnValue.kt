/*
 * Immutable payload holding a non-null TFangXingShenPiListVo list plus possible and totalPages
 * counts.
 */
package com.selvono.rxb.home.sxpq.bean

data class TFangXingShenPiListReturnValue(
    val listVo: List<TFangXingShenPiListVo>,
    val possible: Int,
    val totalPages: Int
)
