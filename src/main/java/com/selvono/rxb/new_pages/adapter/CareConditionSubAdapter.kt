/*
 * Draws one condition chip per Small, with its look chosen by the isSelected flag that
 * CareConditionAdapter's click handler sets.
 */
package com.selvono.rxb.new_pages.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.Small

class CareConditionSubAdapter(
    data: ArrayList<Small>
) : BaseQuickAdapter<Small, BaseViewHolder>(
    R.layout.rv_sub_care_condition,
    data
) {
    override fun convert(helper: BaseViewHolder, item: Small) {
        helper.setText(R.id.tvCondition, item.smallName.toString())
        // Both branches set the text colour and the background, so a recycled view never keeps the
        // previous item's look. Selected chips are white on filled blue, and unselected chips are
        // blue on a blue outline.
        if (item.isSelected) {
            helper.setTextColor(R.id.tvCondition, ColorUtils.getColor(R.color.white))
                .setBackgroundRes(R.id.tvCondition, R.drawable.shape_bgblue_corner32)
        } else {
            helper.setTextColor(R.id.tvCondition, ColorUtils.getColor(R.color.liji_c_blue))
                .setBackgroundRes(R.id.tvCondition, R.drawable.stroke_blue_corner32)
        }
    }

}
