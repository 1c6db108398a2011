/*
 * Response envelope with code, message, status and a list of grade records.
 */
package com.selvono.rxb.home.my_class.persiden_class

data class PGradeMoreMessageData(
    val code: String,
    val msg: String,
    val returnValue: List<PGradeMoreReturnValue>,
    val status: String
)
