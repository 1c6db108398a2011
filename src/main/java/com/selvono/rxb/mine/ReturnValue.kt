/*
 * Pairs one page of Vo entries with the total page count.
 */
package com.selvono.rxb.mine

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
