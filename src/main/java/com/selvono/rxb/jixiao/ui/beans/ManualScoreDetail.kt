package com.selvono.rxb.jixiao.ui.beans

/**
 * 人工评分明细
 */
data class ManualScoreDetail(
    var inputList: List<InputData>,
    var urlList: List<UrlData>,
    var cateName: String,
    var userName: String,
    var applyUrl: String,
    var applyTime: String,
    var rateId: Int,
    var getScore: Double,
    var cateScore: Double,
    var mobileId: Int
)
