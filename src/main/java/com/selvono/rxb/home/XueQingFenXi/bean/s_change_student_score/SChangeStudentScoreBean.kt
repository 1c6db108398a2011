/*
 * Response envelope pairing code, message and status with per-major exam lists.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.s_change_student_score

data class SChangeStudentScoreBean(
    val code: String,
    val msg: String,
    val returnValue: List<ReturnValue>,
    val status: String
)
