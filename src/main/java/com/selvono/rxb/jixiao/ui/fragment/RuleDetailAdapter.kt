package com.selvono.rxb.jixiao.ui.fragment

import android.widget.TextView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.ui.beans.EvaluatingDetailData
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

/**
 * The row of evaluation items of a rule (JxEvaluatingDetailRuleFragment): each item's name, the
 * one the fragment shows (itemSelectposition) selected.
 */
class RuleDetailAdapter(
    private val fragment: JxEvaluatingDetailRuleFragment,
    data: List<EvaluatingDetailData>
) : BaseRecyclerAdapter<EvaluatingDetailData>(data, R.layout.item_textview) {

    override fun onBindViewHolder(holder: SmartViewHolder, model: EvaluatingDetailData, position: Int) {
        val textView = holder.itemView as TextView
        textView.text = model.cateName
        textView.isSelected = position == fragment.itemSelectposition
    }
}
