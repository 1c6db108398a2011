/*
 * Plain record of an id, a user name, and start and end times kept as strings.
 */
package com.selvono.rxb.home.evaluation.bean

data class ZeRenRenLogReturnValue(
    val endTime: String,
    val id: Int,
    val startTime: String,
    val userName: String
)
