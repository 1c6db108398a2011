/*
 * Pairs a condition string with an integer measure type, compared by value.
 */
package com.selvono.rxb.home.yiQingFenXi

data class ReportItemDetailCondition(
        val conditionValue: String,
        val measureType: Int
)
