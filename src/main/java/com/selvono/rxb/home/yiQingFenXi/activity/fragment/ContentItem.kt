/*
 * Wraps any value as a list entry of item type 7, shown as its string or empty.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

import com.chad.library.adapter.base.entity.MultiItemEntity

class ContentItem(val mapIt: Any?) : MultiItemEntity {
    override fun getItemType(): Int {
        return 7
    }
    override fun toString(): String {
        return mapIt?.toString()?:""

    }
}
