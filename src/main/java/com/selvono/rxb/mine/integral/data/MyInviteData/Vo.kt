/*
 * One invite record: provideName, providePhone, createDateApi string and integer isvalid.
 */
package com.selvono.rxb.mine.integral.data.MyInviteData

data class Vo(
    val isvalid: Int,
    val provideName: String,
    val createDateApi: String,
    val providePhone: String
)
