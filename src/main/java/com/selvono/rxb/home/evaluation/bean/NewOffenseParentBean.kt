/*
 * Server response envelope holding code, msg, status and a ReturnValue payload.
 */
package com.selvono.rxb.home.evaluation.bean

data class NewOffenseParentBean(
    val code: String,
    val msg: String,
    val returnValue: ReturnValue,
    val status: String
)
