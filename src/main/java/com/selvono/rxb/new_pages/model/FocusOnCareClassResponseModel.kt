/*
 * A plain data holder with a Vo list, integer counts and page totals.
 */
package com.selvono.rxb.new_pages.model

data class FocusOnCareClassResponseModel(
    var heavyCount: Int,
    var listVo: ArrayList<Vo>,
    var noCareNum: Int,
    var sums: Int,
    var totalNums: Int,
    var totalPages: Int
)
