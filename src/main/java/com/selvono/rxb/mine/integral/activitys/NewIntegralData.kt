/*
 * Gson target for the integral response, with fields matching the JSON keys.
 */
package com.selvono.rxb.mine.integral.activitys

data class NewIntegralData(
    val code: String,
    val msg: String,
    val returnValue: NewIntegralReturnValue,
    val status: String
)
