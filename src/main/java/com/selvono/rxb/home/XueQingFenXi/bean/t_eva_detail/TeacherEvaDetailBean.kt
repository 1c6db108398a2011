/*
 * Wraps the evaluation detail response, pairing the code, msg and status strings with the paged
 * ReturnValue.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail

data class TeacherEvaDetailBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
