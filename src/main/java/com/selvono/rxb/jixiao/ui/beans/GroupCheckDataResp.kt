/*
 * Wraps a read-only list of MasterVerifyData with status, message and code fields.
 */
package com.selvono.rxb.jixiao.ui.beans

data class GroupCheckDataResp (
    var returnValue:List<MasterVerifyData>,
    var status: Int,
    var msg: String,
    var code: Int,
    )
