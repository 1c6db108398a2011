/*
 * Pairs a read-only List of Vo with an Int totalPages value.
 */
package com.selvono.rxb.home.appointment.bean

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
