/*
 * Immutable record of one evaluation entry with its score, team and update details.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class MyEvaDataBean(
    val evluationId: Int,
    val evluationName: String,
    val score: Int,
    val teamName: String,
    val updateTime: String,
    val updateType: String,
    val teamIds: String,
    val uname: String,
    val schName: String
)
