/*
 * Shows a sectioned contact list built from the sections passed to the constructor. Header
 * sections show their header text in one layout. Other entries show a person's name, round avatar
 * and checked state in another layout.
 */
package com.selvono.rxb.home.yiQingFenXi.adapter

import android.widget.ImageView
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.home.yiQingFenXi.YiQingContactSection

class YiQingContactAdapter(data: List<YiQingContactSection>) :
        BaseSectionQuickAdapter<YiQingContactSection, BaseViewHolder>(R.layout.item_yi_qing_contact, R.layout.item_all_functions, data) {

    override fun convertHead(helper: BaseViewHolder, item: YiQingContactSection) {
        // Called for header sections; only the header string is shown.
        helper.setText(R.id.title, item.header)
    }

    override fun convert(helper: BaseViewHolder, item: YiQingContactSection) {
        val mShinnWatchFeedBackItem = item.t
        // An entry with no payload leaves the row's views as they are.
        if (mShinnWatchFeedBackItem != null) {
            helper.setText(R.id.item_all_feture_title_name_tv, mShinnWatchFeedBackItem.userName)
            ILFactory.getLoader().loadCircle(mShinnWatchFeedBackItem.headImageUrl, helper.getView(R.id.image), ILoader.Options.defaultMipOptions().scaleType(ImageView.ScaleType.CENTER_CROP))
            // One isChecked flag drives both the btn1 background and the name view's checked
            // state, so they match on every bind.
            helper.setBackgroundRes(R.id.btn1, if (mShinnWatchFeedBackItem.isChecked) R.drawable.bg_yi_qing_item_checked else R.drawable.bg_yi_qing_item_nomal)
            helper.setChecked(R.id.item_all_feture_title_name_tv, mShinnWatchFeedBackItem.isChecked)
        }
    }


}
