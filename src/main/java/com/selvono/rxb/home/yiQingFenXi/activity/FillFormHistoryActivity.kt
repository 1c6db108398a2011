/*
 * Shows fill statistics: three count labels and two fragments, switched by a radio group, for a
 * caller that started it with startActivityForResult. initData fills the labels from the
 * parcelable passed by intentTo, builds the fragment list and shows tab 0, then startRefresh asks
 * the presenter for fresh counts. findQuestionnaireListCountSuccess rewrites the labels.
 * mPresenter is lateinit and only assigned by the injection in mPresenterCreate, so startRefresh
 * depends on that having run. Every exit sets RESULT_OK with an integer "result" extra that tells
 * the caller which way the screen was left.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.MyselfYiQingFragment
import com.selvono.rxb.home.yiQingFenXi.activity.fragment.StudentFragment
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_fill_form_history.*

class FillFormHistoryActivity : BaseMVPActivity<IViewInterface.YiQingMainActivityView, YiQingMainActivityPresenter>(),
        IViewInterface.YiQingMainActivityView {

    @Inject
    lateinit var mPresenter: YiQingMainActivityPresenter

    // Builds the component from the application's appCompcoent, injects this activity, then
    // returns the injected field; the cast throws if the application is not a MyApplication.
    override fun mPresenterCreate(): YiQingMainActivityPresenter {
        val appCompcoent = (context.application as MyApplication).appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    private var mRg: RadioGroup? = null

    // Index 0 is StudentFragment and index 1 is MyselfYiQingFragment; changeTab indexes into it,
    // so it must exist before any tab change.
    private var fragmentArrayList: ArrayList<Fragment>? = null
    private var currentIndex: Int = 0
    // The fragment shown now; the next changeTab hides it.
    private var mCurrentFragment: Fragment? = null
    private var mBackTv: TextView? = null
    private var mTitleTv: TextView? = null
    private var mCreateTv: TextView? = null

    // Capacity is 5, but two fragments are added, so only indexes 0 and 1 are valid.
    private fun initFragment() {
        fragmentArrayList = ArrayList(5)
        fragmentArrayList!!.add(StudentFragment.newInstance())
        fragmentArrayList!!.add(MyselfYiQingFragment.newInstance())
        changeTab(0)
    }

    // Hides the current fragment and adds or shows the target in one transaction.
    private fun changeTab(index: Int) {
        currentIndex = index
        val transcation = supportFragmentManager.beginTransaction()
        if (mCurrentFragment != null) {
            transcation.hide(mCurrentFragment!!)
        }

        // Reuse a fragment already restored by the manager, otherwise take it from the list
        var tempFragment = supportFragmentManager.findFragmentByTag(fragmentArrayList!![currentIndex].javaClass.name)
        if (tempFragment == null) {

            tempFragment = fragmentArrayList!![index]
        }
        mCurrentFragment = tempFragment
        // The tag is the class name, so findFragmentByTag finds it later; for example, on 0 → 1 →
        // 0 the student fragment is already added and is only shown, not added twice.
        if (!tempFragment.isAdded) {
            transcation.add(R.id.fill_form_content, tempFragment,
                    tempFragment.javaClass.name)
        } else {
            transcation.show(tempFragment)
        }
        transcation.commit()
    }

    override fun writeZeroReportSuccess(message: String?) {
    }

    override fun findQuestionnaireSuccess(fromJson: QuestionnaireListJson?) {
    }

    override fun isShowSuccess(status: Int) {
    }

    // The see label returns 1 and the create label returns 2, both with RESULT_OK.
    override fun setListener() {
        me_data_see_tv.setOnClickListener {
            val intent = Intent()
            intent.putExtra("result", 1)
            this.setResult(Activity.RESULT_OK, intent)
            finish()
            overridePendingTransition(R.anim.alpha_into, R.anim.alpha_out)
        }
        me_data_create_tv.setOnClickListener {
            val intent = Intent()
            intent.putExtra("result", 2)
            this.setResult(Activity.RESULT_OK, intent)
            finish()
            overridePendingTransition(R.anim.alpha_into, R.anim.alpha_out)
        }
        // Goes through onBackPressed, so the caller receives -1.
        title_left_back_tv.setOnClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        // setResult must run before the activity finishes for the caller to receive it.
        val intent = Intent()
        intent.putExtra("result", -1)
        this.setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
        overridePendingTransition(R.anim.alpha_into, R.anim.alpha_out)
    }

    override fun loadError(errorMsg: String) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val QuestionnaireListCount: QuestionnaireListReturnValue? = intent.getParcelableExtra("QuestionnaireListCount")
        // A missing extra or null field shows "0".
        me_data_see_tv.text = QuestionnaireListCount?.seeNum?.toString() ?: 0.toString()
        me_data_create_tv.text = QuestionnaireListCount?.reportNum?.toString() ?: 0.toString()
        me_data_report_tv.text = QuestionnaireListCount?.writeNum?.toString() ?: 0.toString()
        mBackTv = findViewById<View>(R.id.title_left_back_tv) as TextView?
        mTitleTv = findViewById<View>(R.id.title_center_tv) as TextView?
        mCreateTv = findViewById<View>(R.id.title_center_text_tv) as TextView?
        mBackTv?.text = ""
        mCreateTv?.text = ""
        mCreateTv?.setCompoundDrawables(null, null, null, null)
        mTitleTv?.text = "填写统计"
        // A view keeps one click listener, so this one and the one from setListener replace each
        // other; the last one set wins.
        mBackTv?.setOnClickListener { finish() }
        mRg = findViewById<View>(R.id.student_rg) as RadioGroup?
        mRg?.setOnCheckedChangeListener{ group, checkedId ->
            when (checkedId) {
                R.id.me_rb -> {
                    changeTab(1)
                }
                R.id.student_rb -> {
                    changeTab(0)
                }
            }
        }

        // Runs after the radio listener is attached and shows tab 0 first.
        initFragment()
        startRefresh(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fill_form_history
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // isShowLoadingView is unused; the id is null when no user info is stored.
        mPresenter.findQuestionnaireListCount(null, SharePareUtil.getUserInfo(this.applicationContext)?.mobileId?.toString())
    }

    companion object {

        /**
         * With a null context nothing starts; the extra key must match the one initData reads.
         */
        fun intentTo(context: Activity?, mQuestionnaireListCount: QuestionnaireListReturnValue?, requestCode: Int) {
            val intent = Intent(context, FillFormHistoryActivity::class.java)
            intent.putExtra("QuestionnaireListCount", mQuestionnaireListCount)
            context?.startActivityForResult(intent, requestCode)
            context?.overridePendingTransition(R.anim.alpha_into, R.anim.alpha_out)
        }
    }

    override fun findQuestionnaireListCountSuccess(fromJson: QuestionnaireListCount?) {
        // For example, seeNum 3 gives "(3个）", and a null response or field prints "null" inside
        // the brackets.
        me_data_see_tv.text = "(${fromJson?.returnValue?.seeNum}个）"
        me_data_create_tv.text = "(${fromJson?.returnValue?.reportNum}个）"
        me_data_report_tv.text = "(${fromJson?.returnValue?.writeNum}个）"
    }
}
