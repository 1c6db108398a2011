/*
 * Draws SchoolCurtureCategory tabs in rv_school_curture_category, switching icon, outline and text
 * colour by isChecked. Each item carries its own checked and unchecked icon resources.
 */
package com.selvono.rxb.new_pages.adapter

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.fragment.SchoolCurtureCategory

class SchoolCurtureCategoryAdapter(data: ArrayList<SchoolCurtureCategory>) :
    BaseQuickAdapter<SchoolCurtureCategory, BaseViewHolder>(R.layout.rv_school_curture_category, data) {
    override fun convert(helper: BaseViewHolder, item: SchoolCurtureCategory) {
        // Checked items get icChecked, a blue outline and blue text, and unchecked items get
        // icUnChecked, a grey outline and grey text. Every branch sets all three, so reused rows
        // stay consistent.
        if (item.isChecked) {
            helper.setImageResource(R.id.iv, item.icChecked)
                .setBackgroundRes(R.id.view, R.drawable.stroke_blue_corner32)
                .setTextColor(R.id.tv, ColorUtils.getColor(R.color.liji_c_blue))
        } else {
            helper.setImageResource(R.id.iv, item.icUnChecked)
                .setBackgroundRes(R.id.view, R.drawable.stroke_grey_corner32)
                .setTextColor(R.id.tv, ColorUtils.getColor(R.color.text_gray))
        }
        helper.setText(R.id.tv, item.title)
    }
}
