/*
 * Binds each AllFunctionsSection row of the all-functions list by putting the menu name into
 * tv_name and loading the menu image with Glide.
 */
package com.selvono.rxb.home

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R

class AllFunctionsAdapter(data:List<AllFunctionsSection>) : BaseQuickAdapter<AllFunctionsSection,BaseViewHolder>(R.layout.item_all_functions_item, data){

    override fun convert(helper: BaseViewHolder, item: AllFunctionsSection) {
        val t=item.t
        // When t is null, neither text nor image is set for that row.
        if (t!=null){
            helper.setText(R.id.tv_name,t.menuName)
            val requestOptions= RequestOptions().centerCrop().placeholder(R.mipmap.main_mini_m).diskCacheStrategy(DiskCacheStrategy.ALL)
            // Glide uses the application context. The image is center-cropped, shows main_mini_m
            // until it loads, and is cached on disk with DiskCacheStrategy.ALL.
            Glide.with(mContext.applicationContext)
                    .load(t.menuImage)
                    .apply(requestOptions)
                    .into(helper.getView<ImageView>(R.id.image))
        }
    }
}
