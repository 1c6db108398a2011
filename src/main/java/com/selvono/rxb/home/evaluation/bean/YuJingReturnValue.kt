/*
 * Summary payload with nullable score and grade strings, total and day counts, and the
 * YuJingWarning list.
 */
package com.selvono.rxb.home.evaluation.bean

data class YuJingReturnValue(
        val avgScore: String?,
        val lastAvgScore: String?,
        val totalNum: Int,
        val gradeId: String?,
        val totalScore: String?,
    val dayTotal: Int,
        val warningList: List<YuJingWarning>
)
