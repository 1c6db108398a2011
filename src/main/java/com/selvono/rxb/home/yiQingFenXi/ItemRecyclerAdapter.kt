package com.selvono.rxb.home.yiQingFenXi

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R

/**
 * The options of a choice question in the report form: one row per option with its text, the
 * options the question has chosen (parentItem.selectedValues, by row) shown checked. The host
 * changes the choice in its item click listener and redraws the rows.
 */
open class ItemRecyclerAdapter(
        private val parentItem: QuestionnaireDetailReturnValue?,
        data: MutableList<QuestionnaireDetailItem>?
) : BaseQuickAdapter<QuestionnaireDetailItem, BaseViewHolder>(R.layout.item_new_reoprt_for_person_ex, data ?: mutableListOf()) {

    override fun convert(helper: BaseViewHolder?, item: QuestionnaireDetailItem?) {
        helper ?: return
        helper.setText(R.id.TextView, item?.selectValue)
        val checked = parentItem?.selectedValues?.contains(helper.layoutPosition) == true
        helper.setBackgroundRes(R.id.checkTextView,
                if (checked) R.drawable.ic_baseline_check_box_24 else R.drawable.ic_baseline_check_box_outline_blank_24)
    }
}
