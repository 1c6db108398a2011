/*
 * Record whose score may be null; only isExpand is mutable, it defaults to false and, as a
 * constructor property, counts in equals and hashCode.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail

data class Third(
    val classRatingId: Int,
    val myContent: String,
    val happenTimeStr: String,
    val photoUrl: String,
    val score: String?,
    val userName: String,
    var isExpand: Boolean = false
)
