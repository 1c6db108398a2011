/*
 * Response envelope whose returnValue carries SBuKaoDetail records and a first score.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class SBuKaoDetailBean(
    val code: String,
    val msg: String,
    val returnValue: SBuKaoDetailReturnValue,
    val status: String
)
