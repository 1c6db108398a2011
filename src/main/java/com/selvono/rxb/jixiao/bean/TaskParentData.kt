/*
 * Total page count plus a list of TaskParentDetails, the same field layout as Task.
 */
package com.selvono.rxb.jixiao.bean

data class TaskParentData(
    var totalPages: Int,
    var listVo: List<TaskParentDetails>
)
