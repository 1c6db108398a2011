/*
 * Holds one entry of a ManualScoreData handList; directoryPath defaults to empty.
 */
package com.selvono.rxb.jixiao.ui.beans

data class ManualItem(
    var rowno: Int,
    var detailId: Int,
    var rateId: Int,
    var functionId: Int,
    var inputType: Int,
    var cateName: String,
    var directoryPath: String = ""
)
