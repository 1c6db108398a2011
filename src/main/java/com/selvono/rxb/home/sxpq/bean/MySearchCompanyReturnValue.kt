/*
 * Groups a list of MySearchCompanyVo records with two integers, possible and totalPages.
 */
package com.selvono.rxb.home.sxpq.bean

data class MySearchCompanyReturnValue(
    val listVo: List<MySearchCompanyVo>,
    val possible: Int,
    val totalPages: Int
)
