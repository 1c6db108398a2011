/*
 * Carries one page of Vo items and the total number of pages.
 */
package com.selvono.rxb.home.message.class_.class_ring_message_data

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
