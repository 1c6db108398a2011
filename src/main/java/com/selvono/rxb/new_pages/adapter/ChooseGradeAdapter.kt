/*
 * Draws Grade entries as chips in rv_class_choose with the same styling ChooseClassAdapter uses,
 * but keyed on isSelected and labelled with gradeName.
 */
package com.selvono.rxb.new_pages.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.Grade

class ChooseGradeAdapter(data: ArrayList<Grade>) : BaseQuickAdapter<Grade, BaseViewHolder>(
    R.layout.rv_class_choose,
    data
) {

    override fun convert(helper: BaseViewHolder, item: Grade) {
        // Background and text colour are set in both branches, so a reused row drops the previous
        // grade's state and only this item's flag decides its look.
        if (item.isSelected) {
            helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_bgblue_corner32)
                .setTextColor(R.id.tvContent, ColorUtils.getColor(R.color.white))
        } else {
            helper.setBackgroundRes(R.id.tvContent, R.drawable.stroke_grey_corner32)
                .setTextColor(R.id.tvContent, ColorUtils.getColor(R.color.color_333333))
        }
        helper.setText(R.id.tvContent, item.gradeName)
    }
}
