/*
 * Mutable data class pairing a total page count with a list of TaskParentDetails entries.
 */
package com.selvono.rxb.jixiao.bean

data class Task(
    var totalPages: Int,
    var listVo: List<TaskParentDetails>
)
