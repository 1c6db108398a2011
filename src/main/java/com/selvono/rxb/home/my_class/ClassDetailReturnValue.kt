/*
 * Holds one student's class detail record, every field defaulted. Equality and hashing use
 * studentId alone, so two records with the same studentId but different names or scores count as
 * equal.
 */
package com.selvono.rxb.home.my_class

data class ClassDetailReturnValue(
    val avgScore: Double = 0.toDouble(),
    val careId: Int = 0,
    val classHeadTeacher: String = "",
    val classId: Int = 0,
    val className: String = "",
    val daySum: Int = 0,
    val gradeId: Int = 0,
    val gradeName: String = "",
    var headImageUrl: String = "",
    val lastAvgScore: Double = 0.toDouble(),
    val rewardId: Int = 0,
    val schoolId: Int = 0,
    val stayId: Int = 0,
    val studentId: Int = 0,
    val studentName: String? = "",
    val sums: Int = 0,
    val schoolSum: Int = 0,
    val yunXinId: String? = "",
    val paXinId: String? = "",
    val totalScore: Double = 0.toDouble()
) {
    override fun hashCode(): Int {
        return studentId
    }

    /**
     * Any non-ClassDetailReturnValue, including null, is never equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ClassDetailReturnValue) {
            studentId == other.studentId
        } else {
            false
        }
    }
}
