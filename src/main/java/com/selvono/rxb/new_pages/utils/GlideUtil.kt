/*
 * Loads images through a single lazily created GlideUtil whose RequestManager comes from
 * Glide.with on the application context, so requests follow the application's lifecycle rather
 * than any screen's. Each set method hands a URL, file, bitmap or resource id to that manager and
 * targets an ImageView. Most methods force-unwrap their nullable parameters, so a null throws
 * instead of being skipped. The two callback interfaces only declare success, failure and finish
 * hooks for callers.
 */
package com.selvono.rxb.new_pages.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.selvono.rxb.AppApplication
import jp.wasabeef.glide.transformations.BlurTransformation
import java.io.File
import java.util.ArrayList

/**
 * 描述：Glide的一个帮助类
 */
class GlideUtil private constructor(context: Context) {

    var context: Context
    private val requestManager: RequestManager

    /**
     * 带缩略图请求
     */
    fun setImageUrlWiththumbnail(
        thumbnailSize: Float?,
        imgUrl: String?,
        imageView: ImageView?
    ) {
        // thumbnail(size) first shows the same image loaded at that fraction of its size; for
        // example 0.1f shows it at one tenth until the full load finishes.
        requestManager.load(imgUrl)
            .thumbnail(thumbnailSize!!)
            .into(imageView!!)
    }

    /**
     * 加载本地图片
     *
     * @param file
     * @param imageview
     */
    fun setLocalImg(file: File?, imageview: ImageView?) {
        requestManager.load(file)
            .into(imageview!!)
    }

    fun setImageTransform(url: String, imageView: ImageView) {
        // BlurTransformation(25, 3) blurs with radius 25 after downsampling the bitmap by a factor
        // of 3.
        requestManager.load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(imageView)
    }

    fun setLocalImg(file: Bitmap?, imageview: ImageView?) {
        requestManager.load(file)
            .into(
                imageview!!
            )
    }

    fun setImageWithCache(imageUrl: String?, imageview: ImageView?) {
        // Unlike the other loaders, a null ImageView is skipped here without throwing.
        if (imageview != null) {
            requestManager.load(imageUrl).into(imageview)
        }
    }

    fun setImageResorces(id: Int, imageview: ImageView?) {
        requestManager.load(id).into(imageview!!)
        val rescorces = ArrayList<Any>()
    }


    companion object {
        private var mInstance: GlideUtil? = null


        /*进行获取对象的操作*/
        @Synchronized
        fun getIntance(): GlideUtil { //单例模式
            if (mInstance == null) {
                mInstance = GlideUtil(AppApplication.context)
            }
            return mInstance!!
        }
    }

    init {
        this.context = context
        requestManager = Glide.with(context) //得到一个RequestManager对象

    }

    /**
     * 处理成功回调和失败回调的类
     */
    interface GlideSuccessOrFailCallBack {
        fun onImageSuccess(resource: Drawable?)

        fun onImageFailed()
    }

    /**
     * 没有处理成功回调和失败回调的类
     */
    interface GlideFinishCallBack {
        fun onImageFinsih(resource: Drawable?)
    }
}
