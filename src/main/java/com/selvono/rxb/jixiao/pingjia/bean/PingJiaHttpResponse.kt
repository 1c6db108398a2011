/*
 * Generic response envelope with nullable payload and loosely typed code and status.
 */
package com.selvono.rxb.jixiao.pingjia.bean

class PingJiaHttpResponse<T> {

    var returnValue: T? = null
    var code: Any = 0
    var status: Any = 0
    var msg = ""
}
