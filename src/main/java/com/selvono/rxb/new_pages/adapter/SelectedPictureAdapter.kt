/*
 * Shows the user's selected local pictures as thumbnails, each with a delete button whose taps go
 * to the host's child click listener.
 */
package com.selvono.rxb.new_pages.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.R
import com.selvono.rxb.new_pages.utils.GlideUtil

import java.io.File

class SelectedPictureAdapter(data: List<LocalMedia>) :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.rv_post_new_circle_selected_image, data) {

    override fun convert(helper: BaseViewHolder, item: LocalMedia?) {
        var ivSelected = helper.getView<ImageView>(R.id.ivSelectedimg)
        helper.addOnClickListener(R.id.btnDelete)
        // Compressed media is loaded from compressPath; anything else is loaded from its original
        // path.
        if (item?.isCompressed!!){
            GlideUtil.getIntance()?.setLocalImg(File(item.compressPath),ivSelected)
        }else{
            GlideUtil.getIntance()?.setLocalImg(File(item.path),ivSelected)
        }
    }
}
