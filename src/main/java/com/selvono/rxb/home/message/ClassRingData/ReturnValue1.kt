/*
 * Pairs one ClassCircleVo with a Vo list and a total page count.
 */
package com.selvono.rxb.home.message.ClassRingData

data class ReturnValue1(
    val classCircleVo: ClassCircleVo,
    val listVo: List<Vo>,
    val totalPages: Int
)
