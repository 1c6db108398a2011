/*
 * Multi-type grid adapter for dormitory entries that links three item-type codes to their row
 * layouts. Each entity's type picks one of these layouts. Both binding hooks are left empty, so
 * rows show only what their layouts contain.
 */
package com.selvono.rxb.home.attendance.dormitory

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.sxpq.base.BaseMultiSectionQuickAdapter
import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

/**
 * datas is handed straight to the base adapter as its starting list.
 */
class DormitoryDetatilAdapter(val datas: List<MultiSectionEntity>) : BaseMultiSectionQuickAdapter<MultiSectionEntity, BaseViewHolder>(datas) {

    init {
        addItemType(isTimeDivider, R.layout.item_dormitory_time_divider)
        addItemType(isSingleContent, R.layout.item_dormitory_single_content)
        addItemType(isMultiContent, R.layout.item_dormitory_multi_content)
    }

    /**
     * An item is inflated with a layout only when its type equals one of these codes.
     */
    companion object {
        const val isTimeDivider = 4
        const val isSingleContent = 3
        const val isMultiContent = 1092

    }

    override fun convert(holder: BaseViewHolder, item: MultiSectionEntity) {

    }

    override fun convertHead(holder: BaseViewHolder, item: MultiSectionEntity) {

    }
}
