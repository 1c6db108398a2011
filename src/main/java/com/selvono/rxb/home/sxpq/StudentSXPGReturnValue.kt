/*
 * Holds one page of evaluations and the total page count.
 */
package com.selvono.rxb.home.sxpq

data class StudentSXPGReturnValue(
        val listVo: List<StudentSXPGVo>,
        val totalPages: Int
)
