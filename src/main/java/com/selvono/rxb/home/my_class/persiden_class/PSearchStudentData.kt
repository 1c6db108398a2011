/*
 * Response envelope whose returnValue holds one PSearchStudentReturnValue object, not a list.
 */
package com.selvono.rxb.home.my_class.persiden_class

data class PSearchStudentData(
    val code: String,
    val msg: String,
    val returnValue: PSearchStudentReturnValue,
    val status: String
)
