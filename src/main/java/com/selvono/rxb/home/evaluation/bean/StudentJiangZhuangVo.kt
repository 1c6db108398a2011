/*
 * Holds one score row; every score and the date are kept as strings.
 */
package com.selvono.rxb.home.evaluation.bean

data class StudentJiangZhuangVo(
    val avgScore: String,
    val createDateStr: String,
    val lastAvgScore: String,
    val subTypeName: String,
    val totalScore: String,
    val typeName: String
)
