/*
 * Response wrapper whose returnValue is non-null, while code, msg and status may be null.
 */
package com.selvono.rxb.home.sxpq.bean

data class SApplyNoWorkRecordJsonBean(
    val code: String?,
    val msg: String?,
    val returnValue: SApplyNoWorkRecordReturnValue,
    val status: String?
)
