/*
 * Pairs an exam name with its integer exam type id.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.exam_type

data class ReturnValue(
    val examName: String,
    val examTypeId: Int
)
