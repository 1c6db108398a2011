/*
 * Binds class entries into item_dialog_conten rows for a RecyclerView. The check view gets
 * className as its text and takes its checked state from hasSelected, so that flag decides how
 * each bound row appears.
 */
package com.selvono.rxb.presidenthome.redbag

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.beans.GradeClassBean

class ClassVosAdapter(list: java.util.ArrayList<GradeClassBean.ReturnValuebean.ClassVosbean>) : MyBaseRecyclerAdapter<GradeClassBean.ReturnValuebean.ClassVosbean>(R.layout.item_dialog_conten, list) {
    override fun convert(holder: BaseViewHolder, item: GradeClassBean.ReturnValuebean.ClassVosbean) {
        holder.setText(R.id.check, item.className)
        holder.setChecked(R.id.check, item.hasSelected)
    }

}
