/*
 * Binds grade headings and class rows like the multi-choice adapter, but it keeps one selected
 * adapter position instead of a flag on each item. Selecting a row rebinds only the old and new
 * rows, so at most one radio button is checked.
 */
package com.selvono.rxb.login.register

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R

class SingleChooseClassAdapter(data: MutableList<SingleChooseSchoolMessage>) :
    BaseSectionQuickAdapter<SingleChooseSchoolMessage, BaseViewHolder>(
        R.layout.item_class_layout,
        R.layout.item_grade_layout,
        data
    ) {

    override fun convertHead(helper: BaseViewHolder?, item: SingleChooseSchoolMessage?) {
        helper?.setText(R.id.title, item?.gradeName)
    }


    override fun convert(helper: BaseViewHolder?, item: SingleChooseSchoolMessage?) {
        helper?.setText(R.id.radio2, item?.t?.className)
        // The check is worked out by position, so a row that binds while checkedPosition is -1 is
        // never checked.
        helper?.setChecked(R.id.radio2, helper.adapterPosition == checkedPosition)
    }

    /**
     * Holds -1 when nothing is selected, and otherwise an adapter position, which counts heading
     * rows as well as class rows.
     */
    var checkedPosition = -1;

    fun getCheckedPostion(): Int {
        return checkedPosition
    }

    /**
     * For example, moving from 1 to 3 rebinds row 1 as unchecked and row 3 as checked. Passing the
     * current value does nothing.
     */
    fun setCheckedPositon(newPosition: Int) {
        if (checkedPosition != newPosition) {
            val oldPosition = checkedPosition
            checkedPosition = newPosition
            notifyItemChanged(oldPosition)
            notifyItemChanged(checkedPosition)
        }
    }


}
