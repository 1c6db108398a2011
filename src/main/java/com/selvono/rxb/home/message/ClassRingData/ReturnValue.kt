/*
 * Holds one page of ClassCircleVo entries and the total page count.
 */
package com.selvono.rxb.home.message.ClassRingData

data class ReturnValue(
    val listVo: List<ClassCircleVo>,
    val totalPages: Int
)
