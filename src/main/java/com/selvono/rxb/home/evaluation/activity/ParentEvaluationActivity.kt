/*
 * Shows a four-tab screen of parent-side views: ParentEvaluationFragment, HonorFragment,
 * StudentJiangZhuangFragment and NewCurrentSituationFragment. initData picks the first tab from
 * the intent "tag" extra and hides rbCurrentEvaluation for power id 4. onCheckedChanged then swaps
 * fragments, creating each on first use. The checked button id is saved under "currentButtonId"
 * and restored on recreation.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.evaluation.fragment.HonorFragment
import com.selvono.rxb.home.evaluation.fragment.NewCurrentSituationFragment
import com.selvono.rxb.home.evaluation.fragment.ParentEvaluationFragment
import com.selvono.rxb.home.evaluation.fragment.StudentJiangZhuangFragment
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_parent_evaluation.*
import javax.inject.Inject

class ParentEvaluationActivity : BaseHomeActivity<CommenView, CommonPresenter>(),
    RadioGroup.OnCheckedChangeListener {


    @Inject
    lateinit var mPresenter: CommonPresenter

    /**
     * Injection must run before mPresenter is returned, because the lateinit field stays unset
     * until the Dagger component fills it.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent
            .builder().appCompcoent((application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }


    private var ealuationFragment: ParentEvaluationFragment?= null

    private var honorFragment : HonorFragment ?= null

    private var mStudentJiangZhuangFragment : StudentJiangZhuangFragment ?= null

    private var mNewCurrentSituationFragment : NewCurrentSituationFragment ?= null
    override fun getPullRefreshLayoutID()=0

    override fun getStateLayoutID()=0

    override fun getLayoutId()=R.layout.activity_parent_evaluation

    override fun setListener() {

    }
    override fun initData(savedInstanceState: Bundle?) {
        val tag = intent.getIntExtra("tag", 0)

        val powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId

        // Users whose highest power id is 4 lose the rbCurrentEvaluation tab; a missing power
        // keeps it.
        if (powerId!=null && powerId == 4){
            rbCurrentEvaluation.visibility = View.GONE
        }

        // Created eagerly, so the null check in onCheckedChanged never needs to build this one
        // after initData.
        mStudentJiangZhuangFragment = StudentJiangZhuangFragment()

        // The rbEvaluation label is set in code on every start.
        rbEvaluation.text = "表现分析"
        if (savedInstanceState == null){
            // Tag 1 opens on the honor tab; any other value, including the default 0, opens on
            // rbEvaluation. Buttons are checked before the listener is attached, so neither check
            // runs onCheckedChanged, and setMFragment alone records the shown fragment.
            if (tag == 1){
                honorFragment = HonorFragment()
                supportFragmentManager.beginTransaction().let {
                    it.add(com.quadanix.common.R.id.content,honorFragment!!)
                    it.commit()
                    rbHonor.isChecked = true
                    setMFragment(honorFragment!!)
                }
            }else{
                rbEvaluation.isChecked = true
                ealuationFragment = ParentEvaluationFragment()
                supportFragmentManager.beginTransaction().let {
                    it.add(com.quadanix.common.R.id.content, ealuationFragment!!)
                    it.commit()
                    setMFragment(ealuationFragment!!)
                }
            }
            radioGroup.setOnCheckedChangeListener(this)
        }else{
            // Defaults to rbEvaluation when no id was saved; a saved -1 matches no branch in
            // onCheckedChanged.
            val currentButtonId = savedInstanceState.getInt("currentButtonId",
                rbEvaluation.id)
            radioGroup.check(currentButtonId)
            // The listener is still detached here, so this explicit call does the only switch.
            // Only mStudentJiangZhuangFragment exists at this point, so the other tabs get new
            // instances.
            onCheckedChanged(radioGroup,currentButtonId)
            radioGroup.setOnCheckedChangeListener(this)
        }

    }

    /**
     * The rbJiangZhuang and rbCurrentEvaluation branches clear only rbEvaluation and rbHonor,
     * leaving their own checked state to the RadioGroup.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbEvaluation -> {
                rbEvaluation.isChecked = true
                rbHonor.isChecked = false
                if (ealuationFragment == null) {
                    ealuationFragment = ParentEvaluationFragment()
                }
                switchFragment(ealuationFragment!!)
            }

            R.id.rbHonor -> {
                rbEvaluation.isChecked = false
                rbHonor.isChecked = true
                if (honorFragment == null) {
                    honorFragment = HonorFragment()
                }
                switchFragment(honorFragment!!)
            }
            R.id.rbJiangZhuang -> {
                rbEvaluation.isChecked = false
                rbHonor.isChecked = false
                if (mStudentJiangZhuangFragment == null) {
                    mStudentJiangZhuangFragment = StudentJiangZhuangFragment()
                }
                switchFragment(mStudentJiangZhuangFragment!!)
            }

            R.id.rbCurrentEvaluation ->{
                rbEvaluation.isChecked = false
                rbHonor.isChecked = false
                if (mNewCurrentSituationFragment == null){
                    mNewCurrentSituationFragment = NewCurrentSituationFragment()
                }
                switchFragment(mNewCurrentSituationFragment!!)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // checkedRadioButtonId gives -1 when nothing is checked; initData reads this key back.
        outState.putInt("currentButtonId",radioGroup.checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }
    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
