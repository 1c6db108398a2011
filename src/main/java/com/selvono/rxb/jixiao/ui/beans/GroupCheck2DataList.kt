/*
 * Holds one page's mutable list of GroupCheck2Data items alongside the total page count.
 */
package com.selvono.rxb.jixiao.ui.beans

data class GroupCheck2DataList(
    var listVo: MutableList<GroupCheck2Data>,
    var totalPages: Int,
)
