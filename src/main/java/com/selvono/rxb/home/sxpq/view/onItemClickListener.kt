/*
 * Callback that reports a selected item as its string value.
 */
package com.selvono.rxb.home.sxpq.view

//声明一个接口
interface onItemClickListener {
    fun onSeclected(item: String)
}
