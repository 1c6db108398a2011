/*
 * One result page: a list of StudentActionVo items plus the total page count.
 */
package com.selvono.rxb.home.sxpq.teacher

data class StudentActionReturnValue(
    val listVo: List<StudentActionVo>,
    val totalPages: Int          //总页数
)
