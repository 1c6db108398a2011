/*
 * Groups a list of Vo entries with a totalPages count.
 */
package com.selvono.rxb.home.message.class_.class_ring_good_data

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
