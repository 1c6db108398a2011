/*
 * Shows the older student attendance screen, choosing between an exception-detail fragment and a
 * check-in fragment. The stored attendance type decides the layout: type 1 shows the radio group
 * and starts on check-in, while any other type hides it and shows only the exception-detail
 * fragment. initData picks the id, replaces it with a saved one if present, then checks it and
 * calls onCheckedChanged. That method creates the fragment on first use and passes it to
 * switchFragment.
 */
package com.selvono.rxb.home.attendance.student.activitys

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckFragment
import com.selvono.rxb.home.attendance.student.fragments.StudentExceptionDetailFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_old_check_class.*

class StudentOldCheckClassActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {

    private var statisticsFragment: StudentExceptionDetailFragment? = null
    private var checkClassFragment: StudentCheckFragment? = null
    @Inject lateinit var mPresenter: CommonPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_old_check_class
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val info = SharePareUtil.getUserInfo(applicationContext)
        // Throws when no user info or attendance type is stored.
        val type = info!!.attendanceType!!
        val manager = supportFragmentManager
        var id = rbClassStatistics.id
        // For other types the listener is never attached, so the tab cannot change and id stays
        // rbClassStatistics.
        if (type != 1) {
            radioGroup.visibility = View.GONE
        }else{
            radioGroup.visibility = View.VISIBLE
            radioGroup.setOnCheckedChangeListener(this)
            id = rbCheckClass.id
        }
        if(savedInstanceState != null){//说明，fragment 别系统销毁了
            id = savedInstanceState.getInt("checkedId",radioGroup.id)
            statisticsFragment = supportFragmentManager.getFragment(savedInstanceState, StudentExceptionDetailFragment::class.java.simpleName) as StudentExceptionDetailFragment?
            checkClassFragment = supportFragmentManager.getFragment(savedInstanceState, StudentCheckFragment::class.java.simpleName) as StudentCheckFragment?
        }
        radioGroup.check(id)
        // Called directly because check raises nothing when the listener is absent or the id is
        // already checked. When the listener is attached and the id changes, the switch runs twice
        // for the same fragment.
        onCheckedChanged(radioGroup,id)
    }

    override fun setListener() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbClassStatistics -> {
                if (statisticsFragment == null) statisticsFragment = StudentExceptionDetailFragment()
                switchFragment(statisticsFragment!!)
            }
            R.id.rbCheckClass -> {
                if (checkClassFragment == null) checkClassFragment = StudentCheckFragment()
                switchFragment(checkClassFragment!!)
            }
        }
    }

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    // Only the checked id is saved and no fragment is put into the bundle. The getFragment lookups
    // in initData therefore find no key and return null, and onCheckedChanged creates new
    // fragments.
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("checkedId", radioGroup.checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
