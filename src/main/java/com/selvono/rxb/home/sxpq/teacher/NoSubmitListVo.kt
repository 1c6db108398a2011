package com.selvono.rxb.home.sxpq.teacher

/**
 * A student who handed in no report for the period asked (studentReport/nosubmitList): their
 * name, job and groupName, which the list loads as the avatar image.
 */
data class NoSubmitListVo(
    val studentName: String?,
    val jobName: String?,
    val groupName: String?
)
