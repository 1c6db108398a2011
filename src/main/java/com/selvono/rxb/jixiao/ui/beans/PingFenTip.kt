/*
 * Mutable entry pairing an inputTpId with a double score and text content.
 */
package com.selvono.rxb.jixiao.ui.beans

data class PingFenTip(
    var inputTpId: Int,
    var score: Double,
    var content: String //评语
)
