/*
 * Payload holding two separate lists, Another groups and One totals.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail

data class ReturnValueBean(
    val anotherList: List<Another>,
    val oneList: List<One>
)
