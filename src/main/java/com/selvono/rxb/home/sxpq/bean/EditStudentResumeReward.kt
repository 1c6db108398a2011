/*
 * Maps a response whose returnValue carries a list of StudentResumeReward items.
 */
package com.selvono.rxb.home.sxpq.bean

data class EditStudentResumeReward(
    val code: String,
    val msg: String,
    val returnValue: List<StudentResumeReward>,
    val status: String
)
