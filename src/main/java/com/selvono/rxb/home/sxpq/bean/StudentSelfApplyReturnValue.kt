/*
 * Page of self-apply results; listVo may be null, so callers must check it.
 */
package com.selvono.rxb.home.sxpq.bean

data class StudentSelfApplyReturnValue(
    val listVo: List<StudentSelfApplyVo>?,
    val possible: Int,
    val totalPages: Int,  //总页数
)
