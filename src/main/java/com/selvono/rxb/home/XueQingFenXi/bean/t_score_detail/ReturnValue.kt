package com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail

import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend

/**
 * One student's scores for a subject: the student's exams (oneStudentList), the class's
 * (scoreList) and the grade's (trendList) averages of the same exams, newest first; the student's
 * average, highest and lowest score; and for the chosen exam the score, its change since the last
 * exam and the class and grade ranks with their changes.
 */
data class ReturnValue(
    val avgScore: Float,
    val maxScore: Float,
    val minScore: Float,
    val oneStudentList: List<Trend>?,
    val scoreList: List<Trend>?,
    val trendList: List<Trend>?,
    val currentScore: Float,
    val upScore: Float,
    val classRate: Int,
    val classUp: Int,
    val gradeRate: Int,
    val gradeUp: Int
)
