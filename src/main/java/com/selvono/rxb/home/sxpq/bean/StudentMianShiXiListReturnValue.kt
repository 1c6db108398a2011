/*
 * Holds the StudentMianShiXiListVo items together with the Int values possible and totalPages.
 */
package com.selvono.rxb.home.sxpq.bean

data class StudentMianShiXiListReturnValue(
    val listVo: List<StudentMianShiXiListVo>,
    val possible: Int,
    val totalPages: Int
)
