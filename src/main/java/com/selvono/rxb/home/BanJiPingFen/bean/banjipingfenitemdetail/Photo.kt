package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail

/**
 * The two size fields are Ints, and pictureUrl is declared non-null.
 */
data class Photo(
    val pictureUrl: String,
    val weight: Int,
    val height: Int
)
