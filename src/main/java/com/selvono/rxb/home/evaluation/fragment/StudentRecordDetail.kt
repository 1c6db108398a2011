/*
 * Gson target for the oneStudentRecordDetail response; the activity reads only returnValue.
 */
package com.selvono.rxb.home.evaluation.fragment

data class StudentRecordDetail(
        val code: String,
        val msg: String,
        val returnValue: StudentRecordDetailReturnValue,
        val status: String
)
