/*
 * Hosts the dormitory attendance screen, switching between a dormitory check fragment and a
 * statistics fragment through a radio group. A fresh start always adds the dormitory fragment; a
 * saved Bundle instead restores the checked id and any added fragments, which onSaveInstanceState
 * writes under the same keys. Button changes go through onCheckedChanged, which creates each
 * fragment the first time it is needed and hands it to switchFragment.
 */
package com.selvono.rxb.home.attendance.activity

import android.os.Bundle
import android.widget.RadioGroup
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.fragment.CheckDormitoryFragment
import com.selvono.rxb.home.attendance.fragment.CheckDormitoryStatisticsFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import kotlinx.android.synthetic.main.activity_check_dormitory.*
import javax.inject.Inject

/**
 * 寝室考勤界面
 */
class CheckDormitoryActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {

    @Inject
    lateinit var mPresenter: CommonPresenter

    private var checkDormitoryFragment: CheckDormitoryFragment? = null

    /**
     * Stays null until the statistics button is chosen or a saved copy is restored.
     */
    private var statisticsFragment: CheckDormitoryStatisticsFragment? = null

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getLayoutId(): Int = R.layout.activity_check_dormitory

    //状态界面ID
    override fun getStateLayoutID(): Int = 0

    //下拉刷新界面ID
    override fun getPullRefreshLayoutID(): Int = 0

    override fun mPresenterCreate(): CommonPresenter? {
        // Injecting this activity sets mPresenter, so it is valid when returned.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The listener is attached first, so check() below may call onCheckedChanged; on restore
        // it comes after the saved fragments are looked up.
        radioGroup.setOnCheckedChangeListener(this)
        if (savedInstanceState != null) {
            // If nothing was checked at save time the stored value is -1, so neither branch of
            // onCheckedChanged runs.
            val id = savedInstanceState.getInt("checkedId", rbCheckDormitory.id)
            checkDormitoryFragment = supportFragmentManager.getFragment(savedInstanceState, CheckDormitoryFragment::class.java.simpleName) as CheckDormitoryFragment?
            statisticsFragment = supportFragmentManager.getFragment(savedInstanceState, CheckDormitoryStatisticsFragment::class.java.simpleName) as CheckDormitoryStatisticsFragment?
            radioGroup.check(id)
            // The direct call covers the case where check() does not fire because the id is
            // already checked.
            onCheckedChanged(radioGroup, savedInstanceState.getInt("checkedId", rbCheckDormitory.id))
            return
        }
        // No button is checked in code on this path, so onCheckedChanged does not run here;
        // mFragment is pointed at the fragment just added.
        checkDormitoryFragment = CheckDormitoryFragment()
        supportFragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, checkDormitoryFragment!!).commit()
        mFragment = checkDormitoryFragment
    }


    override fun setListener() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("checkedId", radioGroup.checkedRadioButtonId)
        // Saved only when added, because putFragment needs a fragment held by this manager.
        checkDormitoryFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, CheckDormitoryFragment::class.java.simpleName, it) }
        statisticsFragment?.let { if (it.isAdded) supportFragmentManager.putFragment(outState, CheckDormitoryStatisticsFragment::class.java.simpleName, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when(checkedId) {
            R.id.rbCheckDormitory -> {      //寝室考勤
                // Both buttons are set to match checkedId before switching; choosing statistics,
                // for example, sets rbCheckDormitory false and rbDormitoryStatistics true.
                rbCheckDormitory.isChecked = true
                rbDormitoryStatistics.isChecked = false
                // Created here when neither the fresh start nor the restore left an instance.
                if(checkDormitoryFragment == null) {
                    checkDormitoryFragment = CheckDormitoryFragment()
                }
                switchFragment(checkDormitoryFragment!!)
            }

            R.id.rbDormitoryStatistics -> {    //统计
                rbCheckDormitory.isChecked = false
                rbDormitoryStatistics.isChecked = true
                if(statisticsFragment == null) {
                    statisticsFragment = CheckDormitoryStatisticsFragment()
                }
                switchFragment(statisticsFragment!!)
            }
        }
    }
}
