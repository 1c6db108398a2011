package com.selvono.rxb.jixiao.ui.beans

/**
 * Response envelope; all fields are non-null, and status and code are separate values.
 */
data class ShenSuDataListResp(
    //数据
    var returnValue: ShenSuDataList,
    //状态码
    var status: Int,
    //提示消息
    var msg: String,
    //返回码
    var code: Int
)
