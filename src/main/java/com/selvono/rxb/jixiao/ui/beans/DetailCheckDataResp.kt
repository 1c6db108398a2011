/*
 * Wraps one DetailCheckData as returnValue, with status, code and msg.
 */
package com.selvono.rxb.jixiao.ui.beans

data class DetailCheckDataResp(
    var returnValue: DetailCheckData,
    var status: Int,
    var msg: String,
    var code: Int
)
