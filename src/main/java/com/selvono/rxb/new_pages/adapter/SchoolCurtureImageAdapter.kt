/*
 * Shows each PhotoList entry as one image in an rv_image row, handing pictureUrl and the iv view
 * to setImageWithCache on every bind.
 */
package com.selvono.rxb.new_pages.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.model.PhotoList
import com.selvono.rxb.new_pages.utils.GlideUtil

class SchoolCurtureImageAdapter(data: ArrayList<PhotoList>) :
    BaseQuickAdapter<PhotoList, BaseViewHolder>(R.layout.rv_image, data) {
    override fun convert(helper: BaseViewHolder, item: PhotoList) {
        // With the ?. operator, no load happens when getIntance returns null.
        GlideUtil.getIntance()?.setImageWithCache(item.pictureUrl, helper.getView<ImageView>(R.id.iv))
    }

}
