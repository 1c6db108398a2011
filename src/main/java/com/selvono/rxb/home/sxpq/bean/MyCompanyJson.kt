/*
 * Maps a response envelope whose returnValue holds one page of companies.
 */
package com.selvono.rxb.home.sxpq.bean

data class MyCompanyJson(
    val code: String,
    val msg: String,
    val returnValue: MyCompanyReturnValue,
    val status: String
)
