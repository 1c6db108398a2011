/*
 * Holds one score detail row, with the score stored as a String and no nullable fields.
 */
package com.selvono.rxb.home.XueQingFenXi.bean.tscore_detail

data class Vo(
    val className: String,
    val gradeName: String,
    val score: String,
    val studentId: Int,
    val studentImage: String,
    val studentName: String
)
