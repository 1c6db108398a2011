/*
 * Wraps a response: status, msg and code strings plus a ReturnValue payload.
 */
package com.selvono.rxb.home.attendance.bean

data class OutLogData(
        val status: String,
        val msg: String,
        val returnValue: ReturnValue,
        val code: String
)
