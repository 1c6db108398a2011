/*
 * Hosts two leave-record tabs in one activity, swapped by a radio group: a log fragment under
 * rbRecive and a record fragment under rbPublish. On a fresh start the intent's "tag" extra picks
 * the first tab. On recreation, the checked button and any added fragments are read back from the
 * saved bundle, and the tab is re-selected through onCheckedChanged. setMFragment and
 * switchFragment come from the base activity.
 */
package com.selvono.rxb.presidenthome.attendance.afake

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.base.BaseHomeActivity
import javax.inject.Inject

//校长请假记录页面
class PresidentAfakeActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {

    //获取我的请假记录
    private var myOwnRecordFragment: PresidentAfakeToFragment? = null
    //获取教师请假记录
    private var teachersRecordFragment: PresidentAfakeToFragment? = null
    private var dayFragment: PresidentAfakeLogFragment? = null
    private var monthFragment: PresidentAfakeToFragment? = null

    /**
     * 初始化数据
     * @param savedInstanceState Bundle?
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // A tag of 0, which is also the default when the extra is missing, opens the log tab. Any
        // other value, e.g. 1, opens the record tab.
        val postiton: Int = intent.getIntExtra("tag", 0)
        if (savedInstanceState != null) {
            // If the key is missing, this falls back to the rbRecive id, so the log tab is
            // restored.
            val currentId = savedInstanceState.getInt("currentId", findViewById<RadioButton>(R.id.rbRecive).id)
            findViewById<RadioGroup>(R.id.radioGroup).check(currentId)
            // These keys match the simple class names used in onSaveInstanceState. A fragment that
            // was not added when state was saved comes back as null, and onCheckedChanged then
            // creates a new one.
            dayFragment = supportFragmentManager.getFragment(savedInstanceState, PresidentAfakeLogFragment::class.java.simpleName) as PresidentAfakeLogFragment?
            monthFragment = supportFragmentManager.getFragment(savedInstanceState,PresidentAfakeToFragment::class.java.simpleName) as PresidentAfakeToFragment?
            onCheckedChanged(findViewById<RadioGroup>(R.id.radioGroup), currentId)
            // The listener is registered only after check() and the explicit onCheckedChanged
            // call, so restoring does not switch the fragment a second time.
            findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(this)
            return
        }
        myOwnRecordFragment = PresidentAfakeToFragment.getInstance("我的请假记录")
        teachersRecordFragment = PresidentAfakeToFragment.getInstance("教师请假记录")
        dayFragment=PresidentAfakeLogFragment()
        monthFragment= PresidentAfakeToFragment()
        val fragmentManager = supportFragmentManager
        if (postiton == 0) {
            fragmentManager!!.beginTransaction().add(com.quadanix.common.R.id.content, dayFragment!!).commit()
            setMFragment(dayFragment!!)
            // This is set before the listener is attached at the end of the method, so it does not
            // fire onCheckedChanged for the tab that was just added.
            findViewById<RadioButton>(R.id.rbRecive).isChecked = true
        } else {
            fragmentManager.beginTransaction().add(com.quadanix.common.R.id.content, monthFragment!!).commit()
            setMFragment(monthFragment!!)
            findViewById<RadioButton>(R.id.rbPublish).isChecked = true
        }
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(this)
    }

    override fun setListener() {

    }

    override fun getLayoutId(): Int = R.layout.activity_president_afake

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun getPullRefreshLayoutID(): Int  =0

    override fun getStateLayoutID(): Int =0


    @Inject
    lateinit var mPresenter: CommonPresenter
    /**
     * Dagger fills the lateinit mPresenter here. Returning before inject() runs would throw on
     * access.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbPublish -> {
                // Creating the fragment lazily covers a restore where it was never added and so
                // was never saved.
                if (monthFragment == null) {
                    monthFragment = PresidentAfakeToFragment.getInstance()
                }
                switchFragment(monthFragment!!)
            }
            R.id.rbRecive -> {
                if (dayFragment == null) {
                    dayFragment = PresidentAfakeLogFragment()
                }
                switchFragment(dayFragment!!)
            }
            else->{

            }
        }
    }

    override fun onSaveInstanceState( outState: Bundle) {
        // This is -1 when no button is checked. After restore, that clears the group and
        // onCheckedChanged takes the empty else branch.
        val currentId = findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId
        outState.putInt("currentId", currentId)
        // Only fragments already added can be saved; initData looks them up under these names.
        for (fragment in listOf(dayFragment, monthFragment)) {
            if (fragment != null && fragment.isAdded) supportFragmentManager.putFragment(outState, fragment.javaClass.simpleName, fragment)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * 方法描述：按钮返回事件监听
     **/
    override fun onBackPressed() {
        // This finishes the activity directly instead of calling the default back handling.
        finish()
    }
}
