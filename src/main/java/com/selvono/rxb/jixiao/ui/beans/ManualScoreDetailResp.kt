/*
 * Response wrapper pairing a ManualScoreDetail payload with status, message and code fields.
 */
package com.selvono.rxb.jixiao.ui.beans

data class ManualScoreDetailResp(var returnValue:ManualScoreDetail,
                                 var status:Int,
                                 var msg:String,
                                 var code:Int)
