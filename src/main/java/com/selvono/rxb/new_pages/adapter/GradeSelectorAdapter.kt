/*
 * Grade filter list built from GradeRealmObj entries, each drawn as a chip in rv_class_choose and
 * labelled with gradeName.
 */
package com.selvono.rxb.new_pages.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.realm_table.GradeRealmObj

class GradeSelectorAdapter(data: ArrayList<GradeRealmObj>) :
    BaseQuickAdapter<GradeRealmObj, BaseViewHolder>(R.layout.rv_class_choose, data) {
    override fun convert(helper: BaseViewHolder, item: GradeRealmObj) {
        // isSelected picks filled blue with white text or a grey outline with dark text. Both
        // branches set both properties, so a recycled row never keeps another grade's style.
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
