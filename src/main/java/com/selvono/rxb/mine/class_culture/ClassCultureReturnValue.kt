package com.selvono.rxb.mine.class_culture

/**
 * One page of class-culture posts; possible > 0 when this user may publish a post.
 */
data class ClassCultureReturnValue(
    val listVo: List<ClassCultureVo>?,
    val possible: Int,
    val totalPages: Int
)
