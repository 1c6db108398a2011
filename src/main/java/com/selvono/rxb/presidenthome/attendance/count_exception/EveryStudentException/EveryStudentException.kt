/*
 * Groups a status, message and code string with a ReturnValue payload.
 */
package com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException

data class EveryStudentException(

        val status : String,
        val msg : String,
        val returnValue : ReturnValue,
        val code : String
)
