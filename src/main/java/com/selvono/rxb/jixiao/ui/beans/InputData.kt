/*
 * Pairs a fractional score and text content with an integer inputTpId.
 */
package com.selvono.rxb.jixiao.ui.beans

data class InputData(
    var score: Double,
    var content: String,
    var inputTpId: Int
)
