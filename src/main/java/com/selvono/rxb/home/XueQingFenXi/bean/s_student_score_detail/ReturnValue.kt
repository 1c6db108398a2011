/*
 * Holds one exam entry: its name, a score and an average score.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail

data class ReturnValue(
    val avgScore: Float,
    val examName: String,
    val score: Float
)
