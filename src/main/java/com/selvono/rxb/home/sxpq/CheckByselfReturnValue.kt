/*
 * Three integer counts, carried as the returnValue of CheckByselfJson.
 */
package com.selvono.rxb.home.sxpq

data class CheckByselfReturnValue(
    val applyNoworkNum: Int,
    val checkNum: Int,
    val searchNum: Int
)
