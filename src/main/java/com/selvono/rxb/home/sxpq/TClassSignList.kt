/*
 * Response wrapper that carries code, msg and status strings alongside a TClassSignListReturnValue
 * payload.
 */
package com.selvono.rxb.home.sxpq

data class TClassSignList(
    val code: String,
    val msg: String,
    val returnValue: TClassSignListReturnValue,
    val status: String
)
