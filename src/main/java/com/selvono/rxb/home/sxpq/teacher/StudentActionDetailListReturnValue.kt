/*
 * Holds one page of records. An empty or missing listVo makes the activity stop loading more
 * pages.
 */
package com.selvono.rxb.home.sxpq.teacher

data class StudentActionDetailListReturnValue(
    val listVo: List<StudentActionDetailListVo>,
    val totalPages: Int
)
