/*
 * Holds one dated rating record with its total, rating and deduction scores and the ids that tie
 * it to a class rating and a small comparison item, shown as a level-1 row in the detail adapter.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.home.BanJiPingFen.adapter.BanJiPingFenDetailAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.AbstractExpandableItem

data class RatingListBean(
    val createDateStr: String,
    val sumScore: String,//合计
    val avgScore: String,//评分
    val tScore: String,//扣分
    val ratingMobileId: Int,
    val classRatingId: String,
    val smallCompareId: String,
    val smallCompareName: String
) : AbstractExpandableItem<Any>(), MultiItemEntity {
    override fun getItemType(): Int {
        return BanJiPingFenDetailAdapter.TYPE_LEVEL_1
    }

    override fun getLevel(): Int {
        return 1
    }
}
