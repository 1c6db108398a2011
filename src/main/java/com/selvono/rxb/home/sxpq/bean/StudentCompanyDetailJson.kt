package com.selvono.rxb.home.sxpq.bean

//返回最外层主体实体
data class StudentCompanyDetailJson(
    //返回码
    val code: String,
    //消息
    val msg: String,
    //主要内容实体
    val returnValue: StudentCompanyDetailReturnValue,
    //状态
    val status: String
)
