/*
 * Holds one page of suggestion items plus the total page count.
 */
package com.selvono.rxb.home.sxpq.bean

data class SSuggertJsonReturnValue(
        val listVo: List<SSuggertJsonVo>,
        val totalPages: Int
)
