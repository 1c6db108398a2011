/*
 * Single entry with content, time and photos; score may be null, and isExpand is the only mutable
 * field, false by default.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail

data class Third(
    val classRatingId: Int,
    val myContent: String,
    val happenTimeStr: String,
    val photoUrl: String,
    val photoList: List<Photo>,
    val score: String?,
    val userName: String,
    var isExpand: Boolean = false
)
