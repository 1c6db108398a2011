/*
 * Hosts two child fragments, NewReciveFragment and NewMessageFragment, in R.id.content and
 * switches between them by hiding one and showing the other. initData creates both but adds only
 * the receive fragment, which becomes mFragment. updateData maps an IdType ordinal to a fragment,
 * and switchFragment adds that fragment on first use or just shows it afterwards. Switching needs
 * initData to have run first, because switchFragment hides mFragment with !!.
 */
package com.selvono.rxb.home.chat

import android.os.Bundle
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.mvp.layout.XFragment
import com.selvono.rxb.AppApplication
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.quadanix.common.R
import javax.inject.Inject

//最新的消息fragment
class NewMessageHome :
    BaseMVPFragment<CommenView, CommonPresenter>() {
    /**
     * The fragment currently shown; it stays null until initData runs.
     */
    private var mFragment: XFragment? = null

    private var newMessageFragment: NewMessageFragment? = null
    private var newReciveFragment: NewReciveFragment? = null

    @Inject
    lateinit var mPresenter: CommonPresenter
    override fun mPresenterCreate(): CommonPresenter {
        val appComponent = (context.application as AppApplication).appCompcoent
        // inject fills mPresenter, so it must run before the return or reading the lateinit
        // throws.
        DaggerDaggerCompcoent.builder().appCompcoent(appComponent).build().inject(this)
        return mPresenter
    }

    fun updateData(newIndex: Int) {
        // Indexes other than the RECEIVE and SEND ordinals are ignored.
        if (newIndex == NewMessageFragment.IdType.RECEIVE.ordinal) {
            switchFragment(newReciveFragment)
        } else if (newIndex == NewMessageFragment.IdType.SEND.ordinal) {
            switchFragment(newMessageFragment)
        }

    }

    private fun switchFragment(fragment: XFragment?) {
        // Selecting the fragment already shown does nothing, so it is not hidden and shown again.
        if (mFragment == fragment) {
            return
        }
        // Hiding instead of removing keeps each fragment and its state alive, and a fragment that
        // is not yet added is attached here once.
        if (!fragment!!.isAdded) {
            childFragmentManager.beginTransaction().hide(mFragment!!)
                .add(R.id.content, fragment).commit()
        } else {
            childFragmentManager.beginTransaction().hide(mFragment!!).show(fragment).commit()
        }
        mFragment = fragment
    }

    override fun setListener() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        newMessageFragment = NewMessageFragment()
        newReciveFragment = NewReciveFragment()
        newReciveFragment?.let {
            childFragmentManager.beginTransaction().add(R.id.content, it).commit()
        }
        mFragment = newReciveFragment
    }

    override fun getLayoutId() = com.selvono.rxb.R.layout.activity_honor
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getPullRefreshLayoutID() = 0
    override fun getStateLayoutID() = 0
}
