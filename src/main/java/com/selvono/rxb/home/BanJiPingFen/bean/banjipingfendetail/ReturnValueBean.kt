/*
 * Holds a list of Another entries and a list of One entries, the latter imported from a different
 * bean package.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail

import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail.One

data class ReturnValueBean(
    val anotherList: List<Another>,
    val oneList: List<One>
)
