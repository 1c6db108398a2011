/*
 * Lists the students in the student filter dialog by studentName, using the same row layout as
 * DateDialogAdapter, with one checked row chosen by the activity.
 */
package com.selvono.rxb.home.attendance.activity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.attendance.bean.SchoolLeaveStudentBean

/**
 * 学生筛选的adapter
 */
class StudentDialogAdapter(private val activity: NewAfakeActivity, list: ArrayList<SchoolLeaveStudentBean.ReturnValuebean>)
    : MyBaseRecyclerAdapter<SchoolLeaveStudentBean.ReturnValuebean>(R.layout.item_dialog_type, list) {
    override fun convert(holder: BaseViewHolder, item: SchoolLeaveStudentBean.ReturnValuebean) {
        holder.setText(R.id.radio2, item.studentName)
        // A row is checked only when checkedStudetnPosition equals its adapter position, so at
        // most one row is ticked.
        holder.setChecked(R.id.radio2, activity.checkedStudetnPosition == holder.adapterPosition)
    }

}
