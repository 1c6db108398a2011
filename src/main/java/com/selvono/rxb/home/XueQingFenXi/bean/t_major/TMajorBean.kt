package com.selvono.rxb.home.XueQingFenXi.bean.t_major

/**
 * Response envelope of the subject list.
 */
data class TMajorBean(
    val code: String,
    val msg: String?,
    val returnValue: List<ReturnValue>,
    val status: String
)
