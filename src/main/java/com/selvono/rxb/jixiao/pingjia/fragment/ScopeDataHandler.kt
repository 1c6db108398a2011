/*
 * A callback for scope data that accepts any result and does nothing.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

//获取范围数据，不做处理
val getScoopData=object :(Any)->Unit{
    override fun invoke(it: Any) {
    }
}
