/*
 * Holds the punishment-log response, which the presenter parses with Gson.
 */
package com.selvono.rxb.home.my_class

data class StudentPunishLogBean(
        val code: String,
        val msg: String,
        val returnValue: StudentPunishLogReturnValue,
        val status: String
)
