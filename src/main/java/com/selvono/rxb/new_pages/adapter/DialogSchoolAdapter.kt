/*
 * Lists SchoolBranch names in rv_text_only rows, starting from an empty list, and highlights any
 * branch flagged as selected.
 */
package com.selvono.rxb.new_pages.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.SchoolBranch

class DialogSchoolAdapter() : BaseQuickAdapter<SchoolBranch, BaseViewHolder>(
    R.layout.rv_text_only,
    ArrayList()
) {
    override fun convert(helper: BaseViewHolder, item: SchoolBranch) {
        // The grey outline is applied first as the default, so a reused row loses an earlier
        // highlight before the selected check overrides it.
        helper.setBackgroundRes(R.id.clRoot, R.drawable.stroke_grey_corner32)
        if(item.isSelected){
            helper.setBackgroundRes(R.id.clRoot, R.drawable.stroke_grey_bgblue_corner32)
        }
        helper.setText(R.id.tv, item.branchName.toString())
    }

}
