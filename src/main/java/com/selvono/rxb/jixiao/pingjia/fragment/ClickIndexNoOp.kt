/*
 * A click callback that takes an index and ignores it entirely.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

//点击回调，不做处理
val dialogYearMonthOnClickIndex=object :(Int)->Unit{
    override fun invoke(it: Int) {

    }
}
