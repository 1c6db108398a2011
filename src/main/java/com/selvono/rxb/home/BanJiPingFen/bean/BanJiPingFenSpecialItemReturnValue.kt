/*
 * Describes one item record with text, time strings, names, a type code and a score that alone may
 * be null. isExpand is declared outside the constructor, so equals, hashCode and copy ignore it.
 */
package com.selvono.rxb.home.BanJiPingFen.bean

data class BanJiPingFenSpecialItemReturnValue(
        val createDateStr: String,
        val myContent: String,
        val happenTimeStr: String,
        val score: String?,
        val smallCompareId: Int,
        val smallCompareName: String,
        val photoUrl: String,
        val type: Int,
        val userName: String
) {
    // 是否展开
    var isExpand: Boolean = false
}
