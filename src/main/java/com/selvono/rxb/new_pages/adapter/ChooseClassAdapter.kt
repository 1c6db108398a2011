/*
 * Shows ClassVo entries as chips in the shared rv_class_choose layout, labelled with className and
 * styled by the isChecked flag.
 */
package com.selvono.rxb.new_pages.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.ClassVo

class ChooseClassAdapter(data: ArrayList<ClassVo>) : BaseQuickAdapter<ClassVo, BaseViewHolder>(
    R.layout.rv_class_choose,
    data
) {
    override fun convert(helper: BaseViewHolder, item: ClassVo) {
        // Each branch sets both the background and the text colour, so a recycled row resets
        // fully. Checked rows get the filled blue shape with white text, and unchecked rows get a
        // grey outline with dark text.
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
