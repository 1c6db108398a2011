/*
 * One page of PingJiaPaiHangBean rows with totalPages, avgScore and completion figures;
 * completedValue accepts Any.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class ListVo(
    val T1: String,
    val listVo: List<PingJiaPaiHangBean>,
    val totalPages: Int,
    val avgScore: Double,
    val checkCompleted: Double,
    val finalCompleted: Double,
    val totalCompleted: String,
    val completedValue: Any
)
