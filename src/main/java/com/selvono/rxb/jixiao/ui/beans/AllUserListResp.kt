/*
 * Holds a mutable list of UserData plus status, message and code values.
 */
package com.selvono.rxb.jixiao.ui.beans

data class AllUserListResp(
    var returnValue: MutableList<UserData>,
    var status: Int,
    var msg: String,
    var code: Int
)
