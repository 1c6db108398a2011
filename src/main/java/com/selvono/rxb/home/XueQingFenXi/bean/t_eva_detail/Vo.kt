/*
 * Describes one evaluation entry from ReturnValue.listVo: its award, text and date string, plus
 * the teacher and student ids it links.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail

data class Vo(
    val awardName: String,
    val content: String,
    val createDateStr: String,
    val headTeacherImage: String,
    val examTypeId: Int,
    val id: Int,
    val studentId: Int,
    val teacherMobileId: Int,
    val teacherName: String
)
