/*
 * Pairs a list of ClassTeacherVo entries with a totalPages count.
 */
package com.selvono.rxb.home.evaluation.bean

data class ClassTeacherReturnValue(
        val listVo: List<ClassTeacherVo>,
        val totalPages: Int
)
