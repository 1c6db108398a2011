/*
 * Holds the server's response envelope. Success needs status "1" and code "200" or "2000", so the
 * default status "-1" counts as failure.
 */
package com.pelraro.sorting.utils.retrofit

class BaseResponse<T> {
    var returnValue: T? = null
    var code: String = "200"
    var msg: String = ""
    var status: String = "-1"
    val isSuccess: Boolean
        get() {
            return status == "1" && (code == "200" || code == "2000")
        }

    override fun toString(): String {
        return "BaseResponse(errno=$code, data=$returnValue, errmsg=$msg)"
    }
}
