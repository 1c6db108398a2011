/*
 * Holds one page of student location log entries and the total page count.
 */
package com.selvono.rxb.home.sxpq.teacher

data class StudentLocationLogReturnValue(val listVo: List<StudentLocationLogVo>, val totalPages: Int)
