/*
 * Reply envelope holding code, msg and status strings around a CheckByselfReturnValue.
 */
package com.selvono.rxb.home.sxpq

data class CheckByselfJson(
    val code: String,
    val msg: String,
    val returnValue: CheckByselfReturnValue,
    val status: String
)
