/*
 * Response envelope holding code, message and status around a StudentJiangZhuangReturnValue
 * payload.
 */
package com.selvono.rxb.home.evaluation.bean

data class StudentJiangZhuangBean(
    val code: String,
    val msg: String,
    val returnValue: StudentJiangZhuangReturnValue,
    val status: String
)
