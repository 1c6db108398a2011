/*
 * List record with the same fields as SBuKaoDetail, read from the paged listVo.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class SBuKaoVo(
    val createDateStr: String,
    val creator: String,
    val examTypeId: Int,
    val id: Int,
    val majorId: Int,
    val majorName: String,
    val score: String,
    val studentId: Int,
    val studentName: String,
    val type: Int
)
