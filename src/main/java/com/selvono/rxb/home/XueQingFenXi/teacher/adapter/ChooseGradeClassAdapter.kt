/*
 * Lists class rows grouped under grade headers and keeps at most one class row checked, tracked by
 * its adapter position. The click listener set in init moves checkedPosition and redraws the old
 * and new rows. convert then marks a row checked when its position matches, and getCheckedBean
 * returns that row's section, or null while nothing is picked.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.XueQingFenXi.bean.GradeClassSection

class ChooseGradeClassAdapter(data: MutableList<GradeClassSection>) :
    BaseSectionQuickAdapter<GradeClassSection, BaseViewHolder>(
        R.layout.item_subject_type, R
            .layout.item_tabel, data
    ) {
    /**
     * Starts at -1, meaning no class is picked yet, so getCheckedBean returns null until the first
     * tap on a class row.
     */
    private var checkedPosition = -1

    init {

        // The position counts header rows too. Tapping a header leaves the checked position as
        // it is, since a header holds no class.
        setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val oldPosition = checkedPosition
            if (oldPosition != position && !data[position].isHeader) {
                //更新选中位置
                checkedPosition = position
                //刷新旧的和新的位置
                adapter.notifyItemChanged(oldPosition)
                adapter.notifyItemChanged(checkedPosition)
            }
        })
    }

    override fun convert(helper: BaseViewHolder?, item: GradeClassSection?) {
        helper?.setText(R.id.textView, "${item?.t?.className}")
        // Comparing with the holder's own position means only the single matching row is drawn
        // checked after the two notifyItemChanged calls.
        helper?.setChecked(R.id.textView, helper.adapterPosition == checkedPosition)

    }

    override fun convertHead(helper: BaseViewHolder?, item: GradeClassSection?) {
        helper?.setText(R.id.title_Text, item?.header)
    }

    fun getCheckedBean(): GradeClassSection? {
        // The range check covers both the starting -1 and a list that has shrunk below the stored
        // position since the pick.
        return if (checkedPosition in 0 until data.size) data[checkedPosition] else null
    }
}
