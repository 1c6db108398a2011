/*
 * Shows each time filter category's courseTypeName and ticks the rows whose positions are in the
 * activity's checkedDatePosition, so several rows can be checked at once.
 */
package com.selvono.rxb.home.attendance.activity

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.evaluation.bean.DateBean

/**
 * 时间筛选类别的adapter
 */
class DateDialogAdapter(private val activity: NewAfakeActivity, list: ArrayList<DateBean.ReturnValuebean>)
    : MyBaseRecyclerAdapter<DateBean.ReturnValuebean>(R.layout.item_dialog_type, list) {
    override fun convert(holder: BaseViewHolder, item: DateBean.ReturnValuebean) {
        val checkText = holder.getView<CheckedTextView>(R.id.radio2)
        holder.setText(R.id.radio2, item.courseTypeName)
        // A null checkedDatePosition makes the test false and leaves all rows unchecked; with {0,
        // 3}, the first and fourth rows are checked.
        holder.setChecked(R.id.radio2, activity.checkedDatePosition?.contains(holder.adapterPosition) == true)
    }

}
