/*
 * Response envelope that wraps a paged SBuKaoVo list in returnValue.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class SBuKaoBean(
    val code: String,
    val msg: String,
    val returnValue: SBuKaoReturnValue,
    val status: String
)
