/*
 * Payload nested in ClassRatingHeadVo: addScore, avgScore and minScore as floats, forbidType as an
 * int, and class id, grade id, teacher name, rate, type and declaration as strings.
 */
package com.selvono.rxb.home.BanJiPingFen.present

data class ReturnValue(
    val addScore: Float,
    val avgScore: Float,
    val classId: String,
    val forbidType: Int,
    val declaration: String,
    val gradeId: String,
    val headteacherName: String,
    val minScore: Float,
    val rate: String,
    val type: String
)
