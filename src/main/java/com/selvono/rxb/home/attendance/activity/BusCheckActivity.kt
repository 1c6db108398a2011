/*
 * Shows the bus roll-call screen with a title and a text button in the title bar that opens
 * BusLogActivity. initData fills in the button's text and colour and makes it visible. Clicks on
 * back close the screen, and the bus_path branch is empty. mPresenterCreate injects the presenter
 * through Dagger and returns it.
 */
package com.selvono.rxb.home.attendance.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent

import javax.inject.Inject

/**
 * describe:校车点名界面
 */
class BusCheckActivity : BaseMVPActivity<CommenView,CommonPresenter>() {


    /**
     * Three ids are bound; only back and text_publish have code in their branches.
     */
    @OnClick(R.id.bus_path,R.id.text_publish,R.id.back)
    fun onClick(view: View){
        when(view.id){
            R.id.back -> {
                finish()
            }
            R.id.text_publish -> {//记录
                Router.newIntent(context).to(BusLogActivity::class.java).launch()
            }
            R.id.bus_path ->{

            }
        }

    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text="校车点名"
        // The shared text_publish view is given its label, colour and visibility here, which makes
        // it the record button on this screen.
        findViewById<TextView>(R.id.text_publish).text="记录"
        findViewById<TextView>(R.id.text_publish).setTextColor(getResources().getColor(R.color.d_background))
        findViewById<TextView>(R.id.text_publish).visibility= View.VISIBLE
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int
        = 0
    /**
     * Set only by the injection in mPresenterCreate; it is read there and nowhere else in this
     * class.
     */
    @Inject
    lateinit var mPresenter: CommonPresenter
    override fun setListener() {
    }
    override fun getLayoutId(): Int
        = R.layout.activity_bus_check
    override fun getStateLayoutID(): Int
        = 0

    /**
     * Gets the component from the application cast to AppApplication, so that cast has to hold for
     * the injection to run.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((getApplication() as AppApplication).getAppCompcoent())
            .build()
            .inject(this)
        return mPresenter
    }

}
