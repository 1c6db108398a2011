/*
 * Binds a sectioned list to two row layouts, registered under view types 0 and 1092. convertHead
 * fills a selectable entry with its name and disables it once the caller's set holds it; convert
 * fills a section row with its header.
 */
package com.selvono.rxb.home.sxpq.teacher.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.collection.ArraySet

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.beans.TargetMaixBean
import com.selvono.rxb.home.sxpq.base.BaseMultiSectionQuickAdapter
import com.selvono.rxb.home.sxpq.base.MultiSectionEntity

class SetShenPiTeacherAdapter(
    data: MutableList<MultiSectionEntity>,
    mSelectedDatas: ArraySet<MultiSectionEntity>
) :
    BaseMultiSectionQuickAdapter<MultiSectionEntity, BaseViewHolder>(data) {

    /**
     * The caller's own set, kept by reference; it is only read, at each bind, so changes appear
     * once rows are rebound.
     */
    private var mSelectedDatas: ArraySet<MultiSectionEntity>

    init {
        // 为不同布局item项设置样式
        addItemType(TYPE_LEVEL_head, R.layout.item_set_shen_pi_teacher_head)
        addItemType(TYPE_LEVEL_Normal, R.layout.item_shen_pi_teacher)
        this.mSelectedDatas = mSelectedDatas
    }

    companion object {
        const val TYPE_LEVEL_head = 0
        const val TYPE_LEVEL_Normal = 1092
    }

    override fun convertHead(helper: BaseViewHolder?, item: MultiSectionEntity?) {
        helper?.addOnClickListener(R.id.linear) //添加子View点击事件
        val isUnselect = !mSelectedDatas.contains(item) // 是否还没被选中
        helper?.getView<View>(R.id.linear)?.isEnabled = isUnselect
        helper?.getView<View>(R.id.iv_image)?.isEnabled = isUnselect
        helper?.getView<View>(R.id.tv_teacher_name)?.isEnabled = isUnselect
        // The item must be a TargetMaixBean or this cast throws.
        helper?.setText(R.id.tv_teacher_name, (item as TargetMaixBean).schoolUserName)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiSectionEntity?) {
        helper?.setText(R.id.tv_head, item?.header)
        // Hides the label only on adapter position 0, so the first row lacks it and every later
        // row shows it.
        helper?.setGone(
            R.id.tv_label,
            helper.adapterPosition == 0
        )

    }


    // Colours the part of the text after the full-width colon
    private fun spanString(oldString: String): SpannableString? {
        val ss = SpannableString(oldString)
        // With no colon, indexOf gives -1, so the span starts at 0 and colours everything; for
        // "ab：cd" it starts at 3, colouring "cd".
        ss.setSpan(
            ForegroundColorSpan(Color.parseColor("#e59a61")),
            oldString.indexOf("：") + 1,
            oldString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return ss

    }
}
