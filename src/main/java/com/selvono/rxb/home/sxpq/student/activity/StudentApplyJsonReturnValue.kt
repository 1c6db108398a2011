/*
 * Pairs a list of StudentApplyJsonVo records with a total page count.
 */
package com.selvono.rxb.home.sxpq.student.activity

data class StudentApplyJsonReturnValue(
    val listVo: List<StudentApplyJsonVo>,
    val totalPages: Int
)
