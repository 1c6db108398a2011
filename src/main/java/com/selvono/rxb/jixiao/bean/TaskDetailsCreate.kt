/*
 * Same code, msg and status layout as TaskDetails, but returnValue is a String.
 */
package com.selvono.rxb.jixiao.bean

data class TaskDetailsCreate(
    val code: Int,
    val msg: String,
    val status: Int,
    val returnValue: String
)
