package com.selvono.rxb.home.sxpq.bean

//返回老师实体数据
data class ShenPiTeacherReturnValue(
    //老师的id
    val checkMobileId: Int,
    //老师头像地址
    val headImageUrl: String,
    //老师姓名
    val userName: String
)
