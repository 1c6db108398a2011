/*
 * Response with the same fields and types as MyEvaListResp, listing MyEvaData entries.
 */
package com.selvono.rxb.jixiao.ui.beans

data class ParentListResp (
    val code: Int,
    val msg: String,
    val status: Int,
    val returnValue: List<MyEvaData>
)
