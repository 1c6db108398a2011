/*
 * Holds one check record with its status, time, suggestion, names, image URL and a mutable list of
 * UpdatingData.
 */
package com.selvono.rxb.jixiao.ui.beans

data class CheckingData(
    var checkStatus: Int,
    var checkTime: String,
    var checkSuggestion: String,
    var checkName: String,
    var userName: String,
    var checkRateId: Int,
    var headImageUrl: String,
    var functionId: Int?,
    var functionName: String?,
    var updateList: MutableList<UpdatingData>
)
