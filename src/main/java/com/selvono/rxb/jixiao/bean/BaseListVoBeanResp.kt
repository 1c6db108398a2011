package com.selvono.rxb.jixiao.bean

/**
 * The reply envelope of the evaluation list requests: status 1 is success, msg the server's text
 * and returnValue the payload.
 */
open class BaseListVoBeanResp<T>(val msg: String?, val code: Int, val status: Int, val returnValue: T)
