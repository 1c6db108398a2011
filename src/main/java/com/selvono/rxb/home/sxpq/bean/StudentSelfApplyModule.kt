package com.selvono.rxb.home.sxpq.bean

/**
 * 学生提交结果
 */
data class StudentSelfApplyModule(
    val code: String,  //状态码
    val msg: String,  //提示信息
    val returnValue: StudentSelfApplyReturnValue,
    val status: String,

)
