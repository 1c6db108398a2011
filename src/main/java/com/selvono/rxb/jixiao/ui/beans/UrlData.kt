/*
 * Plain data holder for a score with its check details and content.
 */
package com.selvono.rxb.jixiao.ui.beans

data class UrlData(
    var score: Double,
    var checkTime: String,
    var content: String,
    var checkName: String,
    var headImageUrl: String,
    var checkStatus: Int,
    var inputTpId: Int,
)
