/*
 * Hosts StudentJiangZhuangFragment inside the activity_ts_jiangzhuang layout and leaves all list
 * work to that fragment. Dagger injects CommonPresenter in mPresenterCreate. The refresh hook does
 * nothing, and the pull-to-refresh and state layout hooks return 0, so this class gives the base
 * activity no view ids of its own.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.evaluation.fragment.StudentJiangZhuangFragment
import com.quadanix.common.R
import javax.inject.Inject

class TSJiangZhuangActivity : BaseMVPActivity<CommenView, CommonPresenter>() {

    @Inject lateinit var mPresenter: CommonPresenter
    private var mStudentJiangZhuangFragment: StudentJiangZhuangFragment?=null

    override fun getLayoutId(): Int {
        return com.selvono.rxb.R.layout.activity_ts_jiangzhuang
    }

    /**
     * Left empty because the hosted fragment does its own loading.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    /**
     * Injection must come before returning the lateinit presenter, which would throw if it were
     * read before injection.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // A new fragment instance is created each time initData runs, and the transaction below
        // puts it into the container.
        mStudentJiangZhuangFragment= StudentJiangZhuangFragment()
        // The container id comes from com.quadanix.common.R, while the layout comes from
        // com.selvono.rxb.R. Using replace keeps a single fragment in that container.
        supportFragmentManager.beginTransaction().replace(R.id.content, mStudentJiangZhuangFragment!!).commit()
    }

}
