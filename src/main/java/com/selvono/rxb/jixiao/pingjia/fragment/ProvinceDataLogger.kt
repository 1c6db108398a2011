/*
 * A callback that writes any result's string form to the error log.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import android.util.Log

//获取全省数据
val getProvinceData=object: (Any)->Unit{
    override fun invoke(it: Any) {
        Log.e("结果",it.toString())
    }
}
