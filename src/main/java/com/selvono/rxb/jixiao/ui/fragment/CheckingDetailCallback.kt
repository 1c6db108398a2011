package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.selvono.rxb.jixiao.ui.beans.EvaluatingDetailData

/**
 * Fills the intent of the "checking_detail" page (评价详情) for the item shown in
 * JxEvaluatingDetailRuleFragment: the item (its cateId is the rate id) of the teacher mobileId.
 */
class CheckingDetailCallback(
    private val data: EvaluatingDetailData?,
    private val fragment: JxEvaluatingDetailRuleFragment
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val bundle = Bundle()
        val rateId = data?.cateId ?: 0
        bundle.putInt("checkRateId", rateId)
        bundle.putInt("mobileId", fragment.mobileId)
        bundle.putInt("applyMobileId", fragment.mobileId)
        // the details of an item of one's own evaluation are asked for by rate and teacher
        bundle.putInt("index", 3)
        bundle.putString("rateId", rateId.toString())
        bundle.putString("evaluationUid", fragment.evaluationUid.toString())
        bundle.putString("detailsData", Gson().toJson(data))
        intent.putExtras(bundle)
    }
}
