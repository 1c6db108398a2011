/*
 * Pairs a list of Vo records with a total page count.
 */
package com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException

data class ReturnValue(

        val listVo : List<Vo>,
        val totalPages : Int
)
