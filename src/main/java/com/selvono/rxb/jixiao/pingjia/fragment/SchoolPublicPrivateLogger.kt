/*
 * A callback that writes any result's string form to the error log.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

import android.util.Log

//公办/私立标签数据
val getSchoolPublicPrivate=object :(Any)->Unit{
    override fun invoke(it: Any) {
        Log.e("结果",it.toString())
    }
}
