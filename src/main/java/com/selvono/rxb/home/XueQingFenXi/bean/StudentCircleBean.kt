/*
 * Response envelope with code, msg and status wrapping a list of Cricle entries.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle

data class StudentCircleBean(
    val code: String,
    val msg: String,
    val returnValue: List<Cricle>,
    val status: String
)
