/*
 * Pairs a userName with its sumScore, both held as strings.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail

data class One(
    val sumScore: String,
    val userName: String
)
