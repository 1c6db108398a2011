/*
 * Holds one page of StudentBuKaoBeanVo rows plus the total page count.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

data class BuKaoReturnValue(
    val listVo: List<StudentBuKaoBeanVo>,
    val totalPages: Int
)
