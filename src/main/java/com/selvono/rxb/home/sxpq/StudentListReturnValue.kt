/*
 * One page of student entries plus the total number of pages.
 */
package com.selvono.rxb.home.sxpq

data class StudentListReturnValue(
    val listVo: List<StudentListVo>,
    val totalPages: Int
)
