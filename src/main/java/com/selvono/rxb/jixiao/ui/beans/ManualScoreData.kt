package com.selvono.rxb.jixiao.ui.beans

/**
 * 人工评分考核项目
 */
data class ManualScoreData(
    var handList: List<ManualItem>,
    var rowno: Int,
    var detailId: Int,
    var evluationName: String,
    var evaluationId: Int
)
