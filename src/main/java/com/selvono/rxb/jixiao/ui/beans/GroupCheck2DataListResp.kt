/*
 * Wraps a GroupCheck2DataList payload with status, message and code fields.
 */
package com.selvono.rxb.jixiao.ui.beans

data class GroupCheck2DataListResp(
    var returnValue: GroupCheck2DataList,
    var status: Int,
    var msg: String,
    var code: Int,
)
