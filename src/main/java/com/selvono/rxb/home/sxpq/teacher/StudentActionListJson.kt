/*
 * Response wrapper with code, msg and status strings around a non-null StudentActionReturnValue
 * payload.
 */
package com.selvono.rxb.home.sxpq.teacher

data class StudentActionListJson(
    val code: String,
    val msg: String,
    val returnValue: StudentActionReturnValue,
    val status: String
)
