/*
 * Lists GradeInDialog names in rv_text_only rows. It starts with an empty list, so nothing shows
 * until data is set on the base adapter.
 */
package com.selvono.rxb.new_pages.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.GradeInDialog

class DialogGradeAdapter() : BaseQuickAdapter<GradeInDialog, BaseViewHolder>(
    R.layout.rv_text_only,
    ArrayList()
) {
    override fun convert(helper: BaseViewHolder, item: GradeInDialog) {
        // Every row gets the same grey outline, and no selection state is shown.
        helper.setBackgroundRes(R.id.clRoot, R.drawable.stroke_grey_corner32)
        helper.setText(R.id.tv, item.gradeName.toString())
    }

}
