/*
 * Hosts a class-check fragment and its statistics fragment and switches between them from a
 * RadioGroup. On a first start, initData creates both fragments and adds only the first one to the
 * content container. After recreation, it recovers both from the saved Bundle and replays the
 * saved tab through onCheckedChanged. onSaveInstanceState writes the checked tab id and each added
 * fragment under its class simple name, and initData reads those same keys back. The
 * checked-change listener is attached only at the end of initData, so the check call during a
 * restore does not switch fragments on its own.
 */
package com.selvono.rxb.home

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.fragment.CheckClassFragment
import com.selvono.rxb.home.attendance.fragment.CheckClassStatisticsFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import javax.inject.Inject

/**
 * 在查班与查班统计两个fragment之间切换的Activity
 */

class SearchBlueTooth : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {
    override fun getLayoutId(): Int = R.layout.activity_check_class

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    override fun startRefresh(isShowLoadingView: Boolean) {}
    override fun setListener() {}

    @Inject
    lateinit var mPresenter: CommonPresenter
    /**
     * inject must run before the return, because mPresenter is a lateinit field that would throw
     * if read before the Dagger component fills it.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    private var checkClassFragment: CheckClassFragment? = null
    private var statisticsFragment: CheckClassStatisticsFragment? = null
    override fun initData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // If no tab id was saved, the id of the rbCheckClass button is used.
            val id = savedInstanceState.getInt("currentId", findViewById<RadioButton>(R.id.rbCheckClass).id)
            findViewById<RadioGroup>(R.id.radioGroup).check(id)
            // getFragment returns null when nothing was stored under this key, for example a
            // fragment that was not added at save time. In that case a new instance is created.
            checkClassFragment = supportFragmentManager.getFragment(savedInstanceState, CheckClassFragment::class.java.simpleName) as CheckClassFragment?
                    ?: CheckClassFragment()
            statisticsFragment = supportFragmentManager.getFragment(savedInstanceState, CheckClassStatisticsFragment::class.java.simpleName) as CheckClassStatisticsFragment?
                    ?: CheckClassStatisticsFragment()
            // The tab selection is replayed by hand because the listener is not yet set at this
            // point.
            onCheckedChanged(findViewById<RadioGroup>(R.id.radioGroup), id)
        } else {
            checkClassFragment = CheckClassFragment()
            statisticsFragment = CheckClassStatisticsFragment()
            // Only checkClassFragment is added here. statisticsFragment is created but not added,
            // which is why onSaveInstanceState checks isAdded before storing either fragment.
            supportFragmentManager.beginTransaction()
                    .add(com.quadanix.common.R.id.content, checkClassFragment!!).commit()
            setMFragment(checkClassFragment)
        }
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(this)
    }

    protected override fun onSaveInstanceState(outState: Bundle) {
        // Saves the checked tab and the added fragments so initData can restore them after recreation.
        outState.putInt("currentId", findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
        checkClassFragment?.takeIf { it.isAdded }?.let {
            supportFragmentManager.putFragment(outState, CheckClassFragment::class.java.simpleName, it)
        }
        statisticsFragment?.takeIf { it.isAdded }?.let {
            supportFragmentManager.putFragment(outState, CheckClassStatisticsFragment::class.java.simpleName, it)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Ids other than the two tab buttons leave the shown fragment unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbCheckClass -> {
                switchFragment(checkClassFragment)
            }
            R.id.rbCheckClassStatistics -> {
                switchFragment(statisticsFragment)
            }
        }
    }

    /**
     * Back closes the activity with finish and does not call super.
     */
    public override fun onBackPressed() {
        finish()
    }
}
