/*
 * Holds a group's id, name and ratings as the one child that ReturnValue builds for its group;
 * ReturnValue may later overwrite the id and refill the list. It is shown as a TYPE_LEVEL_1 row.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.home.BanJiPingFen.adapter.BanJiPingFenDetailAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.AbstractExpandableItem

data class ReturnValueSub(
    var bigCompareId: Int,
    var bigCompareName: String,
    val ratingList: MutableList<RatingListBean>
) : AbstractExpandableItem<Any>(), MultiItemEntity {
    override fun getItemType(): Int {
        return BanJiPingFenDetailAdapter.TYPE_LEVEL_1
    }

    override fun getLevel(): Int {
        return 1
    }
}
