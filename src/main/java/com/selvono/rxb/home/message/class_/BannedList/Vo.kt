/*
 * Describes one ban entry: the class name, the banned user's name, mobile id and role name, the
 * forbiddenChargeUserName, and the entry id.
 */
package com.selvono.rxb.home.message.class_.BannedList

data class Vo(
    val className: String,
    val forbiddenChargeUserName: String,
    val forbiddenMobileId: Int,
    val forbiddenRoleName: String,
    val forbiddenUserName: String,
    val id: Int
)
