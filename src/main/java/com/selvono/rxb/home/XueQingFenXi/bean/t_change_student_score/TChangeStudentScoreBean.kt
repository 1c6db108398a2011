/*
 * Wraps a single ReturnValue page with code, msg and status strings.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_change_student_score

data class TChangeStudentScoreBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
