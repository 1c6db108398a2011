/*
 * Hosts the class attendance screen, which swaps between a class check fragment and a statistics
 * fragment under a radio group. initData picks the first fragment from the stored user's
 * attendanceType and the intent's "flag" extra, or restores both fragments from a saved Bundle.
 * Later radio changes go through onCheckedChanged to switchFragment. onSaveInstanceState writes
 * the checked id and added fragments under the keys initData reads back, so the two must stay in
 * step.
 */
package com.selvono.rxb.home.attendance.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.fragment.CheckClassFragment
import com.selvono.rxb.home.attendance.fragment.CheckClassStatisticsFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_check_class.*
import javax.inject.Inject

/**
 * 班级考勤界面
 */
class CheckClassActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {

    /**
     * Set by the inject call in mPresenterCreate; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var mPresenter: CommonPresenter

    /**
     * Stays null on a fresh start when attendanceType is not 2, until onCheckedChanged creates it.
     */
    private var checkClassFragment: CheckClassFragment? = null

    private var statisticsFragment: CheckClassStatisticsFragment? = null

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getLayoutId(): Int = R.layout.activity_check_class

    //状态界面id
    override fun getStateLayoutID(): Int = 0

    //下拉刷新界面id
    override fun getPullRefreshLayoutID(): Int = 0

    override fun mPresenterCreate(): CommonPresenter? {
        // Injecting this activity sets mPresenter, so it is valid when returned.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        setSetting()
        // Both !! throw if no user info is stored or it lacks attendanceType, so a stored user
        // record is a precondition.
        val userInfo = SharePareUtil.getUserInfo(applicationContext)!!
        val attendanceType = userInfo.attendanceType!!
        // Only attendanceType 2 shows the switch; for any other value, say 1, the group is hidden
        // and only statistics is shown.
        radioGroup.visibility = if(attendanceType != 2) View.GONE else View.VISIBLE
        radioGroup.setOnCheckedChangeListener(this)
        if (savedInstanceState != null) {
            // If nothing was checked at save time the stored value is -1, not the default, so
            // check(-1) clears the group and onCheckedChanged matches neither branch.
            val id = savedInstanceState.getInt("checkedId", rbCheckClass.id)
            checkClassFragment = supportFragmentManager.getFragment(savedInstanceState, CheckClassFragment::class.java.simpleName) as CheckClassFragment?
            statisticsFragment = supportFragmentManager.getFragment(savedInstanceState, CheckClassStatisticsFragment::class.java.simpleName) as CheckClassStatisticsFragment?
            // The listener is already attached, so check() can itself call onCheckedChanged after
            // the saved fragments are looked up above.
            radioGroup.check(id)
            // The direct call runs the switch even when check() does not fire the listener, as
            // when the id is already checked.
            onCheckedChanged(radioGroup, savedInstanceState.getInt("checkedId", rbCheckClass.id))
            return
        }
        // Falls back to CheckClass when the extra is absent; only used when attendanceType is 2.
        val flag = intent.getIntExtra("flag", CheckClass)
        statisticsFragment = CheckClassStatisticsFragment()
        if(attendanceType != 2) {
            supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, statisticsFragment!!).commit()
            mFragment = statisticsFragment
        } else {
            checkClassFragment = CheckClassFragment()
            if(flag == STATISTICS) {      //统计界面
                supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, statisticsFragment!!).commit()
                mFragment = statisticsFragment
                // With the listener attached, checking this button also calls onCheckedChanged,
                // which passes the just-added statisticsFragment to switchFragment.
                rbClassStatistics.isChecked = true
            } else {
                supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, checkClassFragment!!).commit()
                mFragment = checkClassFragment
                rbCheckClass.isChecked = true
            }
        }
    }

    fun setSetting() {
        //使视图保持唤醒状态
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun setListener() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("checkedId", radioGroup.checkedRadioButtonId)
        // Only added fragments are saved, since putFragment rejects one its manager does not hold;
        // keys are the class simple names read in initData.
        checkClassFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, CheckClassFragment::class.java.simpleName, it) }
        statisticsFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, CheckClassStatisticsFragment::class.java.simpleName, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(checkedId) {
            R.id.rbCheckClass -> {      //班级考勤
                if(checkClassFragment == null) {
                    checkClassFragment = CheckClassFragment()
                }
                switchFragment(checkClassFragment!!)
            }

            R.id.rbClassStatistics -> {    //统计
                if(statisticsFragment == null) {
                    statisticsFragment = CheckClassStatisticsFragment()
                }
                switchFragment(statisticsFragment!!)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the activity directly; any other key returns false without calling
            // super.
            finish()
            return true
        }
        return false
    }

    companion object {
        /**
         * Values of the "flag" extra: STATISTICS opens on statistics, anything else on the class
         * check.
         */
        val CheckClass = 0
        val STATISTICS = 1
    }
}
