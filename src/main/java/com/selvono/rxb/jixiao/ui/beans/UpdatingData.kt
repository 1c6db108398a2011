/*
 * Holds one update entry: updater id and name, update time, the update and category scores, and
 * related texts.
 */
package com.selvono.rxb.jixiao.ui.beans

data class UpdatingData(
    var updateId: Int,
    var updateTime: String,
    var updatorMobileId: Int,
    var updatorName: String,
    var updateScore: Double,
    var rateId: Int,
    var cateScore: Double,
    var applySuggestion: String,
    var cateName: String,
    var createDateStr: String,
    var headImageUrl: String,
)
