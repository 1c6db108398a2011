/*
 * Shows the student's attendance screen, where a radio group inside a drawer switches between
 * today's check-in fragment and check-in statistics. The title follows the chosen tab. initData
 * reads the stored user info, restores any saved fragments and then always selects the check-in
 * tab. onCheckedChanged creates the fragment on first use, passes it to switchFragment and closes
 * the drawer. setListener keeps the screen on and wires the menu icon to the drawer, and
 * onRequestPermissionsResult warns when location permission is refused.
 */
package com.selvono.rxb.home.attendance.student.activitys

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import android.widget.RadioGroup

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckInFragment
import com.selvono.rxb.home.attendance.student.fragments.StudentCheckStatisticsFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_check_class.*

class StudentCheckClassActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {

    private var statisticsFragment: StudentCheckStatisticsFragment? = null
    private var checkClassFragment: StudentCheckInFragment? = null
    @Inject lateinit var mPresenter: CommonPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_check_class
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // Needs stored user info with an attendance type; a null in either throws here, before any
        // fragment is shown.
        val info = SharePareUtil.getUserInfo(applicationContext)
        val type = info!!.attendanceType!!
        val manager = supportFragmentManager
        var id = rbClassStatistics.id
        radioGroup.setOnCheckedChangeListener(this)
        if(savedInstanceState != null){//说明，fragment 别系统销毁了
            id = savedInstanceState.getInt("checkedId",radioGroup.id)
            statisticsFragment = supportFragmentManager.getFragment(savedInstanceState, StudentCheckStatisticsFragment::class.java.simpleName) as StudentCheckStatisticsFragment?
            checkClassFragment = supportFragmentManager.getFragment(savedInstanceState, StudentCheckInFragment::class.java.simpleName) as StudentCheckInFragment?
            setMFragment(statisticsFragment)
        }
        // 始终默认选中今日签到
        id = R.id.rbCheckClass
        // With the listener attached, check runs onCheckedChanged only when the checked id
        // changes, and the explicit call below then switches to the same fragment again. If the id
        // is already checked, RadioGroup raises no change and only the explicit call shows the
        // fragment.
        radioGroup.check(id)
        onCheckedChanged(radioGroup,id)
    }

    override fun setListener() {
        // Keeps the screen on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        text_id.text = "今日签到"
        title_right_image.setImageResource(R.mipmap.icon_title_menu)
        title_right_image.setOnClickListener {
            // The drawer view is the radio group itself, so the menu icon shows or hides the tab
            // list.
            if (drawer_layout.isDrawerOpen(radioGroup)) {
                drawer_layout.closeDrawer(radioGroup)
            } else {
                drawer_layout.openDrawer(radioGroup)
            }
        }
        img_back.setOnClickListener { finish() }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        XLog.d("切换页面 onCheckedChanged -> "+checkedId)
        when (checkedId) {
            R.id.rbClassStatistics -> {
                if (statisticsFragment == null) statisticsFragment = StudentCheckStatisticsFragment()
                switchFragment(statisticsFragment!!)
                text_id.text = "签到统计"
            }
            R.id.rbCheckClass -> {
                if (checkClassFragment == null) checkClassFragment = StudentCheckInFragment()
                switchFragment(checkClassFragment!!)
                text_id.text = "今日签到"
            }
        }
        // Closes the drawer after every selection, including the one made from initData.
        drawer_layout.closeDrawer(radioGroup)
    }

    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("currentId", radioGroup.checkedRadioButtonId)
        // Fragments are put only when added, because putFragment rejects a fragment the manager
        // does not hold.
        statisticsFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, StudentCheckStatisticsFragment::class.java.simpleName, it) }
        checkClassFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, StudentCheckInFragment::class.java.simpleName, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val msg = "activity onRequestPermissionsResult requestCode=$requestCode，permissions=$permissions，grantResults=$grantResults"
        XLog.d(msg)
        when (requestCode) {
            // 定位权限请求码
            10 -> {
                // Stops at the first denied result, so at most one toast appears. An empty result
                // array, as when the request is cancelled, shows nothing.
                for (grantResult in grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        ToToast("未获得定位权限，签到可能失败")
                        return
                    }
                }

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

}
