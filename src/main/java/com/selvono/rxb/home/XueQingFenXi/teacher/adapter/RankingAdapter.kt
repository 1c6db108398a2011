/*
 * Supplies the avatar views and image loading for a CoverAdapter that shows ranking faces.
 * generateImageView makes each slot an OvalImageView whose border color comes from colorStr.
 * onDisplayImage turns the bound item into an image source and loads it into that view with Glide.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selvono.rxb.R
import com.selvono.rxb.home.XueQingFenXi.bean.t_class_ranking.Student
import com.selvono.rxb.home.XueQingFenXi.view.CoverAdapter
import com.selvono.rxb.view.OvalImageView

/**
 * 排名头像
 */
class RankingAdapter(rankingColor: String) : CoverAdapter<Any>(rankingColor) {


    override fun generateImageView(context: Context): ImageView {
        val imageView = OvalImageView(context)
        // Color.parseColor throws IllegalArgumentException when colorStr is not a color string it
        // understands, such as "#FF8800".
        imageView.setBorderColor(Color.parseColor(colorStr))
        imageView.isClickable = false
        return imageView
    }

    override fun onDisplayImage(context: Context?, imageView: ImageView?, t: Any?) {
        // Items may be Student objects or plain URL strings. Any other type falls back to an empty
        // string, which shows the default avatar.
        val defaultAvatarUrl = when (t) {
            is Student -> t.studentImage
            is String -> t
            else -> ""
        }
        // When either the view or the context is null, nothing is loaded and the view keeps
        // whatever it showed before.
        if (imageView != null) {
            if (context != null) {
                // TextUtils.isEmpty treats null and "" alike, so a Student without an image path
                // also gets the bundled default avatar.
                if (TextUtils.isEmpty(defaultAvatarUrl)) {
                    Glide.with(context).load(R.mipmap.main_mini_m)
                        .apply(
                            RequestOptions().centerCrop().placeholder(R.drawable.lapprove)
                                .error(
                                    R
                                        .drawable
                                        .ic_state_error
                                ).diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView)
                } else {
                    // Both branches use the same options: center-crop, a placeholder while
                    // loading, an error drawable on failure, and DiskCacheStrategy.ALL, which
                    // caches both the source image and the transformed image on disk.
                    Glide.with(context).load(defaultAvatarUrl)
                        .apply(
                            RequestOptions().centerCrop().placeholder(R.drawable.lapprove)
                                .error(
                                    R
                                        .drawable
                                        .ic_state_error
                                ).diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(imageView)
                }
            }


        }
    }
}
