/*
 * Mutable user, grade and class fields; only isChecked is non-nullable.
 */
package com.selvono.rxb.jixiao.pingjia.bean

data class GradeClassBeanEx(
    var userId: Int?, var userName: String?, var className: String?, var gradeName: String?,
    var classId: Int?, var gradeId: Int?, var schType: Int?, var isChecked: Boolean
)
