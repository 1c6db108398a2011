/*
 * Carries one batch of TClassSignListVo items together with the totalPages count.
 */
package com.selvono.rxb.home.sxpq

data class TClassSignListReturnValue(
    val listVo: List<TClassSignListVo>,
    val totalPages: Int
)
