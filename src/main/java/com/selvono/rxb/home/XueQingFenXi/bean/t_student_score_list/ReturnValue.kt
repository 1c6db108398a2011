/*
 * Pairs a list of student score rows with a total page count.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list

data class ReturnValue(
    val listVo: List<TStudentScoreVo>,
    val totalPages: Int
)
