/*
 * Lists class names as buttons, and each button's taps go to the host's child click listener.
 */
package com.selvono.rxb.new_pages.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R

class TeacherChosenClassAdapter(data:ArrayList<String>):BaseQuickAdapter<String,BaseViewHolder>(R.layout.rv_choose_class_teacher,data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.btnChosenClass,item.toString())?.
            addOnClickListener(R.id.btnChosenClass)
    }
}
