/*
 * Hosts a two-tab screen of leave requests. A radio group switches between a pending-list fragment
 * and an approved-list fragment through the inherited switchFragment. initData must run first: it
 * reads the user's minimum power id, builds the tab-indicator animation helper and attaches the
 * radio listener. The checked tab id is saved and restored across recreation, and the power id
 * decides which creation screen the add button opens.
 */
package com.selvono.rxb.home.attendance.parent

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.student.activitys.SNewAfakeActivity
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.util.ImageViewAnimationHelper
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_afake_student.*

import javax.inject.Inject

class AfakeActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {
    override fun startRefresh(isShowLoadingView: Boolean)  {
    }

    private var helper: ImageViewAnimationHelper? = null
    @Inject
    lateinit var mPresenter: CommonPresenter//主Persenter

    private var unApproveFragment: UnApproveFragment? = null
    private var approvedFragment: ApprovedFragment? = null
    private var powerId: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_afake_student
    override fun getPullRefreshLayoutID(): Int = 0
    override fun getStateLayoutID(): Int = 0
    override fun setListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        val minPower = SharePareUtil.getMinPower(context)
        // SharePareUtil must already hold a minimum power record, because a null result throws
        // here. The id is used only in onClick to pick the add screen.
        powerId=minPower!!.powerId
        helper = ImageViewAnimationHelper(context, findViewById(R.id.instructionsIv), 2F, 40F)
        radioGroup.setOnCheckedChangeListener(this)
        if (savedInstanceState != null) {
            // Falls back to the pending tab when the bundle has no "checkedId", the key that
            // onSaveInstanceState writes.
            val i = savedInstanceState.getInt("checkedId", rbRecive.id)
            radioGroup.check(i)
            unApproveFragment =
                    supportFragmentManager.getFragment(savedInstanceState, UnApproveFragment::class.java.simpleName) as UnApproveFragment?
            approvedFragment =
                    supportFragmentManager.getFragment(savedInstanceState, ApprovedFragment::class.java.simpleName) as ApprovedFragment?
            onCheckedChanged(radioGroup, i)
        } else {
            // First launch: both fragments exist but only the pending one is added, and mFragment
            // marks it as current for switchFragment, so checking its tab only moves the line.
            unApproveFragment = UnApproveFragment()
            approvedFragment = ApprovedFragment()
            supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, unApproveFragment!!).commit()
            mFragment = unApproveFragment!!
            radioGroup.check(rbRecive.id)
        }
    }
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbRecive -> {
                // helper is set only in initData, so a tab change before initData would throw. The
                // index matches the tab position: 0 for pending and 1 for approved.
                helper!!.startAnimation(0)
                if (unApproveFragment == null) {
                    unApproveFragment = UnApproveFragment()
                }
                switchFragment(unApproveFragment!!)
            }
            R.id.rbApproved -> {
                helper!!.startAnimation(1)
                if (approvedFragment == null) {
                    approvedFragment = ApprovedFragment()
                }
                switchFragment(approvedFragment!!)
            }
        }
    }
    @OnClick(R.id.img_back, R.id.img_add)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_back -> {
                context.finish()
            }
            R.id.img_add -> {
                // Only power ids 3 and 4 have an add screen, so for any other value the button
                // does nothing. For example, powerId 4 opens SNewAfakeActivity.
                if (powerId==3){
                    Router.newIntent(context).to(NewAfakeActivity::class.java).launch()
                }else if (powerId==4){
                    Router.newIntent(context).to(SNewAfakeActivity::class.java).launch()
                }
            }
        }
    }

    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which fills mPresenter before it is returned. The cast requires the app's Application class
     * to be AppApplication.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).getAppCompcoent())
                .build()
                .inject(this)
        return mPresenter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before the superclass call, under the key that initData reads, so the selected
        // tab survives recreation.
        outState?.putInt("checkedId", radioGroup.checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }

}
