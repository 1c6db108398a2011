/*
 * Holds a response envelope whose payload is a list of exam-type entries.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.exam_type

data class XueQingExamType(
    val code: String,
    val msg: String,
    val returnValue: List<ReturnValue>,
    val status: String
)
