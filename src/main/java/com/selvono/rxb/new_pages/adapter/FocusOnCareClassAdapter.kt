/*
 * Shows per-class counts in rv_class_focus_on_care rows, with heavyNum, careNum and noCareNum
 * converted to text for their own cells.
 */
package com.selvono.rxb.new_pages.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.Vo

class FocusOnCareClassAdapter(data: ArrayList<Vo>) :
    BaseQuickAdapter<Vo, BaseViewHolder>(R.layout.rv_class_focus_on_care, data) {
    override fun convert(helper: BaseViewHolder, item: Vo) {
        // Class name and classStudentNum are joined, so a class with 45 students shows its name
        // followed by (45).
        helper.setText(R.id.tvGrade, "${item.className}(${item.classStudentNum})")
            .setText(R.id.tvBestStudent, item.heavyNum.toString())
            .setText(R.id.tvHasCared, item.careNum.toString())
            .setText(R.id.tvNoCared, item.noCareNum.toString())
    }

}
