/*
 * Response data class whose code and status are Strings, not Ints, and whose returnValue is
 * TaskParentData.
 */
package com.selvono.rxb.jixiao.bean

data class TaskParent(
    val code: String,
    val msg: String,
    val status: String,
    val returnValue: TaskParentData
)
