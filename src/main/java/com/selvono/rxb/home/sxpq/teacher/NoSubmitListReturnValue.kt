/*
 * Holds one payload: the NoSubmitListVo rows and a totalPages count.
 */
package com.selvono.rxb.home.sxpq.teacher

data class NoSubmitListReturnValue(
    val listVo: List<NoSubmitListVo>,
    val totalPages: Int
)
