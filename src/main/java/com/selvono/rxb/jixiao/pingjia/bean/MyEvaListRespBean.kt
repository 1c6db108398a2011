/*
 * Response envelope with code, msg and status around non-null MyEvaListData.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class MyEvaListRespBean(val code: Int, val msg: String, val status: Int, val returnValue: MyEvaListData)
