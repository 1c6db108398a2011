/*
 * Holds one student row for score entry, with the student id, name and head image URL.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_input_student

data class ReturnValue(
    var headImageUrl: String,
    var tempScore: String?,
    val id: Int,
    val studentName: String
)
