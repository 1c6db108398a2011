/*
 * Holds one user's name and head image URL as a list row.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

import com.chad.library.adapter.base.entity.MultiItemEntity

data class NoZeroReportmobileUserListVo(
    val headImageUrl: String,
    val userName: String
):MultiItemEntity{
    override fun getItemType(): Int {
        // Fixed type 8 selects this row's layout in a multi-type adapter.
        return 8
    }
}
