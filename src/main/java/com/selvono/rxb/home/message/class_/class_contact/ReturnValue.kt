/*
 * Payload holding contact items, per-role counts and the total page count.
 */
package com.selvono.rxb.home.message.class_.class_contact

data class ReturnValue(
    val listVo: List<ClassContactDataVo>,
    val oneYearList: List<OneYear>,
    val totalPages: Int
)
