/*
 * Response data class with code, msg and status, whose returnValue holds one TemporaryTask.
 */
package com.selvono.rxb.jixiao.bean

data class TaskDetails(
    val code: Int,
    val msg: String,
    val status: Int,
    val returnValue: TemporaryTask
)
