package com.selvono.rxb.home.XueQingFenXi.bean.t_input_student

/**
 * 老师端--》录入学生成绩
 */
data class TInputStudentScoreBean(
    val msg: String,
    val returnValue: List<ReturnValue>,
    val status: String
)
