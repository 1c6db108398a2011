/*
 * Holds one student search hit with its class, grade, head teacher and photo URL.
 */
package com.selvono.rxb.home.my_class.persiden_class

data class PSearchStudentVo(
    val classId: Int, val gradeId: Int, val gradeName: String,
    val className: String, val headImageUrl: String, val headTeacher: String,
    val studentId: Int, val studentName: String
)
