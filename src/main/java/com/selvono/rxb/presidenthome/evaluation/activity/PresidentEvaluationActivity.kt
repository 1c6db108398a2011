/*
 * Shows one of three tab fragments in the content container, chosen by a RadioGroup. On a fresh
 * start the int extra "tag" decides which fragment is added and which button is checked. After
 * recreation, the checked id and the added fragments come back from the saved bundle, under the
 * simple class names that onSaveInstanceState writes. In both paths the group listener is attached
 * only after the first selection is made, so that first selection never triggers onCheckedChanged.
 */
package com.selvono.rxb.presidenthome.evaluation.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.evaluation.fragment.HonorFragment
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidenEvaluationFragment
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment
import com.trello.rxlifecycle2.components.support.RxFragment

import javax.inject.Inject

class PresidentEvaluationActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener  {

    @SuppressLint("ResourceType")
    override fun getLayoutId(): Int {
        return R.layout.activity_evaluation
    }

    @Inject
    lateinit var mPresenter: CommonPresenter
    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which fills mPresenter before it is returned. The cast throws if the application is not an
     * AppApplication.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresenter
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // -1 is the value when the extra is missing. 0 selects the priority tab and 1 the honor
        // tab; any other value, including -1 or 2, falls to the evaluation tab.
        val tag = intent.getIntExtra("tag", -1)
        findViewById<RadioButton>(R.id.rbHonor).visibility = View.GONE
        findViewById<RadioButton>(R.id.rbEvaluation).text = "统计"
        if (savedInstanceState != null) {
            // If "checkedId" is missing, the evaluation button is used. A saved value of -1,
            // meaning no button was checked, matches no branch in onCheckedChanged, so no fragment
            // is switched in.
            val currentId = savedInstanceState.getInt("checkedId", findViewById<RadioButton>(R.id.rbEvaluation).id)
            findViewById<RadioGroup>(R.id.radioGroup).check(currentId)

            // Fragments are looked up by their simple class names. A key absent from the bundle
            // (a tab never shown) gives a new fragment.
            ealuationFragment = supportFragmentManager.getFragment(savedInstanceState, PresidenEvaluationFragment::class.java.simpleName) as PresidenEvaluationFragment? ?: PresidenEvaluationFragment()
            priorityFragment = supportFragmentManager.getFragment(savedInstanceState, PresidentPriorityFragment::class.java.simpleName) as PresidentPriorityFragment? ?: PresidentPriorityFragment()
            honorFragment = supportFragmentManager.getFragment(savedInstanceState, HonorFragment::class.java.simpleName) as HonorFragment? ?: HonorFragment()

            // check() above ran while no listener was attached, so onCheckedChanged is called
            // directly here. The listener is attached only afterwards.
            val radioGroup: RadioGroup = findViewById(R.id.radioGroup)
            onCheckedChanged(radioGroup, currentId) // 强制回调一次 防止因为系统杀死导致的fragment没有显示在屏幕上
            radioGroup.setOnCheckedChangeListener(this)
        } else {
            ealuationFragment = PresidenEvaluationFragment()
            priorityFragment = PresidentPriorityFragment()
            honorFragment = HonorFragment()

            // Only the chosen fragment is added. The other two are created but never added, so
            // onSaveInstanceState skips them until switchFragment handles them.
            val fm = supportFragmentManager
            when (tag) {
                0 ->{
                    val ft = fm.beginTransaction()
                    ft.add(com.quadanix.common.R.id.content, priorityFragment!!).commit()
                    // The listener is attached later, at the end of this branch, so checking the
                    // button here does not call onCheckedChanged.
                    findViewById<RadioButton>(R.id.rbPriority).isChecked = true
                    setMFragment(priorityFragment)
                }
                1 ->{
                    val ft = fm.beginTransaction()
                    ft.add(com.quadanix.common.R.id.content, honorFragment!!).commit()
                    findViewById<RadioButton>(R.id.rbHonor).isChecked = true
                    setMFragment(honorFragment)
                }
                else->{
                    findViewById<RadioButton>(R.id.rbEvaluation).isChecked = true
                    val ft = fm.beginTransaction()
                    ft.add(com.quadanix.common.R.id.content, ealuationFragment!!).commit()
                    setMFragment(ealuationFragment)
                }
            }
            findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(this)
        }
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * All three fields are null until initData assigns them in either branch. onCheckedChanged and
     * onSaveInstanceState read them after that.
     */
    private var ealuationFragment: RxFragment? = null
    private var priorityFragment: PresidentPriorityFragment? = null
    private var honorFragment: HonorFragment? = null


    /**
     * Sets the chosen button and clears the other two explicitly, then passes the matching
     * fragment to switchFragment. A checkedId outside the three button ids changes nothing.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbPriority -> {
                findViewById<RadioButton>(R.id.rbEvaluation).isChecked = false
                findViewById<RadioButton>(R.id.rbPriority).isChecked = true
                findViewById<RadioButton>(R.id.rbHonor).isChecked = false
                switchFragment(priorityFragment)
            }
            R.id.rbEvaluation -> {
                findViewById<RadioButton>(R.id.rbEvaluation).isChecked = true
                findViewById<RadioButton>(R.id.rbPriority).isChecked = false
                findViewById<RadioButton>(R.id.rbHonor).isChecked = false
                switchFragment(ealuationFragment)
            }
            R.id.rbHonor -> {
                findViewById<RadioButton>(R.id.rbPriority).isChecked = false
                findViewById<RadioButton>(R.id.rbEvaluation).isChecked = false
                findViewById<RadioButton>(R.id.rbHonor).isChecked = true
                switchFragment(honorFragment)
            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // checkedRadioButtonId is -1 when no button is checked, and that value is what initData
        // reads back.
        outState.putInt("checkedId", findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
        // Only fragments already added can be saved; initData looks them up under these names.
        for (fragment in listOf(ealuationFragment, priorityFragment, honorFragment)) {
            if (fragment != null && fragment.isAdded) supportFragmentManager.putFragment(outState, fragment.javaClass.simpleName, fragment)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Finishes the activity directly rather than going through the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
