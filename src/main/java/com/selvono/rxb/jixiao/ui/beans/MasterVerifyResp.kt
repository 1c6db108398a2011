/*
 * Response wrapper carrying a MasterVerifyDataList page with status, message and code fields.
 */
package com.selvono.rxb.jixiao.ui.beans

data class MasterVerifyResp(var returnValue: MasterVerifyDataList,
                            var status:Int,
                            var msg:String,
                            var code:Int)
