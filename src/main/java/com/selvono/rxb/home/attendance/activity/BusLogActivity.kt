/*
 * Shows the bus roll-call record screen, setting only its title in initData. The click handler is
 * bound to four ids and closes the screen on back. The presenter comes from the Dagger injection
 * in mPresenterCreate.
 */
package com.selvono.rxb.home.attendance.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent

import javax.inject.Inject

/**
 * describe:校车点名记录
 */
class BusLogActivity : BaseMVPActivity<CommenView,CommonPresenter>() {


    /**
     * Only back has a branch; clicks on select_time, text_done and text_cancle pass through the
     * when with no effect.
     */
    @OnClick(R.id.back, R.id.select_time,R.id.text_done,R.id.text_cancle)
    fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                finish()
            }
        }
    }
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text="校车点名记录"
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    @Inject
    lateinit var mPresenter: CommonPresenter
    override fun setListener() {
    }
    override fun getLayoutId(): Int
        = R.layout.activity_bus_log
    override fun getPullRefreshLayoutID(): Int
        = 0
    override fun getStateLayoutID(): Int
        = 0

    /**
     * Injects this activity through the application's component and returns the presenter set by
     * that injection.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((getApplication() as AppApplication).getAppCompcoent())
            .build()
            .inject(this)
        return mPresenter
    }

}
