/*
 * Top-level category node: its name, id and second-level children.
 */
package com.selvono.rxb.home.sxpq.bean

data class AllCategoryReturnValue(
        val categoryName: String,
        val id: Int,
        val secondList: List<AllCategorySecond>
)
