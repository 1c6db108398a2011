/*
 * Runs a parent's home screen, where two radio buttons switch between a ParentHomeFragment and an
 * SClassEventFragment through switchFragment. Each tab click goes through onClick, which records
 * the tab id, syncs both checked states, creates the target fragment on first use and hides the
 * soft keyboard. onSaveInstanceState stores the tab id and any added fragments. After recreation,
 * initData takes those fragments back from the FragmentManager and replays onClick, so the
 * existing instances are shown again. The Dagger-injected presenter is only produced through
 * mPresenterCreate.
 */
package com.selvono.rxb.home.only_for_parent

import android.os.Bundle
import android.view.View
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import androidx.fragment.app.Fragment
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.HomeFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.message.class_.fragment.SClassEventFragment
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.SoftKeyUtils
import kotlinx.android.synthetic.main.activity_home_for_parent.*
import javax.inject.Inject

class ParentHomeActivity : BaseHomeActivity<CommenView, CommonPresenter>() , View.OnClickListener{

    /**
     * Declared as HomeFragment, but it only ever holds a ParentHomeFragment, either created on the
     * first home click or restored from saved state.
     */
    private var homeFragment:HomeFragment?=null
    private var sClassEventFragment:Fragment?=null
    @Inject
    lateinit var mPresenter:CommonPresenter

    /**
     * This is the view id of the last clicked tab, saved under "currentId". Any value other than
     * rbMyClassRow restores to the home tab.
     */
    var currentCheckedId:Int?=0

    override fun getLayoutId(): Int  = R.layout.activity_home_for_parent

    override fun getStateLayoutID(): Int =0

    override fun getPullRefreshLayoutID(): Int =0

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun setListener() {
        rbHome.setOnClickListener(this)
        rbMyClassRow.setOnClickListener(this)
    }


    override fun initData(savedInstanceState: Bundle?) {

        setStatusBarFullTransparent()
        showLoodingView(null)

        val userInfo = SharePareUtil.getUserInfo(context)


        if (savedInstanceState != null) {
            currentCheckedId = savedInstanceState.getInt("currentId", R.id.rbHome)
            // The fragments are fetched before onClick runs, so switchFragment gets the restored
            // instances instead of fresh ones added on top of them.
            homeFragment = supportFragmentManager.getFragment(savedInstanceState, ParentHomeFragment::class.java.simpleName) as ParentHomeFragment?
            sClassEventFragment = supportFragmentManager.getFragment(savedInstanceState, SClassEventFragment::class.java.simpleName) as SClassEventFragment?

            if (currentCheckedId != null && currentCheckedId == R.id.rbMyClassRow) {
                onClick(rbMyClassRow)
            } else {
                onClick(rbHome)
            }
        } else {
            // On a fresh start with no stored user info, no tab is checked and no fragment is
            // shown.
            if (userInfo != null) {
                onClick(rbHome)
            }
        }

    }

    override fun mPresenterCreate(): CommonPresenter {
        // The injection fills the lateinit mPresenter, so it has to finish before the return below
        // reads it.
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    companion object {
        val RESULT_DISSMISS = 0x101
    }

    override fun onClick(v: View?) {
        // When v is null this becomes null, neither branch matches, and onSaveInstanceState then
        // writes no tab id.
        currentCheckedId = v?.id
        when (v?.id) {


            R.id.rbHome -> {
                rbHome.isChecked = true
                rbMyClassRow.isChecked = false

                if (homeFragment == null) {
                    homeFragment = ParentHomeFragment()
                }
                switchFragment(homeFragment!!)


            }


            R.id.rbMyClassRow -> {

                rbHome.isChecked = false
                rbMyClassRow.isChecked = true
                if (null == sClassEventFragment) {
                    sClassEventFragment = SClassEventFragment()
                }
                switchFragment(sClassEventFragment!!)
            }
        }
        SoftKeyUtils.hideSoftKeyboard(context, v)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        currentCheckedId?.let { outState.putInt("currentId", it) }
        // Only added fragments are saved, because putFragment throws for a fragment that this
        // manager does not currently hold.
        homeFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, ParentHomeFragment::class.java.simpleName, it) }
        sClassEventFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, SClassEventFragment::class.java.simpleName, it) }
        super.onSaveInstanceState(outState)
    }



    override fun onDestroy() {
        super.onDestroy()
    }
}
