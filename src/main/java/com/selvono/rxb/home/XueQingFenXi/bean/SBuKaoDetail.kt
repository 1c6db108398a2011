/*
 * One record in a detail list: student, major, exam type, score as text, creator and creation date
 * string.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class SBuKaoDetail(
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
