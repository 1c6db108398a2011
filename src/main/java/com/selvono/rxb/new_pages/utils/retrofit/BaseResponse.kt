/*
 * Holds a server reply's code, message, status and typed payload, and decides success from them.
 */
package com.selvono.rxb.new_pages.utils.retrofit

/**
 * 通用的响应结构
 * [returnValue]为真正返回数据且类型未知的Object，名字需和你们接口返回的名称一致
 */
class BaseResponse<T> {
    /*状态码*/
    var code = "200"
    /*返回信息*/
    var msg = ""
    /*响应状态*/
    var status = "-1"
    /*返回的对象数据，如和服务端名称不一致使用@SerializedName("")*/
    var returnValue: T? = null

    override fun toString(): String {
        return "BaseResponse(errno=$code, data=$returnValue, errmsg=$msg)"
    }

    /**
     * 判断是否请求成功
     */
    fun isSuccess(): Boolean {
        // Both checks must pass: status "1" with code "2000" succeeds, while the default status
        // "-1" fails for any code.
        return status == "1" && (code == "200" || code == "2000")
    }
}
