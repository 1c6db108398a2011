/*
 * Gson target for the oneSolution response body, with status kept as a string.
 */
package com.selvono.rxb.home.evaluation.adapter

data class OneSolutionBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
