/*
 * Ranking result for one user; rowno and total are nullable strings that default to "0" when the
 * constructor omits them.
 */
package com.selvono.rxb.jixiao.ui.beans

data class RankData(
    val headImageUrl: String,
    val userName: String,//姓名
    val rowno: String? = "0", //排名
    val total: String? = "0", //总老师
    val finalScore: Double, // 最终成绩
    val selfScore: Double,
    val strScore: String,
    val isShowLevel: Boolean, //是否显示等级
    val isShowRank: Boolean, //是否显示名次
    val isShowScore: Boolean//是否显示分数
)
