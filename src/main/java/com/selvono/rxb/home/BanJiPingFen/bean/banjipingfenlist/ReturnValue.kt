/*
 * Payload holding a single ClassRatingVo, a list of them and totalPages.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenlist

data class ReturnValue(
    val ClassRatingVo: ClassRatingVo,
    val listVo: List<ClassRatingVo>,
    val totalPages: Int
)
