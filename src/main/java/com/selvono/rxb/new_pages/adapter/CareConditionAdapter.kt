/*
 * Shows condition groups, each with a title and a nested four-column grid of its Small entries
 * drawn by CareConditionSubAdapter. Tapping an entry makes it the only selected entry in its
 * group. The group, the entry and the sub-adapter are then passed to the callback f, and the grid
 * is redrawn.
 */
package com.selvono.rxb.new_pages.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.CareConditionResponseModelItem
import com.selvono.rxb.new_pages.model.Small

class CareConditionAdapter(
    var oContext: Context,
    data: ArrayList<CareConditionResponseModelItem>,
    var f: (CareConditionResponseModelItem, Small, CareConditionSubAdapter) -> Unit
) :
    BaseQuickAdapter<CareConditionResponseModelItem, BaseViewHolder>(
        R.layout.rv_care_condition,
        data
    ) {
    override fun convert(helper: BaseViewHolder, item: CareConditionResponseModelItem) {
        helper.setText(R.id.tvGroupTitle, item.bigName.toString())
        // A new sub-adapter is built on every bind, and it shares item.smallList, so flag changes
        // made in the click handler show up in it.
        val adapter = CareConditionSubAdapter(item.smallList)
        adapter.setOnItemClickListener { _, _, position ->
            for (sm in item.smallList) {
                sm.isSelected = false
            }
            // The loop above has just cleared every flag, so this toggle always leaves the tapped
            // entry selected.
            item.smallList[position].isSelected = !item.smallList[position].isSelected
            f(item, item.smallList[position], adapter)
            adapter.notifyDataSetChanged()
        }
        helper.getView<RecyclerView>(R.id.rvConditionContent).apply {
            layoutManager = GridLayoutManager(oContext, 4)
            this.adapter = adapter
        }
    }
}
