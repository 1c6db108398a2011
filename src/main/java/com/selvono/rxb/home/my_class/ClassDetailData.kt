/*
 * Response holder pairing code, msg and string status with ClassDetailReturnValue entries.
 */
package com.selvono.rxb.home.my_class

import java.util.ArrayList

data class ClassDetailData(
    val code: String,
    val msg: String,
    val returnValue: ArrayList<ClassDetailReturnValue>,
    val status: String
)
