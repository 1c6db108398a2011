/*
 * Leaf category entry: a display name and its numeric id.
 */
package com.selvono.rxb.home.sxpq.bean

data class AllCategoryThird(
        val thirdCategoryName: String,
        val threeCategoryId: Int
)
