/*
 * Immutable response wrapper pairing code, msg and status strings with a
 * ResumeApplayDetailReturnValue payload.
 */
package com.selvono.rxb.home.sxpq.bean

data class ResumeApplayDetail(
    val code: String,
    val msg: String,
    val returnValue: ResumeApplayDetailReturnValue,
    val status: String
)
