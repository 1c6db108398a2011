/*
 * Binds a sectioned list where each grade heading shows its grade name and each class row shows a
 * class name with a check state read from the item itself. Because each row keeps its own
 * isChecked flag, several rows can be checked at once, and the caller must change the flag and
 * refresh the row.
 */
package com.selvono.rxb.login.register

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R

class MulipleClassItemAdapter(data: MutableList<SingleChooseSchoolMessage>) :
    BaseSectionQuickAdapter<SingleChooseSchoolMessage, BaseViewHolder>(
        R.layout.item_class_layout,
        R.layout.item_grade_layout,
        data
    ) {
    private var isSingleChoice = false

    override fun convertHead(helper: BaseViewHolder?, item: SingleChooseSchoolMessage?) {
        helper?.setText(R.id.title, item?.gradeName)
    }


    override fun convert(helper: BaseViewHolder?, item: SingleChooseSchoolMessage?) {

        helper?.setText(R.id.radio2, item?.t?.className)


        if (item != null) {


            // The checked state comes only from the item, so a recycled row never keeps the check
            // mark of the row it last showed.
            helper?.setChecked(R.id.radio2, item.isChecked)

        }


    }
}
