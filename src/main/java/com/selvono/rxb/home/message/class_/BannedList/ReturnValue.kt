/*
 * Carries one page of banned-list Vo entries and the total page count.
 */
package com.selvono.rxb.home.message.class_.BannedList

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
