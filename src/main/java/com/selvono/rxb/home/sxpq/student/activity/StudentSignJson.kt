/*
 * Response wrapper holding status fields and one page of student sign records.
 */
package com.selvono.rxb.home.sxpq.student.activity

data class StudentSignJson(
    val code: String,
    val msg: String,
    val returnValue: StudentSignReturnValue,
    val status: String
)
