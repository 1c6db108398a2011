/*
 * Hosts PGradeListFragment in an activity with a shown, fully transparent status bar. Dagger
 * injects the presenter in mPresenterCreate, which then returns the injected field, so injection
 * must happen before mPresenter is read. initData puts the fragment into the R.id.content
 * container with a replace transaction. The refresh and listener hooks are empty, and the
 * pull-refresh and state layout IDs are 0.
 */
package com.selvono.rxb.home.my_class.persiden_class

import android.os.Bundle

import androidx.fragment.app.Fragment

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.quadanix.common.R

import javax.inject.Inject

class PGradeListActivity : BaseMVPActivity<CommenView,CommonPresenter>(), CommenView {


    @Inject
    lateinit var mPresenter: CommonPresenter

    /**
     * After initData, mFragment points to this same fragment instance.
     */
    private var homeFragment: PGradeListFragment? = null

    private var mFragment: Fragment? = null

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).getAppCompcoent())
                .build()
                .inject(this)
        return mPresenter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun initData(savedInstanceState: Bundle?) {

        showStatusBar()
        setStatusBarFullTransparent()
        homeFragment = PGradeListFragment.getInstance()
        // replace removes any fragment already in the container, so running initData again still
        // leaves one fragment.
        supportFragmentManager.beginTransaction().replace(R.id.content,homeFragment!!).commit()
        mFragment = homeFragment

    }

    override fun getLayoutId(): Int {

        // The layout comes from the app's R, while R.id.content comes from com.quadanix.common.R.
        return com.selvono.rxb.R.layout.activity_priority
    }

    override fun getPullRefreshLayoutID(): Int {

        return 0
    }

    override fun getStateLayoutID(): Int {

        return 0
    }

    override fun setListener() {

    }

}
