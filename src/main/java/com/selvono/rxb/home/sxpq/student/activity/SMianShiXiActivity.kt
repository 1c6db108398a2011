/*
 * Shows the student's current internship-exemption application and links to the screens that
 * create or view it. On every resume, startRefresh asks the Dagger-injected presenter to load data
 * for the student id taken from stored user info. loadSuccess then fills in the content, the time
 * and a status label. It also keeps the record, so tapping the item can pass it to
 * SMianShiXiDetailActivity as the Parcelable extra "returnValue". The other buttons go back or
 * open SNewMianShiXiActivity or SNewSuggestActivity.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.SApplyNoWorkRecordJsonBean
import com.selvono.rxb.home.sxpq.bean.SApplyNoWorkRecordReturnValue
import com.selvono.rxb.home.sxpq.student.presenters.SMianShiXiActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class SMianShiXiActivity : BaseMVPActivity<IViewInterface.ISMianShiXiActivityView, SMianShiXiActivityPresenter>(), IViewInterface.ISMianShiXiActivityView {
    /**
     * Assigned by the Dagger inject call in mPresenterCreate; reading it before that call throws
     * an uninitialized-property exception.
     */
    @Inject lateinit var mPresenter: SMianShiXiActivityPresenter
    private var studentId: String? = null
    private var powerType: Int? = null
    override fun loadSuccess(homeBannerModule: SApplyNoWorkRecordJsonBean?) {
        // Kept for the item click listener, which forwards it to the detail screen; a null bean
        // leaves this null and null is forwarded.
        recordJsonReturnValue = homeBannerModule?.returnValue
        findViewById<TextView>(R.id.textContent).text = homeBannerModule?.returnValue?.content
        findViewById<TextView>(R.id.textTime).text = homeBannerModule?.returnValue?.applyTime
        homeBannerModule?.run {
            // Maps teacherStatus codes to labels: 0 is pending, 1 is agreed and 5 is not agreed;
            // any other value, including null, gives an empty label.
            findViewById<TextView>(R.id.textResult).text = when (returnValue?.teacherStatus) {
                0 -> "审批中"
                1 -> "已同意申请"
                5 -> "不同意"
                else -> ""
            }
        }
        showContentView(null)
        // No application submitted yet: hide the result and disable opening the details
        val isNoData = homeBannerModule?.returnValue?.applyTime == null
        // A null applyTime counts as no record, which is also the case when the whole bean is
        // null.
        findViewById<TextView>(R.id.textResult).visibility = if (isNoData) View.GONE else View.VISIBLE
        findViewById<View>(R.id.item_mianshixi).isEnabled = !isNoData
    }

    /**
     * Leaves the loading state and shows the message; the text fields keep whatever the last
     * successful load put there.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun mPresenterCreate(): SMianShiXiActivityPresenter {
        // The cast assumes the application object is AppApplication and throws otherwise.
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder()
                .appCompcoent(appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.textApply).setOnClickListener {
            Router.newIntent(context)
                    .to(SNewMianShiXiActivity::class.java)
                    .launch()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            Router.newIntent(context)
                    .to(SNewSuggestActivity::class.java)
                    .launch()
        }
        findViewById<View>(R.id.item_mianshixi).setOnClickListener {
            Router.newIntent(context)
                    .putParcelable("returnValue", recordJsonReturnValue)
                    .to(SMianShiXiDetailActivity::class.java)
                    .launch()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "免实习申请"
        findViewById<TextView>(R.id.text_publish).text = ""

        // The stored studentId is converted to a String; with no stored user info this stays null,
        // and that null is passed to loadData.
        this.studentId = SharePareUtil.getUserInfo(applicationContext)?.run {
            studentId
        }?.toString()

        this.powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
    }

    /**
     * Resets the page counter and reloads; isShowLoadingView is ignored here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(studentId)
    }

    /**
     * Reloading on every resume means a record created on the new-application screen shows up when
     * the user comes back.
     */
    override fun onResume() {
        super.onResume()
        startRefresh(true)
    }

    fun onLoadMore() {
        mDataPage ++
        mPresenter.loadData(studentId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_mian_sixi
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullLayoutMSXList
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * The last loaded record, null until loadSuccess runs.
     */
    private var recordJsonReturnValue: SApplyNoWorkRecordReturnValue? = null

    private var mDataPage = 0
}
