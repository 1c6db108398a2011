/*
 * Wraps one page of mistake records with the total page count.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.s_mistake_data

data class MistakeReturnValue(
    val listVo: List<SMistakeVo>,
    val totalPages: Int
)
