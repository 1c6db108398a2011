/*
 * Immutable holder of a YearlyData list with a page count and two totals.
 */
package com.selvono.rxb.jixiao.ui.beans

class YearlyListData(
    val listVo: List<YearlyData>,
    val totalPages: Int,
    val totalNum: Double,
    val possible: Int,
)
