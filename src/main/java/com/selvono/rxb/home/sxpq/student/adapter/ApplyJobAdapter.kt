/*
 * Binds job cards exactly as RecommendJobAdapter does, since its convert override only delegates
 * to the parent implementation without adding anything.
 */
package com.selvono.rxb.home.sxpq.student.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.home.sxpq.bean.RecommendJobVo

class ApplyJobAdapter(itemRecommendJob: Int, mPieData: ArrayList<RecommendJobVo>) : RecommendJobAdapter(itemRecommendJob, mPieData) {
    override fun convert(holder: BaseViewHolder?, item: RecommendJobVo?) {
        super.convert(holder, item)

    }
}
