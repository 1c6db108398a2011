/*
 * Pairs a list of Vo records with an integer totalPages count.
 */
package com.selvono.rxb.home.attendance.bean

data class ReturnValue(
        val listVo: List<Vo>,
        val totalPages: Int
)
