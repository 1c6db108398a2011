/*
 * Holds a response envelope whose payload is a list of per-major score entries.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.gradeScore

data class XueQingGradeScoreBean(
    val code: String,
    val msg: String,
    val returnValue: List<ReturnValue>,
    val status: String
)
