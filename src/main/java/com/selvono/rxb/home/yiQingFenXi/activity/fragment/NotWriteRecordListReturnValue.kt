/*
 * Holds one record's id, user and nick names, head image URL, class and grade.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class NotWriteRecordListReturnValue(
    val className: String,
    val gradeName: String,
    val headImageUrl: String,
    val id: Int,
    val nickName: String,
    val userName: String
)
