/*
 * Identifies one class by its classId, className and gradeId, any of which may be null.
 */
package com.selvono.rxb.home.evaluation.bean

data class HeadClassReturnValue(
    val classId: String?,
    val className: String?,
    val gradeId: String?
)
