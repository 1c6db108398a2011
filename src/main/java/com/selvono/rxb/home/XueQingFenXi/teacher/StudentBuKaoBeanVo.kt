/*
 * Describes one student's exam row: score, exam, creator, and class, grade, major and school ids
 * and names.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

data class StudentBuKaoBeanVo(
    val classId: Int,
    val className: String,
    val createDateStr: String,
    val creator: String,
    val examName: String,
    val examTypeId: Int,
    val gradeId: Int,
    val gradeName: String,
    val id: Int,
    val majorId: Int,
    val majorName: String,
    val schoolId: Int,
    val schoolName: String,
    val score: String,
    val studentId: Int,
    val studentImage: String,
    val studentName: String
) {
    /**
     * Declared in the body, so the data class's equals, hashCode, toString and copy ignore it.
     */
    var isChecked:Boolean = false
}
