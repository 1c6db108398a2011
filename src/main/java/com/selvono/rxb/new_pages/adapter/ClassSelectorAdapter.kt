/*
 * Class filter list that turns each ClassVoRealmObj into a chip in rv_class_choose, labelled with
 * className and styled from its isChecked flag.
 */
package com.selvono.rxb.new_pages.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.realm_table.ClassVoRealmObj

/**
 * 班级筛选
 */
class ClassSelectorAdapter(data: ArrayList<ClassVoRealmObj>) :
    BaseQuickAdapter<ClassVoRealmObj, BaseViewHolder>(R.layout.rv_class_choose, data) {
    override fun convert(helper: BaseViewHolder, item: ClassVoRealmObj) {
        // Checked rows get the filled blue shape and white text, and other rows get a grey outline
        // and dark text. Setting both properties in every branch keeps recycled rows from showing
        // a stale selection.
        if (item.isChecked) {
            helper.setBackgroundRes(R.id.tvContent, R.drawable.shape_bgblue_corner32)
                ?.setTextColor(R.id.tvContent, ColorUtils.getColor(R.color.white))
        } else {
            helper.setBackgroundRes(R.id.tvContent, R.drawable.stroke_grey_corner32)
                ?.setTextColor(R.id.tvContent, ColorUtils.getColor(R.color.color_333333))
        }
        helper.setText(R.id.tvContent, item.className)
    }
}
