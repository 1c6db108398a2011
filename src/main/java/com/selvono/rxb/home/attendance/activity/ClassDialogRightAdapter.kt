/*
 * Binds each class name into a row's check view, ticking just the row selected in the owning
 * activity.
 */
package com.selvono.rxb.home.attendance.activity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.login.TeacherSclassVo

/**
 * 班级筛选右边的adapter
 */
class ClassDialogRightAdapter(private val activity: NewAfakeActivity, list: ArrayList<TeacherSclassVo>)
    : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_dialog_conten, list) {
    override fun convert(holder: BaseViewHolder, item: TeacherSclassVo) {
        holder.setText(R.id.check,item.className)
        // Single selection: with checkedClassPosition 2, only the third row is checked and every
        // other row stays unchecked.
        holder.setChecked(R.id.check, activity.checkedClassPosition == holder.position)
    }

}
