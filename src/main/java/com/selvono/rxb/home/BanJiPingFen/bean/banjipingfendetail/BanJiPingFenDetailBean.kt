/*
 * Holds one row for the detail list: a type name and a total score, shown by the adapter as a
 * TYPE_LEVEL_1 item at expansion level 1.
 */
package com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.home.BanJiPingFen.adapter.BanJiPingFenDetailAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.AbstractExpandableItem

class BanJiPingFenDetailBean(typeName: String, allScore: String) :
    AbstractExpandableItem<BanJiPingFenDetailBean>(), MultiItemEntity {
    var typeName: String = ""
    var allScore: String = ""

    /**
     * The constructor values are copied into mutable properties, so callers can reassign typeName
     * and allScore after the item is built.
     */
    init {
        this.typeName = typeName
        this.allScore = allScore
    }

    override fun getItemType(): Int {
        return BanJiPingFenDetailAdapter.TYPE_LEVEL_1
    }

    override fun getLevel(): Int {
        return 1
    }
}
