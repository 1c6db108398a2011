package com.selvono.rxb.jixiao.pingjia.bean

/**
 * Reply of the rectification and task detail requests: the rectification rounds of one item.
 */
class RectificationResponse {
    var code: Int = 0
    var status: Int = 0
    var msg: String? = null
    var returnValue: List<RectificationBean> = ArrayList()
}
