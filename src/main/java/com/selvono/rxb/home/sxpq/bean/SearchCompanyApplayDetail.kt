/*
 * Wraps a search-application detail response: code, message, status and payload.
 */
package com.selvono.rxb.home.sxpq.bean

data class SearchCompanyApplayDetail(
        val code: String,
        val msg: String,
        val returnValue: SearchCompanyApplayReturnValue,
        val status: String
)
