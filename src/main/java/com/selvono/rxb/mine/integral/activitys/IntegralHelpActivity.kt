/*
 * Displays the activity_integral_help layout with no listeners, data loading or refresh behaviour.
 * Its only logic is getting a CommonPresenter through Dagger injection.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import javax.inject.Inject

class IntegralHelpActivity:BaseMVPActivity<CommenView,CommonPresenter>(){
    @Inject
    lateinit var mPresenter: CommonPresenter

    override fun mPresenterCreate(): CommonPresenter {
        // The component sets mPresenter here, before the return that follows, because reading an
        // unset lateinit property throws.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresenter

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_help
    }

    override fun setListener() {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {

    }


}
