/*
 * Plain class, not a data class, whose code and status are strings and which wraps one
 * PinJiaDetails.
 */
package com.selvono.rxb.jixiao.ui.beans

class MyEvaluatingDataResp(
    val code: String,
    val msg: String,
    val status: String,
    val returnValue: PinJiaDetails
)
