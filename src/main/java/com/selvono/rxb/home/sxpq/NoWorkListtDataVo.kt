package com.selvono.rxb.home.sxpq

/**
 * 没有顶岗实习的学生
 */
data class NoWorkListtDataVo(
    val classId: Int,
    val className: String,
    val gradeId: Int,
    val gradeName: String,
    val headImageUrl: String,
    val headTeacherName: String,
    val mobileId: Int,
    val studentName: String
)
