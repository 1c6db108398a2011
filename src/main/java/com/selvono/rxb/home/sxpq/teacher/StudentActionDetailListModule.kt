/*
 * This is the Gson target for a whole page response; the activity only reads returnValue.
 */
package com.selvono.rxb.home.sxpq.teacher

data class StudentActionDetailListModule(
    val code: String,
    val msg: String,
    val returnValue: StudentActionDetailListReturnValue,
    val status: String
)
