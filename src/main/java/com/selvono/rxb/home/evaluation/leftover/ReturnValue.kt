/*
 * Gson target for one page of list items plus the total page count.
 */
package com.selvono.rxb.home.evaluation.leftover

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
