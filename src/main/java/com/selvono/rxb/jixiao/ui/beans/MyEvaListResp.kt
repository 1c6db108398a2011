/*
 * Response carrying an integer code and status, a message and a list of MyEvaData.
 */
package com.selvono.rxb.jixiao.ui.beans

data class MyEvaListResp(
    val code: Int,
    val msg: String,
    val status: Int,
    val returnValue: List<MyEvaData>
)
