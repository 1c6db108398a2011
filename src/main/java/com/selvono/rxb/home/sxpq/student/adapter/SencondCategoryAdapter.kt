/*
 * Shows third-level category names grouped under section titles and marks one row as checked by
 * its adapter position.
 */
package com.selvono.rxb.home.sxpq.student.adapter

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.sxpq.bean.AllCategorySection

class SencondCategoryAdapter(data: List<AllCategorySection>) : BaseSectionQuickAdapter<AllCategorySection, BaseViewHolder>(R.layout.item_third_category, R.layout.item_third_category_title, data) {
    /**
     * Compared with each row's adapterPosition in convert; it starts at 0 and nothing in this
     * class changes it.
     */
    private var endRecyclerCheckPosition = 0

    override fun convertHead(helper: BaseViewHolder, item: AllCategorySection) {
        helper.setText(R.id.textView, item.title)
    }

    override fun convert(helper: BaseViewHolder, item: AllCategorySection) {
        val t = item.t
        // Rows whose section holds no category are left unbound.
        if (t != null) {
            helper.setText(R.id.textView, t.thirdCategoryName)
            helper.setChecked(R.id.textView, endRecyclerCheckPosition == helper.adapterPosition)
        }
    }

}
