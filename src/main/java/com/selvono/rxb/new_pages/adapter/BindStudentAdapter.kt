/*
 * Fills each rv_bind_student row from a FindStudentResponseModel with the student name, the class
 * name and, when one is available, the head image loaded through GlideUtil.
 */
package com.selvono.rxb.new_pages.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.FindStudentResponseModel
import com.selvono.rxb.new_pages.utils.GlideUtil

/**
 * 绑定家长-选择学生
 */
class BindStudentAdapter(data: ArrayList<FindStudentResponseModel>) :
    BaseQuickAdapter<FindStudentResponseModel, BaseViewHolder>(R.layout.rv_bind_student, data) {
    override fun convert(helper: BaseViewHolder, item: FindStudentResponseModel) {
        helper.setText(R.id.tvName, item.studentName)
            .setText(R.id.tvGrade, item.className)
        // Null and empty URLs are both skipped, so no image load starts for a student without a
        // head image.
        if (item.headImageUrl != null && item.headImageUrl!="") {
            GlideUtil.getIntance()?.setImageWithCache(item.headImageUrl, helper.getView<ImageView>(R.id.rivImage))
        }
    }


}
