/*
 * Same code, msg and status layout as TaskDetails, with a String returnValue like
 * TaskDetailsCreate.
 */
package com.selvono.rxb.jixiao.bean

data class TaskDetailsUpFile(
    val code: Int,
    val msg: String,
    val status: Int,
    val returnValue: String
)
