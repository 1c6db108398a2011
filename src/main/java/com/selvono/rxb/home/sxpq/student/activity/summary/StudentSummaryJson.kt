/*
 * Holds the top-level server response: status fields plus the summary payload.
 */
package com.selvono.rxb.home.sxpq.student.activity.summary

data class StudentSummaryJson(
    val code: String,
    val msg: String,
    val returnValue: StudentSummaryReturnValue,
    val status: String
)
