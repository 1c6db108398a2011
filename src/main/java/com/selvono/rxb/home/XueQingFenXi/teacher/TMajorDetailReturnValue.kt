/*
 * Payload with the first score and time, a page count and its rows.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

data class TMajorDetailReturnValue(
    val firstScore: String,
    val firstTime: String?,
    val listVo: List<TMajorDetailVo>,
    val totalPages: Int
)
