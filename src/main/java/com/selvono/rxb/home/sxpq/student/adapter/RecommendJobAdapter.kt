/*
 * Binds a recommended-job card: title, salary, a location line, company, date and a flow of
 * benefit tags. The open convert method lets subclasses such as ApplyJobAdapter reuse this
 * binding.
 */
package com.selvono.rxb.home.sxpq.student.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.sxpq.bean.RecommendJobVo
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

open class RecommendJobAdapter(layoutResId: Int, data: List<RecommendJobVo?>?) :
        MyBaseRecyclerAdapter<RecommendJobVo>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder?, item: RecommendJobVo?) {
        // Only salary and date get fallbacks here (无 and -). A null job name, company or location
        // part prints as null.
        holder?.setText(R.id.tv_job_company, item?.jobName.toString())
        holder?.setText(R.id.tv_salary, "${item?.salary ?: "无"}/月")
        holder?.setText(R.id.tv_address, "${item?.positionProvince}|${item?.positionCity}|${item?.education}")
        holder?.setText(R.id.tv_company_name, "${item?.companyName}".toString())
        holder?.setText(R.id.tv_time, "${item?.createDateStr ?: "-"}".toString())
        //item为后台返回的数据
        if (item?.benefits != null) {
            val datas = item.benefits?.split(",")
            val adapter = object : TagAdapter<String>(datas) {
                override fun getView(parent: FlowLayout, position: Int, returnValuebean: String): View {
                    val tv_flow = LayoutInflater.from(mContext)
                            .inflate(R.layout.item_job_benefits, null) as TextView
                    tv_flow.text = returnValuebean
                    return tv_flow
                }
            }
            holder?.getView<TagFlowLayout>(R.id.tag)?.adapter = adapter
        } else {
            holder?.getView<TagFlowLayout>(R.id.tag)?.adapter = object : TagAdapter<String>(emptyList<String>()) {
                override fun getView(parent: FlowLayout, position: Int, returnValuebean: String): View =
                        LayoutInflater.from(mContext).inflate(R.layout.item_job_benefits, null)
            }
        }
    }
}
