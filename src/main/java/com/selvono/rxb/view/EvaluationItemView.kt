/*
 * Builds one row, 50dp tall, from an inflated layout and fills its icon, name and content text
 * from the constructor arguments. The trailing indicator and the row click go together: only when
 * hasMore is true is the indicator shown and the callback attached.
 */
package com.selvono.rxb.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.selvono.rxb.R
import com.selvono.rxb.util.DisplayUtils

/**
 * 评价菜单展示除详细评价以外的所有信息
 */
class EvaluationItemView : LinearLayout {

    constructor(
        itemName: String,
        itemContent: String,
        itemIcon: Int,
        context: Context,
        hasMore:Boolean= false,
        clickListener: (() -> Unit) = {}
    ) : super(context) {
        // The layout is inflated without a parent and added with explicit params, so the row is
        // full width and 50dp tall whatever its root element declares.
        val inflate = View.inflate(context, R.layout.item_layout_measure, null)
        addView(
            inflate,
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtils.dp2px(context, 50f)
            )
        )
        val itemEvaDesc = inflate.findViewById<TextView>(R.id.item_eva_desc)
        val itemEvaContent = inflate.findViewById<TextView>(R.id.item_eva_content)
        val itemEvaHasMore = inflate.findViewById<ImageView>(R.id.item_eva_has_more)
        val itemEvaIcon = inflate.findViewById<ImageView>(R.id.item_eva_icon)
        itemEvaIcon.background = context.getDrawable(itemIcon)
        itemEvaDesc.text = itemName
        itemEvaContent.text = itemContent
        if (hasMore) {
            itemEvaHasMore.visibility = View.VISIBLE
            inflate.setOnClickListener { clickListener.invoke() }
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space reserved when it is hidden.
            itemEvaHasMore.visibility = View.INVISIBLE
        }
    }

}
