/*
 * One page of EvaluatingDetailData entries together with the total page count.
 */
package com.selvono.rxb.jixiao.ui.beans

data class PinJiaDetails(
    val listVo: List<EvaluatingDetailData>,
    val totalPages: Int
)
