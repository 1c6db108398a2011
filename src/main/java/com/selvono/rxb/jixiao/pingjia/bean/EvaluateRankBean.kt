/*
 * Immutable record for one entry in an evaluation ranking, holding user and school details,
 * several score variants, a top position and flags for showing score, level and rank.
 */
package com.selvono.rxb.jixiao.pingjia.bean

/**
 * Every property is a non-null val, so each entry must be given all its values when it is built.
 */
data class EvaluateRankBean(
    val uid: Int,
    val userName: String,
	val schName: String,
	val score: Double,
    val score2: Double,
    val teamName:String,
    val roleName:String,
    val className:String,
    val gradeName:String,
    val schProvince:String,
    val schCity:String,
    val schArea:String,
    val schNature:Int,
    val schType:Int,
    val schTown:Double,
    val top:Int,
    val finalScore:Double,
    val selfScore:Double,
    val isShowScore:Boolean,
    val isShowLevel:Boolean,
    val isShowRank:Boolean,
    val cateScore:Double,
    val rateScore:Double,
    val rateSelfScore:Double,
    val qsCount:Int,
    val warningCount:Int,
    val strScore:String
)
