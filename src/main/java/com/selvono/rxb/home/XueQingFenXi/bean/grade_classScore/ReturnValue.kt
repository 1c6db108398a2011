package com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore

/**
 * Scores of a grade or a class for one subject: highest and lowest score, the average rows, the
 * score distribution and the average of each exam (trend).
 */
data class ReturnValue(
    val maxScore: Float,
    val minScore: Float,
    val scoreList: List<Score>?,
    val cricleList: List<Cricle>?,
    val trendList: List<Trend>?
)
