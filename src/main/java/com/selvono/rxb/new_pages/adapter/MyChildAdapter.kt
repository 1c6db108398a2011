/*
 * Fills rv_my_child rows from ParentSclassVo records with the student name, studentMobileId, head
 * teacher, grade with class and school. A head image is loaded through GlideUtil when a URL
 * exists.
 */
package com.selvono.rxb.new_pages.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.new_pages.utils.GlideUtil

class MyChildAdapter(data: ArrayList<ParentSclassVo>) :
    BaseQuickAdapter<ParentSclassVo, BaseViewHolder>(R.layout.rv_my_child, data) {
    override fun convert(helper: BaseViewHolder, item: ParentSclassVo) {
        helper.setText(R.id.tvName, item.studentName.toString())
            .setText(R.id.tvPhone, item.studentMobileId.toString())
            .setText(R.id.tvPhoneNo, "班主任:" + item.headTeacherName)
            .setText(R.id.tvGrade, item.gradeName + item.className)
            .setText(R.id.tvSchool, item.schoolName.toString())

        // Image loading is skipped for null or empty URLs.
        if (item.headImageUrl != null && item.headImageUrl != "") {
            GlideUtil.getIntance()?.setImageWithCache(item.headImageUrl, helper.getView<ImageView>(R.id.rivImage))
        }

    }

}
