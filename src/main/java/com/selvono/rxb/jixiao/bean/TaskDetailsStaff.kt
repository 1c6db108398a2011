/*
 * Response data class with code, msg and status, whose returnValue lists TaskStaffUser entries.
 */
package com.selvono.rxb.jixiao.bean

data class TaskDetailsStaff(
    val code: Int,
    val msg: String,
    val status: Int,
    val returnValue: List<TaskStaffUser>
)
