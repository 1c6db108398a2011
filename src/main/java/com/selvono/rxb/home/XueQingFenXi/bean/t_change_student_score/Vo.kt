/*
 * Holds one student row; score and tempScore are var, so holders may change them in place.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.t_change_student_score

data class Vo(
    val id: Int,
    var score: String,
    val studentName: String,
    val headImageUrl: String,
    var tempScore: String
)
