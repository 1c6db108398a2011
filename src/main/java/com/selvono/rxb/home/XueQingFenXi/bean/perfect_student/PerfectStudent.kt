package com.selvono.rxb.home.XueQingFenXi.bean.perfect_student

/**
 * Documents: 完人
 */

data class PerfectStudent(val code: String,
                          val msg: String,
                          val returnValue: ReturnValue,
                          val status: String
)
