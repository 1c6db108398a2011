/*
 * Response type whose returnValue is a single MyEvaDetailData, with code, msg and status passed to
 * the base class.
 */
package com.selvono.rxb.jixiao.ui.beans

import com.selvono.rxb.jixiao.bean.BaseListVoBeanResp

class MyEvaDetailDataResp(
    code : Int,
    msg : String,
    status : Int,
    returnValue : MyEvaDetailData
) : BaseListVoBeanResp<MyEvaDetailData>(
    msg, code, status, returnValue
){
}
