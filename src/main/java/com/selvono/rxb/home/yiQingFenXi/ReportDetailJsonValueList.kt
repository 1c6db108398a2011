/*
 * Holds an integer id with its string value; equality compares both fields.
 */
package com.selvono.rxb.home.yiQingFenXi

data class ReportDetailJsonValueList(
        val selectValueId: Int,
        val selectValue: String
)
