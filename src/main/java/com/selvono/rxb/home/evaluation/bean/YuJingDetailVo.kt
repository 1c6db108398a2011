/*
 * One detail row: student id, name, image, class and grade, warning name, count and date string.
 */
package com.selvono.rxb.home.evaluation.bean

data class YuJingDetailVo(
        val createDateStr: String,
        val num: Int,
        val studentImage: String,
        val studentName: String,
    val studentId: Int,
        val className: String,
        val gradeName: String,
        val warnName: String
)
