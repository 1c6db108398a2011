/*
 * Binds each HonorBean of the home honor list to item_home_honor by showing the student name and
 * loading studentPic into image_pic with Glide.
 */
package com.selvono.rxb.home

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.home.evaluation.bean.HonorBean

/**
 * 首页荣誉列表使用的adapter
 */

class HomeHonorAdapter(private val fragment: HomeFragment, list: ArrayList<HonorBean>) : MyBaseRecyclerAdapter<HonorBean>(R.layout.item_home_honor, list) {

    override fun convert(helper: BaseViewHolder, item: HonorBean) {
        helper.setText(R.id.tv_name, item.studentName)
        val url = item.studentPic
        val options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.renxingbao_tubiao)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        // The Glide context comes from the owning fragment, and requireContext throws if that
        // fragment is not attached when a row binds. The placeholder shows until the picture
        // loads, and DiskCacheStrategy.ALL keeps it in the disk cache.
        Glide.with(fragment.requireContext().applicationContext)
                .load(url)
                .apply(options)
                .into(helper.getView<View>(R.id.image_pic) as ImageView)
    }
}
