/*
 * Holds a status, code and message around a ClassTeacherReturnValue payload.
 */
package com.selvono.rxb.home.evaluation.bean

data class ClassTeacherBean(
        val code: String,
        val msg: String,
        val returnValue: ClassTeacherReturnValue,
        val status: String
)
