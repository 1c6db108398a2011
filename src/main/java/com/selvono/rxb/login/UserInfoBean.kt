/*
 * Holds a response envelope: code, message, status and a UserInfoReturnValue payload.
 */
package com.selvono.rxb.login

data class UserInfoBean(
    val code: String,
    val msg: String,
    val returnValue: UserInfoReturnValue,
    val status: String
)
