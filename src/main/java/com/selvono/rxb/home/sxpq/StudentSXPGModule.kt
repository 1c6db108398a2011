package com.selvono.rxb.home.sxpq

/**
 * 导师对所在公司实习学生的评价列表
 */
data class StudentSXPGModule(
        val code: String,
        val msg: String,
        val returnValue: StudentSXPGReturnValue,
        val status: String
)
