/*
 * Carries one page of Vo entries in listVo, plus totalPages as an Int count.
 */
package com.selvono.rxb.mine.integral.data.IntegralLog

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
