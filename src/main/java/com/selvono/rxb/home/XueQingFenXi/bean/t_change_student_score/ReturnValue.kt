/*
 * Holds one page of Vo rows together with the total page count.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_change_student_score

data class ReturnValue(
    val listVo: List<Vo>,
    val totalPages: Int
)
