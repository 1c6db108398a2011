/*
 * Binds a sectioned list of teacher classes. Headings show a section title, and each row is either
 * an empty slot that invites the user to pick a class or a chosen class with an optional delete
 * button. Row clicks are reported through child click listeners, on the class name for empty slots
 * and on the delete view for filled ones.
 */
package com.selvono.rxb.login.register.activity

import android.text.TextUtils

import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.login.register.beas.TeacherPowerSection

/**
 * When deleteAble is false, the delete button stays hidden on filled rows.
 */
class HTeacherClassAdapter(data: MutableList<TeacherPowerSection>, val deleteAble: Boolean = true) :
    BaseSectionQuickAdapter<TeacherPowerSection, BaseViewHolder>(
        R.layout.item_teacher_class,
        R.layout.item_all_functions, data
    ) {

    override fun convertHead(helper: BaseViewHolder, item: TeacherPowerSection) {
        helper.setText(com.necer.R.id.title, item.header)
    }

    override fun convert(helper: BaseViewHolder, item: TeacherPowerSection) {

        val className = item.t?.className

        // A null or empty className marks an empty slot. That row shows a prompt, hides delete,
        // and makes only the class name clickable.
        if (TextUtils.isEmpty(className)) {
            helper.setText(R.id.className, "点击选择班级")
            helper.setGone(R.id.deleteView, false)
            helper.addOnClickListener(R.id.className)
        } else {
            // In this library setGone takes a visible flag, so true shows the delete button and
            // false removes it from the layout.
            helper.setGone(R.id.deleteView, deleteAble)
            helper.addOnClickListener(R.id.deleteView)
            helper.setText(R.id.className, className)
        }

    }
}
