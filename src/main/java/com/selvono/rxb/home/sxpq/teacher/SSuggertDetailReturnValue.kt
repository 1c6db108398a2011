/*
 * One page of suggestion detail entries plus the total page count.
 */
package com.selvono.rxb.home.sxpq.teacher

data class SSuggertDetailReturnValue(
    val listVo: List<SSuggertDetailVo>,
    val totalPages: Int
)
