/*
 * Represents a top-level header row in an expandable multi-type list: it holds three display
 * strings and, through AbstractExpandableItem, child entries of type BanJiPingFenDetailBean?.
 */
package com.selvono.rxb.home.BanJiPingFen.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.home.BanJiPingFen.adapter.BanJiPingFenDetailAdapter
import com.selvono.rxb.home.BanJiPingFen.bean.banjipingfendetail.BanJiPingFenDetailBean

class BanJiPingFenDetailGroup : AbstractExpandableItem<BanJiPingFenDetailBean?>,
    MultiItemEntity {

    /**
     * Property initializers run before this body, so the empty defaults are always replaced by
     * these arguments.
     */
    constructor(typeName: String, allScore: String, deFen: String) {
        this.typeName = typeName
        this.allScore = allScore
        this.deFen = deFen
    }

   public var typeName: String = ""
    public var allScore: String = ""
    public var deFen: String = ""


    /**
     * Returns the adapter's level-0 type constant, so the adapter renders this object as a group
     * header.
     */
    override fun getItemType(): Int {
        return BanJiPingFenDetailAdapter .TYPE_LEVEL_0
    }

    override fun getLevel(): Int {
        return 0
    }
}
