/*
 * Binds each MasterVerifyData into the item_textview2 layout as one line showing the team name
 * followed by its member count in parentheses.
 */
package com.selvono.rxb.jixiao.ui.fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.jixiao.ui.beans.MasterVerifyData

class GroupCheckAdapter(list: List<MasterVerifyData>?) : MyBaseRecyclerAdapter<MasterVerifyData>(R.layout.item_textview2, list) {
    override fun convert(holder: BaseViewHolder?, item: MasterVerifyData?) {
        // A null item shows the literal text null in both places.
        holder?.setText(R.id.text,"${item?.teamName} (${item?.teamNum}人)")
    }
}
