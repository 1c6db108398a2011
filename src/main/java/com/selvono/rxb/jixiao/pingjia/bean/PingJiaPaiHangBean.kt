/*
 * Holds one ranking row: a user with school, team, role and location, several scores and counts,
 * and flags for showing score, level and rank.
 */
package com.selvono.rxb.jixiao.pingjia.bean

/**
 * Only constructor properties enter the generated equals, hashCode, copy and toString, so
 * boundTeacher is ignored by them.
 */
data class PingJiaPaiHangBean(
    val uid: Int,
    val userName: String,
    val schName: String,
    val score: Double,
    val score2: Double,
    val teamName: String,
    val roleName: String,
    val schProvince: String,
    val schCity: String,
    val schArea: String,
    val schNature: Int,
    val schType: Int,
    val top: Int,
    val isShowScore: Boolean,
    val isShowLevel: Boolean,
    val isShowRank: Boolean,
    val cateScore: Double,
    val description: Double,
    val className: String,
    val gradeName: String,
    val schTown: String,
    val finalScore: Double,
    val selfScore: Double,
    val rateScore: Double,
    val rateSelfScore: Double,
    val qsCount: Int,
    val warningCount: Int,
    val strScore: String,
    val boundTeacher1: String,
    val completedValue: String
) {
    /** The labels bound to the teacher before this change (sent back with boundTeacher1). */
    var boundTeacher: String? = null
}
