/*
 * Has the same shape as GroupCheckDataResp: a MasterVerifyData list plus status, message and code.
 */
package com.selvono.rxb.jixiao.ui.beans

data class GroupVerifyResp(
    var returnValue: List<MasterVerifyData>,
    var status: Int,
    var msg: String,
    var code: Int,
)
