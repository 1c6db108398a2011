/*
 * Holds a response envelope of code, message and status, plus a SpecialReturnValue payload.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class StudentSpecialBean(
    val code: String,
    val msg: String,
    val returnValue: SpecialReturnValue,
    val status: String
)
