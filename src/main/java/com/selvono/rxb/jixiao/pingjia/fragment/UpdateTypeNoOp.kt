/*
 * A date-change callback taking an index and an entry map; it does nothing.
 */
package com.selvono.rxb.jixiao.pingjia.fragment

//日期变动
val dialogYearMonth=object :(Int,Map<String,Any>)->Unit{
    override fun invoke(p1: Int, p2: Map<String, Any>) {

    }
}
