/*
 * Mutable response wrapping a ShenHeDataList, with an integer status and code and a message.
 */
package com.selvono.rxb.jixiao.ui.beans

data class ShenHeDataListResp(
    var returnValue: ShenHeDataList,
    var status: Int,
    var msg: String,
    var code: Int
)
