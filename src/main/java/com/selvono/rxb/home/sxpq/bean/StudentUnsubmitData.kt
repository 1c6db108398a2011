/*
 * One submission status entry: submitted count, status value and time text.
 */
package com.selvono.rxb.home.sxpq.bean

data class StudentUnsubmitData(
    val hasSubmitNum: Int,
    val upStatus: Int,
    val upTimeStr: String
)
