/*
 * Wraps a list of ReturnValue exam entries with code, msg and status strings.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail

data class XueQingStudent_ScoreDetailBean(
    val code: String,
    val msg: String,
    val returnValue: List<ReturnValue>,
    val status: String
)
