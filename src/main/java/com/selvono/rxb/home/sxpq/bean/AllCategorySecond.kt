/*
 * Second-level category with its id, name and third-level leaf entries.
 */
package com.selvono.rxb.home.sxpq.bean

data class AllCategorySecond(
        val thirdList: List<AllCategoryThird>,
        val twoCategoryId: Int,
        val twoCategoryName: String
)
