/*
 * Response wrapper that puts status, message and code around a list of ReturnValue groups.
 */
package com.selvono.rxb.home.evaluation.bean.PunishTypeBean

data class PunishTypeBean(
    val status: String,
    val msg: String,
    val returnValue: List<ReturnValue>,
    val code: String
)
