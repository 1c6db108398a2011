/*
 * Holds untyped record rows, title entries and the total page count.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

data class FindWriteRecordListReturnValue(
    val record: List<List<Any>>,
    val title: List<FindWriteRecordListTitle>,
    val totalPages: Int
)
