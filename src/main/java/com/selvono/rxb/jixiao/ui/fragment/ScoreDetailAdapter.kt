/*
 * Binds each EvaluatingDetailData row to the pinjia_item_textview2 layout, showing category name,
 * prefixed score and directory path.
 */
package com.selvono.rxb.jixiao.ui.fragment

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.jixiao.ui.beans.EvaluatingDetailData

internal class ScoreDetailAdapter(list: List<EvaluatingDetailData>) :
    MyBaseRecyclerAdapter<EvaluatingDetailData>(R.layout.pinjia_item_textview2, list) {
    override fun convert(helper: BaseViewHolder?, item: EvaluatingDetailData?) {
        // Nothing binds for a null holder; a null item still binds, and its score line reads as
        // the prefix plus null.
        helper?.let {
            it.setText(R.id.text1, item?.cateName)
            it.setText(R.id.text_score, "分数：" + item?.cateScore)
            it.setText(R.id.text_directory, item?.directoryPath)
        }
    }
}
