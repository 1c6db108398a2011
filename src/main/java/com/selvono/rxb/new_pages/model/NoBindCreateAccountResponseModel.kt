/*
 * Groups account credentials, a virtual phone string and a numeric mobile id.
 */
package com.selvono.rxb.new_pages.model

data class NoBindCreateAccountResponseModel(
    var userName: String,
    var userPwd: String,
    var virtualPhone: String,
    var mobileId: Int
)
