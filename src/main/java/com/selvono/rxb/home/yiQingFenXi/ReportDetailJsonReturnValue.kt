/*
 * Holds one report question; getItemType passes selectType through unchanged, with no remapping of
 * values above 4.
 */
package com.selvono.rxb.home.yiQingFenXi

import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

data class ReportDetailJsonReturnValue(
    val mustAnswer: Int,
    val orderRate: Int,
    val questionId: Int,
    val selectType: Int,
    val questionTitle: String,
    val valueList: List<ReportDetailJsonValueList>
) : MultiSectionEntity() {
    override fun getItemType(): Int {
        return selectType
    }
}
