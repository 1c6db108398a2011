/*
 * Lists class names with two row layouts, chosen by each item's type: 0 and 1 map to two text-view
 * layouts, and both bind className to tt_bjmz.
 */
package com.selvono.rxb.mine

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.selvono.rxb.R
import com.selvono.rxb.login.TeacherSclassVo

class MyClassAdapter(data: ArrayList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity?, BaseViewHolder?>(data) {

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // Every item is cast to TeacherSclassVo, so the data list must hold only that type or the
        // cast throws.
        helper?.setText(R.id.tt_bjmz, (item as TeacherSclassVo).className)
    }

    init {
        addItemType(0, R.layout.item_textview_1)
        addItemType(1, R.layout.item_textview_)
    }
}
