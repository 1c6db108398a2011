/*
 * One group with type names, type times, a count and its Student list, plus a mutable expanded
 * flag.
 */
package com.selvono.rxb.home.attendance.bean.outlog_uninfo

data class Vo(
    var expanded: Boolean,
    val typeNames: String,
    val typeTimes: String,
    val nums: Int,
    val tVos: List<Student>
)
