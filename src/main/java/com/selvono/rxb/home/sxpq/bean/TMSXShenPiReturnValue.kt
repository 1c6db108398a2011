/*
 * Unlike the TFangXingShenPi payload, listVo here may be null, so readers must null-check it.
 */
package com.selvono.rxb.home.sxpq.bean

data class TMSXShenPiReturnValue(
    val listVo: List<TMSXShenPiVo>?,
    val possible: Int,
    val totalPages: Int
)
