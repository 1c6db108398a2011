/*
 * A full-width centered dialog holds one video player. showDialog releases whatever the player
 * held, points it at the given URL and loads a thumbnail from the same URL with Glide. The player
 * is lateinit and looked up in initView, so showDialog works only after initView has run.
 */
package com.selvono.rxb.home.yiQingFenXi.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.jixiao.BaseDialog
import com.xiaochao.lcrapiddeveloplibrary.Video.JCVideoPlayerStandard

class DialogVideoFile : BaseDialog {
    lateinit var rv_file_list: RecyclerView
     lateinit var pictureMyBaseRecyclerAdapter: MyBaseRecyclerAdapter<MonitorFile>
    var pictures: MutableList<MonitorFile> = ArrayList()
     lateinit var videoPlayr: JCVideoPlayerStandard
    /**
     * Transparent background and full screen width, centered with no vertical offset, as for the
     * file-list dialog.
     */
    constructor(context: Context) : super(context) {
        val window = window
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        val m = DisplayMetrics()
        window?.windowManager?.defaultDisplay?.getMetrics(m)
        params?.run {
            width = m.widthPixels
            gravity = Gravity.CENTER
            if (gravity == Gravity.CENTER) {
                y = 0
            }
        }
        window.attributes = params
    }

    override fun initView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_video_layout, null)
        //初始化控件
        videoPlayr=  view.findViewById(R.id.jc_video_list_item_player_video_report)
        return view
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    fun showDialog(videoUrl:String){
        // Releasing first stops any earlier video before the player is set up again.
        if (videoPlayr!=null)videoPlayr.release()
        // The player gets the URL with an empty title.
        videoPlayr.setUp(videoUrl,"")
        // The application context keeps the thumbnail request independent of the dialog.
        // DiskCacheStrategy.ALL caches both the fetched and transformed image, and the placeholder
        // shows until loading finishes.
        Glide.with(context.applicationContext)
                .load(videoUrl)
                .apply(RequestOptions()
                        .fitCenter()
                        .placeholder(R.mipmap.main_mini_m)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(videoPlayr?.thumbImageView!!)
    }
}
