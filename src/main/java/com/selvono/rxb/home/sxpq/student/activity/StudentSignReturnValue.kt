/*
 * One page of StudentSignVo records together with the total page count.
 */
package com.selvono.rxb.home.sxpq.student.activity

data class StudentSignReturnValue(
    val listVo: List<StudentSignVo>,
    val totalPages: Int
)
