/*
 * Response wrapper with code, msg and status, plus the returnValue payload.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

data class TMajorDetailBean(
    val code: String,
    val msg: String,
    val returnValue: TMajorDetailReturnValue,
    val status: String
)
