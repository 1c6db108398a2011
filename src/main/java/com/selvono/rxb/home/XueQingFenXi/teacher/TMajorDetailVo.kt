/*
 * One row made of a nullable creation date string and score.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

data class TMajorDetailVo(
    val createDateStr: String?,
    val score: String?
)
