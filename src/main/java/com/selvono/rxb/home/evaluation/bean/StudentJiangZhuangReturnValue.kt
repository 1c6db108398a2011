/*
 * Holds one page of StudentJiangZhuangVo rows plus the total number of pages.
 */
package com.selvono.rxb.home.evaluation.bean

data class StudentJiangZhuangReturnValue(
    val listVo: List<StudentJiangZhuangVo>,
    val totalPages: Int
)
