package com.selvono.rxb.jixiao.ui.beans

/**
 * All four fields are required; equality compares every one, so a matching rateId alone doesn't
 * make tasks equal.
 */
data class Task(
    //用户id
    val uid: String,
    //绩效id
    val rateId: Int,
    //任务名称
    val cateName: String,
    //评分模板id
    val evaluationId: Int
)
