/*
 * Represents a top-level group header (TYPE_LEVEL_0) whose child list holds one ReturnValueSub,
 * which carries the group's id, name and ratingList so the adapter can show those ratings beneath
 * the header.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.home.BanJiPingFen.adapter.BanJiPingFenDetailAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.AbstractExpandableItem

data class ReturnValue(
    val bigCompareId: Int,
    var goodFlag: Int,
    val bigName: String,
    val ratingList: MutableList<RatingListBean>,
    val totalScore: String?,
    var returnValueSubList: MutableList<ReturnValueSub>?
) : AbstractExpandableItem<ReturnValueSub>(), MultiItemEntity {
    override fun getItemType(): Int {
        return BanJiPingFenDetailAdapter.TYPE_LEVEL_0
    }

    // Keeps a single child item wrapping ratingList; no children when that list is empty
    override fun getSubItems(): MutableList<ReturnValueSub>? {
        // A null or empty list is replaced with a new ArrayList, so the later !! calls never meet
        // null.
        if (returnValueSubList == null || returnValueSubList?.size == 0) {
            returnValueSubList = ArrayList<ReturnValueSub>()
        }


        if (returnValueSubList?.isEmpty() == true) {
            returnValueSubList?.add(ReturnValueSub(bigCompareId, bigName, ratingList))
        } else if (returnValueSubList?.isNotEmpty() == true && (returnValueSubList!![0].ratingList.size != ratingList.size)) {
            returnValueSubList!!.get(0).bigCompareId = bigCompareId
            returnValueSubList!!.get(0).ratingList.clear()
            returnValueSubList!!.get(0).ratingList.addAll(ratingList)
        }

        // Returns null when the single child has no ratings.
        if (returnValueSubList!!.get(0).ratingList.isEmpty()) {
            return null
        }

        return returnValueSubList
    }

    override fun getLevel(): Int {
        return 1
    }
}
