/*
 * Holds one result: two Vo lists, a page count and two scores kept as strings.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.perfect_student

data class ReturnValue(val listVo: List<Vo>,
                       val specialList: List<Vo>,
                       val totalPages: Int,
                       val specialScore: String,
                       val excellentScore: String
)
