/*
 * Shows one picture from a URL. initData reads the "url" extra and loads it into the screen's
 * ImageView with Glide. The image is center-cropped, a placeholder is shown while loading, and
 * everything is disk-cached. Both the back button and a tap on the picture close the screen. The
 * injected CommonPresenter is handed to the base class from mPresenterCreate and is not otherwise
 * used here.
 */
package com.selvono.rxb.home.BanJiPingFen.activitys

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import android.widget.ImageView
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import javax.inject.Inject

class PicDetailActivity : BaseMVPActivity<CommenView, CommonPresenter>() {

    @Inject
    lateinit var mPresent: CommonPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_pic_detail
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Injection must run here because mPresent is lateinit and is returned straight away.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((application as AppApplication).getAppCompcoent())
            .build()
            .inject(this)
        return mPresent
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            finish()
        }

        // Tapping anywhere on the picture also closes the screen.
        findViewById<ImageView>(R.id.imageView).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("url")
        val options = RequestOptions().centerCrop()
            .placeholder(R.drawable.lapprove).diskCacheStrategy(DiskCacheStrategy.ALL)
        // A null or empty URL starts no load, so the ImageView keeps whatever its layout gives it.
        if(!TextUtils.isEmpty(url)){
            Glide.with(context.applicationContext)
                .load(url)
                .apply(options)
                .into(findViewById<ImageView>(R.id.imageView))
        }
    }

}
