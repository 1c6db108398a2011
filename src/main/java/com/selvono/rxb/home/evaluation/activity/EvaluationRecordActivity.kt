/*
 * Shows one student's records across three tabs, the student arriving as the "studentBean"
 * parcelable extra. initData posts that student on the event bus, adds the starting fragment and
 * wires the RadioGroup. After that, onCheckedChanged swaps fragments, creating each on first use.
 * The checked tab is saved under "currentId", and on recreation the fragments are fetched back by
 * class simple name. The rbHonor tab shows a fragment only for power id 3 and otherwise opens
 * PersonalInfoActivity.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle
import android.widget.RadioGroup
import cn.droidlover.xdroidmvp.event.BusProvider
import cn.droidlover.xdroidmvp.event.IBus
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.evaluation.fragment.EvaluationRecordFragment
import com.selvono.rxb.home.evaluation.fragment.HomeMessageFragment
import com.selvono.rxb.home.evaluation.fragment.NewCurrentSituationFragment
import com.selvono.rxb.mine.PersonalInfoActivity
import com.selvono.rxb.util.MMKVUtil
import com.selvono.rxb.util.SharePareUtil
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.activity_evaluation_record.*
import javax.inject.Inject

class EvaluationRecordActivity : BaseHomeActivity<CommenView, CommonPresenter>
    (), RadioGroup.OnCheckedChangeListener {


    @Inject
    lateinit var mPresenter: CommonPresenter

    /**
     * Builds the Dagger component from the application's appCompcoent and injects this activity,
     * which fills mPresenter; injection must come first, since reading the lateinit field earlier
     * throws UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent
            .builder().appCompcoent((application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    private var studentId: Int = 0

    var studentBean: BaseBean? = null
        private set

    private var evaluationRecordFragment: EvaluationRecordFragment?= null

    private var currentSituationFragment: NewCurrentSituationFragment? = null

    private var homeMessageFragment : HomeMessageFragment ?=null

    override fun getPullRefreshLayoutID()=0

    override fun getStateLayoutID() = 0

    override fun getLayoutId()=R.layout.activity_evaluation_record

    override fun setListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {

        showStatusBar()

        studentBean = intent.getParcelableExtra("studentBean")
        // Tag 1 opens the screen on the rbPriority tab; any other value, including the
        // missing-extra default 0, opens it on rbEvaluation.
        val fromTag = intent.getIntExtra("tag",0)
        if (studentBean == null) {
            finish()
        }

        evaluationRecordFragment = EvaluationRecordFragment()
        currentSituationFragment = NewCurrentSituationFragment()
        homeMessageFragment = HomeMessageFragment()

        // The cast succeeds only if the runtime BaseBean is an IBus.AbsEvent.
        BusProvider.getBus().postSticky(studentBean as IBus.AbsEvent?)
        // The listener is attached before any button is checked below, so both radioGroup.check
        // and rbPriority.isChecked run onCheckedChanged.
        radioGroup.setOnCheckedChangeListener(this)
        if (savedInstanceState!=null) {
            val checkedId =
                savedInstanceState.getInt("currentId", rbEvaluation.id)
            radioGroup.check(checkedId)
            // Saved instances replace the fresh ones made above; a null result is rebuilt on
            // demand in onCheckedChanged.
            evaluationRecordFragment = supportFragmentManager.getFragment(
                savedInstanceState,EvaluationRecordFragment::class.java.simpleName)as EvaluationRecordFragment?
            currentSituationFragment = supportFragmentManager.getFragment(
                savedInstanceState,NewCurrentSituationFragment::class.java.simpleName) as NewCurrentSituationFragment?
            homeMessageFragment = supportFragmentManager.getFragment(
                savedInstanceState,HomeMessageFragment::class.java.simpleName) as HomeMessageFragment?
            onCheckedChanged(radioGroup, checkedId)
        } else {
            if (fromTag == 1) {
                supportFragmentManager.beginTransaction().let {
                    it.add(com.quadanix.common.R.id.content, currentSituationFragment!!)
                    it.commit()
                }
                // Checking rbPriority next fires onCheckedChanged, which switches to this same
                // fragment.
                setMFragment(currentSituationFragment!!)
                rbPriority.isChecked = true
            }else{
                supportFragmentManager.beginTransaction().let {
                    it.add(com.quadanix.common.R.id.content, evaluationRecordFragment!!)
                    it.commit()
                }
                setMFragment(evaluationRecordFragment!!)
            }
        }



    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbEvaluation -> {
                rbEvaluation.isChecked = true
                rbPriority.isChecked = false
                rbHonor.isChecked = false
                if (evaluationRecordFragment == null) {
                    evaluationRecordFragment = EvaluationRecordFragment()
                }
                switchFragment(evaluationRecordFragment!!)
            }
            R.id.rbPriority -> {
                rbEvaluation.isChecked = false
                rbPriority.isChecked = true
                rbHonor.isChecked = false
                if (currentSituationFragment == null) {
                    currentSituationFragment = NewCurrentSituationFragment()
                }
                switchFragment(currentSituationFragment!!)
            }

            R.id.rbHonor -> {
                rbPriority.isChecked = false
                rbEvaluation.isChecked = false
                rbHonor.isChecked = true
                val powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId

                // Power id 3 shows the message fragment. Any other or missing power leaves the
                // current fragment in place, opens PersonalInfoActivity and keeps rbHonor checked.
                if (powerId != null && powerId == 3) {
                    if (homeMessageFragment == null){
                        homeMessageFragment = HomeMessageFragment()
                    }
                    switchFragment(homeMessageFragment!!)
                } else {
                    // A missing student or student id is sent as an empty string, and the name is
                    // stored in MMKV under "globalStudentName" before launching.
                    val studentId = studentBean?.studentId ?: ""
                    val mmkv: MMKV = MMKVUtil.getDefault()
                    mmkv.putString("globalStudentName", studentBean?.studentName)
                    Router.newIntent(context)
                        .to(PersonalInfoActivity::class.java)
                        .putString("studentId", studentId)
                        .launch()
                }
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        // checkedRadioButtonId is -1 when nothing is checked.
        outState.putInt("currentId", radioGroup.checkedRadioButtonId)
        super.onSaveInstanceState(outState)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    /**
     * Skips super, so the default back handling does not run.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun useEventBus() = true
}
