/*
 * Groups lists of Vo and OneYear with an Int totalPages count.
 */
package com.selvono.rxb.mine.integral

data class ReturnValue(
    val listVo: List<Vo>,
    val oneYearList: List<OneYear>,
    val totalPages: Int
)
