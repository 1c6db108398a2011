/*
 * One page of results: its items plus the total number of pages.
 */
package com.selvono.rxb.home.sxpq

data class NoWorkListtDataReturnValue(
    val listVo: List<NoWorkListtDataVo>,
    val totalPages: Int
)
