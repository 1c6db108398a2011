/*
 * Holds one named group, with smallName and smallAvgScore as strings, and the Third entries under
 * it.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfenitemdetail

data class Another(
    val compareId: Int,
    val createDateStr: String,
    val smallAvgScore: String,
    val smallName: String,
    val thirdList: List<Third>
)
