/*
 * Paged payload: the listed entries and the total number of pages.
 */
package com.selvono.rxb.home.sxpq.bean

data class CompanyApplyReturnValue(
        val listVo: List<CompanyApplyVo>,
        val totalPages: Int
)
