/*
 * Holds a user-info reply: code, message, status and the returned user data.
 */
package com.quadanix.common.bean

data class UserInfoBean(
    val code: String,
    val msg: String,
    val returnValue: UserInfoReturnValue,
    val status: String
)
