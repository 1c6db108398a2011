/*
 * Renders a grade's class entries as rows of item_dialog_conten, with one check view per row
 * showing both the name and the selection.
 */
package com.selvono.rxb.presidenthome.message

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.beans.GradeClassBean

class ClassDialogItemAdapter(list: ArrayList<GradeClassBean.ReturnValuebean.ClassVosbean>)
    :MyBaseRecyclerAdapter<GradeClassBean.ReturnValuebean.ClassVosbean>(R.layout.item_dialog_conten, list){
    override fun convert(helper: BaseViewHolder, item: GradeClassBean.ReturnValuebean.ClassVosbean) {
        helper.setText(R.id.check,item.className)
        // Reads hasSelected on every bind, so a changed flag shows only after the row is bound
        // again.
        helper.setChecked(R.id.check,item.hasSelected)
    }
}
