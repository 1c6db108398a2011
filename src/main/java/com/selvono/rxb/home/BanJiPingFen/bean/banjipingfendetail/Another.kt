/*
 * Immutable record pairing a compareId, date, name and score text with its Third entries.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail

data class Another(
    val compareId: Int,
    val createDateStr: String,
    val smallAvgScore: String,
    val smallName: String,
    val thirdList: List<Third>
)
