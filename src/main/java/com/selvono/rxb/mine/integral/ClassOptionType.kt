package com.selvono.rxb.mine.integral

/**
 * Who performed a class operation that earned points (Vo.studentParent): 0 the student, any
 * other value a parent.
 */
enum class ClassOptionType(val value: Int, val label: String) {
    STUDENT(0, "学生操作"),
    PARENT(1, "家长操作");

    companion object {
        /** The label of the operator; an unknown value reads as "" (no operator shown). */
        fun getType(studentParent: Int?): String = when (studentParent) {
            null -> ""
            STUDENT.value -> STUDENT.label
            else -> PARENT.label
        }
    }
}
