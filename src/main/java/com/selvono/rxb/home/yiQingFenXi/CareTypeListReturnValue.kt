/*
 * One top-level care category with its name, id and subcategories.
 */
package com.selvono.rxb.home.yiQingFenXi

data class CareTypeListReturnValue(
    val bigName: String,
    val careTypeBigId: String,
    val smallList: List<CareTypeListSmall>
)
