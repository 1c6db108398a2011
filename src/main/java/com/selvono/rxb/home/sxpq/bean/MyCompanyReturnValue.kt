/*
 * Holds one page of MyCompanyVo entries plus the total page count.
 */
package com.selvono.rxb.home.sxpq.bean

data class MyCompanyReturnValue(
    val listVo: List<MyCompanyVo>,
    val totalPages: Int
)
