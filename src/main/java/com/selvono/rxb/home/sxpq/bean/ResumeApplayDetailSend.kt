/*
 * Immutable holder of seven values, where only the check time string is declared non-null.
 */
package com.selvono.rxb.home.sxpq.bean

data class ResumeApplayDetailSend(
     val mobileId: Int,
     val powerId: Int,
     val powerType: Int,
     val roleName: String?,
     val teacherStatus: Int,
     val userName: String?,
    val checkTimeStr: String

)
