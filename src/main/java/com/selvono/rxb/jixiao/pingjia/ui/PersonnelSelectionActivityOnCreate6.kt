/*
 * Recycler adapter for batch rows. Each row shows the item's userName. A row is blue with white
 * text when its uid is in CheckingDetailFragment.selectBatch, and white with black text otherwise.
 */
package com.selvono.rxb.jixiao.pingjia.ui

import android.graphics.Color
import android.widget.LinearLayout
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.pingjia.bean.PingJiaPaiHangBean
import com.selvono.rxb.jixiao.ui.fragment.CheckingDetailFragment
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

/**
 *
 * 批次列表，已选中的项高亮显示
 */
internal class PersonnelSelectionActivityOnCreate6 : BaseRecyclerAdapter<PingJiaPaiHangBean?>(R.layout.pingjia_select_batch_item){
    override fun onBindViewHolder(holder: SmartViewHolder?, model: PingJiaPaiHangBean?, position: Int) {
        val userName = model?.userName
        // A null model or uid becomes the string "null", and that string is what gets looked up in
        // the selection set.
        val uid = model?.uid.toString()
        holder?.text(R.id.tv_pingjia_school_name, "$userName")
        val ll_batch_view: LinearLayout? = holder?.itemView?.findViewById(R.id.ll_batch_view)
        // Both branches set the background and the text colour, so a recycled row never keeps
        // another item's highlight.
        if (CheckingDetailFragment.selectBatch.contains(uid)){
            ll_batch_view?.setBackgroundColor(Color.parseColor("#5FBBE7"))
            holder?.textColorId(R.id.tv_pingjia_school_name, R.color.white_color)
        }else{
            ll_batch_view?.setBackgroundColor(Color.WHITE)
            holder?.textColorId(R.id.tv_pingjia_school_name, R.color.black)
        }
    }
}
