/*
 * Builds a row with a name and a content text from an inflated layout, plus a clickable line view
 * that is shown only for one functionId value.
 */
package com.selvono.rxb.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.selvono.rxb.R

/**
 * 评价菜单展示除详细评价以外的所有信息
 */
class EvaluationItemViewChild : LinearLayout {

    constructor(
        itemName: String, itemContent: String, context: Context,
        functionId:Int = -1,
        clickListener: (() -> Unit) = {}
    ) : super(context) {
        val inflate = View.inflate(context, R.layout.item_layout_measure_child, null)
        // No params are given here, so the inflated row gets the LinearLayout's default params
        // rather than a fixed height.
        addView(inflate)
        val itemEvaDesc = inflate.findViewById<TextView>(R.id.item_eva_desc)
        val itemEvaContent = inflate.findViewById<TextView>(R.id.item_eva_content)
        val itemEvaHasMore = inflate.findViewById<ImageView>(R.id.item_eva_has_more)
        val itemEvaLine = inflate.findViewById<TextView>(R.id.item_eva_line)
        itemEvaDesc.text = itemName
        itemEvaContent.text = itemContent
        itemEvaLine.setOnClickListener {
            clickListener.invoke()
        }
        // The listener is always attached, but only 7 shows the line; the default -1 leaves it
        // GONE, so it takes no space and gets no taps.
        if (functionId == 7)
            itemEvaLine.visibility = View.VISIBLE
        else
            itemEvaLine.visibility = View.GONE
    }

}
