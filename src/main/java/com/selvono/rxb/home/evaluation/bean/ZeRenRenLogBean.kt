/*
 * Response envelope whose payload is a list of ZeRenRenLogReturnValue entries.
 */
package com.selvono.rxb.home.evaluation.bean

data class ZeRenRenLogBean(
    val code: String,
    val msg: String,
    val returnValue: List<ZeRenRenLogReturnValue>,
    val status: String
)
