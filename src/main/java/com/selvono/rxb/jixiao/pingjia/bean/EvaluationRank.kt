/*
 * Holds one EvaluationRank record of user, school, score and count fields, with no logic of its
 * own.
 */
package com.selvono.rxb.jixiao.pingjia.bean

/**
 * The fields from schTown on are var and can be reassigned after construction; equals, hashCode
 * and copy cover every property, including the three isShow flags.
 */
data class EvaluationRank constructor(

    val uid: Int,
    val userName: String,
    val image: String,
    val schName: String,
    val score: Double,
    val score2: Double,
    val teamName: String,
    val roleName: String,
    val className: String,
    val gradeName: String,
    val schProvince: String,
    val schCity: String,
    val schArea: String,
    val schNature: Int,
    val schType: Int,
    var schTown: String,
    var top: Int,
    var finalScore: Double,//最终分数
    var selfScore: Double,//最终自评分数
    var isShowScore: Boolean,//是否显示总分
    var isShowLevel: Boolean,//是否显示层级
    var isShowRank: Boolean,//是否显示排名
    var cateScore: Double,
    var rateScore: Double,
    var rateSelfScore: Double,
    var qsCount: Int,
    var warningCount: Int,
    var strScore: String,
)
