/*
 * Wraps a BuKaoReturnValue payload with code, msg and status strings.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

data class StudentBuKaoBean(
    val code: String,
    val msg: String,
    val returnValue: BuKaoReturnValue,
    val status: String
)
