/*
 * Wraps a score detail result with code, message and status strings.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.tscore_detail

data class TScoreDetailBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
