/*
 * Describes one class summary with its grade, head teacher, image link and student and teacher
 * counts.
 */
package com.selvono.rxb.home.my_class

data class ClassMoreMessageReturnValue(
    val classId: String,
    val className: String,
    val gradeId: String,
    val gradeName: String,
    val classUrl: String,
    val headId: Int,
    val studentNum: String,
    val teacherNum: String,
    val headTeacherName: String
)
