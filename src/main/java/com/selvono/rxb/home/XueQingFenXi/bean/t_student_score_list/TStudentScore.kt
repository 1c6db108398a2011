/*
 * Wraps a score list result with code, message and status strings.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list

data class TStudentScore(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
