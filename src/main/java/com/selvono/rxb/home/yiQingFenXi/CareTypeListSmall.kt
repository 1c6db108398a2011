/*
 * One subcategory entry: numeric id, an order rate and display name.
 */
package com.selvono.rxb.home.yiQingFenXi

data class CareTypeListSmall(
    val careTypeSmallId: Int,
    val orderRate: Int,
    val smallName: String
)
