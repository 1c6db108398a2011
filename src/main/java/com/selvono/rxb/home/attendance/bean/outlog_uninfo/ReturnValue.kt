/*
 * Holds one page of Vo groups together with the total page count.
 */
package com.selvono.rxb.home.attendance.bean.outlog_uninfo

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
