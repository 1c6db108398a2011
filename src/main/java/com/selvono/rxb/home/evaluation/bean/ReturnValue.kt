/*
 * Pairs one page of NewOffenseBean items with the total page count.
 */
package com.selvono.rxb.home.evaluation.bean

data class ReturnValue(
    val listVo: List<NewOffenseBean>,
    val totalPages: Int
)
