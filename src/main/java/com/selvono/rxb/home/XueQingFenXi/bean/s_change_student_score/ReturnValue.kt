/*
 * Groups one major's id and name with its student exam records.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.s_change_student_score

data class ReturnValue(
    val majorId: Int,
    val majorName: String,
    val studentExamList: ArrayList<StudentExam>
)
