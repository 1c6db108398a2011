/*
 * Response envelope carrying a ManualScoreDataList plus status, message and code fields.
 */
package com.selvono.rxb.jixiao.ui.beans

data class ManualScoreDataResp(var returnValue: ManualScoreDataList,var status: Int,var msg: String,var code: Int)
