/*
 * Holds one page of student summaries and the total page count.
 */
package com.selvono.rxb.home.sxpq.student.activity.summary

data class StudentSummaryReturnValue(
    val listVo: List<StudentSummaryVo>,
    val totalPages: Int
)
