/*
 * Pairs a numeric student id with a student name string.
 */
package com.selvono.rxb.home.attendance.bean.outlog_uninfo

data class Student(
    val id: Int,
    val studentName: String
)
