package com.selvono.rxb.home.yiQingFenXi

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter

/**
 * The questions of the questionnaire being created (SurverReportActivity): one row per question
 * with its title and a delete mark, which reaches the host's child click listener.
 */
class ReportItemAdapter(data: List<QuestionnaireDetailReturnValue?>) :
        MyBaseRecyclerAdapter<QuestionnaireDetailReturnValue?>(R.layout.item_surver_report, data) {

    override fun convert(helper: BaseViewHolder?, item: QuestionnaireDetailReturnValue?) {
        helper?.setText(R.id.tv_title, item?.questionTitle)
        helper?.addOnClickListener(R.id.iv_delete)
    }
}
