/*
 * Holds a parsed care-type list response with its status and message.
 */
package com.selvono.rxb.home.yiQingFenXi

data class CareTypeListJson(
    val code: String,
    val msg: String,
    val returnValue: List<CareTypeListReturnValue>,
    val status: String
)
