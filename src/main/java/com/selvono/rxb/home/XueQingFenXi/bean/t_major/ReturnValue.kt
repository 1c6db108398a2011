package com.selvono.rxb.home.XueQingFenXi.bean.t_major

/**
 * One subject (major) a teacher teaches or a student takes. tempScore holds the score typed for
 * it on an entry screen; the server does not send it.
 */
data class ReturnValue(
    val majorId: String,
    val majorName: String,
    var tempScore: String?
)
