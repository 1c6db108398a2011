/*
 * Groups a list of Vo and a list of OneYear with totalPages, which is stored as a String.
 */
package com.selvono.rxb.mine.integral.data.IntegralRegisterLog

data class ReturnValue(
    val listVo: List<Vo>,
    val oneYearList: List<OneYear>,
    val totalPages: String
)
