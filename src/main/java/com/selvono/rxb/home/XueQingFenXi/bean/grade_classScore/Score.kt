package com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore

/**
 * One average score row: per class (className) in the grade view, per exam (examName, id = exam
 * type id) in the class view.
 */
data class Score(
    val avgScore: Float,
    val className: String?,
    val examName: String?,
    val id: String?
)
