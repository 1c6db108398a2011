/*
 * Wraps a response: status, counts, message and code, plus a non-null list of ThirdCheckData
 * records.
 */
package com.selvono.rxb.jixiao.bean

data class ThirdCheckingResp(
        var status: Int,
        var nums: Int,
        var noNums: Int,
        var msg: String,
        var code:Int,
        var returnValue: List<ThirdCheckData>
)
