/*
 * Shows the student's leave screen. A radio group switches between two fragment tabs, and an
 * animated indicator sits under them. On a fresh start, initData builds both fragments and adds
 * only the unapproved one. After the activity is recreated, it instead reads back the checked tab
 * and the fragments saved by onSaveInstanceState. onCheckedChanged moves the indicator and passes
 * the chosen fragment to switchFragment, creating it first if it is null.
 */
package com.selvono.rxb.home.attendance.student.activitys

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup

import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.home.attendance.student.fragments.StudentApprovedFragment
import com.selvono.rxb.home.attendance.student.fragments.StudentUnApproveFragment
import com.selvono.rxb.home.base.BaseHomeActivity
import com.selvono.rxb.util.ImageViewAnimationHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_afake_student.*

/**
 * 功能 ： 学生请假界面
 */
class AfakeStudentActivity : BaseHomeActivity<CommenView, CommonPresenter>(), RadioGroup.OnCheckedChangeListener {

    private var unApproveFragment: StudentUnApproveFragment? = null
    private var approvedFragment: StudentApprovedFragment? = null
    private var helper: ImageViewAnimationHelper? = null
    @Inject
    lateinit var mPresenter: CommonPresenter


    override fun setListener() {}

    override fun getLayoutId(): Int = R.layout.activity_afake_student

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        textId.text = "我的请假"
        // The helper is created before the listener is attached, so the helper!! calls in
        // onCheckedChanged never see null when they are reached from initData.
        helper = ImageViewAnimationHelper(context, findViewById<ImageView>(R.id.instructionsIv), 2f, 40f)
        radioGroup.setOnCheckedChangeListener(this)
        if (savedInstanceState != null) {
            // Falls back to the rbRecive tab when the bundle holds no saved id.
            val i = savedInstanceState.getInt("checkedId", rbRecive.id)
            // The listener is detached while the saved id is checked, so no switch runs before the
            // saved fragments are read back. The explicit onCheckedChanged call below then shows
            // the right one.
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.check(i)
            radioGroup.setOnCheckedChangeListener(this)
            // getFragment returns null for a key that was never put, which happens when a fragment
            // was never added; onCheckedChanged then creates a new one.
            unApproveFragment = supportFragmentManager.getFragment(savedInstanceState, StudentUnApproveFragment::class.java.simpleName) as StudentUnApproveFragment?
            approvedFragment = supportFragmentManager.getFragment(savedInstanceState, StudentApprovedFragment::class.java.simpleName) as StudentApprovedFragment?
            onCheckedChanged(radioGroup, i)
        } else {
            unApproveFragment = StudentUnApproveFragment()
            approvedFragment = StudentApprovedFragment()
            val beginTransaction = supportFragmentManager.beginTransaction()
            // Only the unapproved fragment is added here; the approved one is created but not
            // added.
            beginTransaction.add(com.quadanix.common.R.id.content, unApproveFragment!!).commit()
            // Records the fragment added above as the current one, so the first tab switch starts
            // from it and checking its tab only moves the line.
            setMFragment(unApproveFragment!!)
            // The listener is already attached, so this check runs onCheckedChanged and starts the
            // indicator animation at position 0.
            radioGroup.check(rbRecive.id)
        }
    }

    override fun mPresenterCreate(): CommonPresenter {
        // inject must run before mPresenter is read, because reading an uninitialised lateinit
        // property throws.
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.rbRecive -> {
                helper!!.startAnimation(0)
                if (unApproveFragment == null) unApproveFragment = StudentUnApproveFragment()
                switchFragment(unApproveFragment!!)
            }
            // Both ids lead to the approved fragment and indicator position 1.
            R.id.rbStudent, R.id.rbApproved -> {
                helper!!.startAnimation(1)
                if (approvedFragment == null) approvedFragment = StudentApprovedFragment()
                switchFragment(approvedFragment!!)
            }
        }
    }


    // Butterknife binds this to the back and add icons: add opens SNewAfakeActivity, and back
    // closes this screen.
    @OnClick(R.id.img_back, R.id.img_add)
    fun onClick(v: View) {
        when (v.id) {
            R.id.img_add -> Router.newIntent(context).to(SNewAfakeActivity::class.java).launch()
            R.id.img_back -> context.finish()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("checkedId", radioGroup.checkedRadioButtonId)
        // Fragments are put only when added, because putFragment rejects a fragment the manager
        // does not hold. The keys match the ones read in initData.
        unApproveFragment?.takeIf { it.isAdded }?.let { supportFragmentManager.putFragment(outState, StudentUnApproveFragment::class.java.simpleName, it) }
        approvedFragment?.takeIf { it.isAdded }?.let { supportFragmentManager.putFragment(outState, StudentApprovedFragment::class.java.simpleName, it) }
        super.onSaveInstanceState(outState)
    }

    override fun getPullRefreshLayoutID(): Int = 0
    override fun getStateLayoutID(): Int = 0
    override fun startRefresh(isShowLoadingView: Boolean) {}

}
