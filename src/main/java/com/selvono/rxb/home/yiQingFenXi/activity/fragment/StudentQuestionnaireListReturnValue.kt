/*
 * Holds one student's id, names, class, grade and head image URL.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class StudentQuestionnaireListReturnValue(
    val className: String,
    val gradeName: String,
    val headImageUrl: String,
    val id: Int,
    val nickName: String,
    val userName: String,
    val writeQuestionnaireId: String?
)
