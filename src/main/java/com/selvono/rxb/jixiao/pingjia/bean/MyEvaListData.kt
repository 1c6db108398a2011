/*
 * One page of MyEvaDataBean entries with the total page count.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class MyEvaListData(val totalPages: Int, val listVo: List<MyEvaDataBean>)
