/*
 * Shows one student's location log as a scrolling list filtered by a date range, loading the data
 * through an injected presenter. initData reads the student from the intent and sets the range to
 * the last month. It then builds the list with a header and requests page 0. getSignListSuccess
 * receives the rows and fills the shared listData that the adapter draws from. Tapping the
 * header's time label opens a range picker, and its choice replaces beginTime and endTime and
 * reloads from page 0.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.TClassSignListVo
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.sxpq.home.studentManager.StudentLocationWarnDetailActivityPresenter

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * @desc 位置警报详情
 */
class StudentLocationWarnDetailActivity :
    BaseMVPActivity<IViewInterface.StudentLocationWarnDetailActivityIView, StudentLocationWarnDetailActivityPresenter>(),
    IViewInterface.StudentLocationWarnDetailActivityIView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate; reading it before then throws because
     * it is lateinit.
     */
    @Inject
    lateinit var mPresenter: StudentLocationWarnDetailActivityPresenter

    /**
     * Shared by reference with the adapter, so it is cleared and appended in place rather than
     * replaced.
     */
    private val listData = arrayListOf<StudentLocationLogVo>()
    private var mAdapter: MyBaseRecyclerAdapter<StudentLocationLogVo>? = null
    /**
     * Range bounds sent with every list request; set in initData and replaced by the picker
     * callback.
     */
    private var beginTime: String? = null
    private var endTime: String? = null
    private var companyId: String? = null
    private var mobileId: String? = null
    private var dataStatus: String? = null
    /**
     * Page sent with each request; startRefresh always resets it to 0.
     */
    private var dataPage: Int = 0
    private var durationPopWindow: DateDurationPopWindow? = null
    private var headView: View? = null
    /**
     * Time range label inside the list header, assigned in initRecycler; until then it is null and
     * the ?. calls on it do nothing.
     */
    private var mTvTime: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_rankingi;
    }

    override fun mPresenterCreate(): StudentLocationWarnDetailActivityPresenter {
        // Builds the activity component from the application-wide one and injects this activity,
        // so mPresenter is set before it is returned.
        val appCompcoent: AppCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build()
            .inject(this)
        return mPresenter;
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        // The listener is attached only if mTvTime has already been assigned by initRecycler.
        mTvTime?.setOnClickListener {
            // The picker is created on the first tap and reused on later taps.
            if (durationPopWindow == null) {
                initDurationPopWindow()
            }
            durationPopWindow?.showMinute(true)
            durationPopWindow?.showAtCenter(mTvTime, findViewById<ConstraintLayout>(R.id.rootView))
        }
    }

    private fun initDurationPopWindow() {
        // The picker's range runs from the fixed earliest bound up to the current time, and the
        // callback receives the chosen begin and end strings.
        durationPopWindow = DateDurationPopWindow(
            context, "2010-01-01 00:00", DateTimeUtil.DateToStr(Date())
        ) { beginTime, endTime ->
            this.beginTime = beginTime
            this.endTime = endTime
            // Shows the range as begin~end, then reloads from the first page with the new bounds.
            mTvTime?.text = "$beginTime" + "~" + "$endTime"
            startRefresh(true)
        }
        durationPopWindow?.setIsLoop(false)
    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Reuses the current mobileId, companyId, range and dataStatus; dataStatus is never assigned
     * in this class, so it is always sent as null.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        dataPage = 0
        mPresenter.getListByMobileId(mobileId, companyId, beginTime, endTime, dataStatus, dataPage);
    }


    /**
     * The dataPage parameter shadows the field. A value of 0 marks a fresh load, so the old rows
     * are dropped before appending. A null response or an empty listVo appends nothing and ends
     * load-more, while any rows mark load-more as complete. The adapter is then told that the
     * whole data set changed.
     */
    override fun getSignListSuccess(fromJson: StudentLocationLogJson?, dataPage: Int) {
        if (dataPage == 0) {
            listData.clear()
        }
        listData.addAll(fromJson?.returnValue?.listVo.orEmpty())
        if (fromJson?.returnValue?.listVo.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text = "位置警报详情"
        // The student row arrives under the bean key, and its ids are turned into strings for the
        // list requests.
        val bundle = intent.getParcelableExtra<TClassSignListVo>("bean")
        mobileId = bundle?.mobileId?.toString()
        companyId = bundle?.companyId?.toString()
        // Default range: from one month before now up to now.
        endTime = DateTimeUtil.dateToStr(Date())
        val instance = Calendar.getInstance()
        instance.add(Calendar.MONTH, -1)
        beginTime = DateTimeUtil.dateToStr(instance.time)
        // Requires the bean extra: if it is missing, the !! throws here before any data is loaded.
        initRecycler(bundle!!)
        startRefresh(true)
    }

    fun initRecycler(parcelableExtra: TClassSignListVo) {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(this@StudentLocationWarnDetailActivity)
        mAdapter =
            object :
                MyBaseRecyclerAdapter<StudentLocationLogVo>(
                    R.layout.item_sign_log_student_detail,
                    listData
                ) {
                // Each row shows one entry's sign address and its time string.
                override fun convert(holder: BaseViewHolder?, item: StudentLocationLogVo?) {
                    holder?.setText(
                        com.quadanix.common.R.id.tv_content,
                        item?.signAddress
                    )
                    holder?.setText(
                        R.id.tv_status,
                        item?.timeStr
                    )
                }
            }
        val inflater = LayoutInflater.from(this@StudentLocationWarnDetailActivity.applicationContext)
        // The header is inflated without a parent and added before the adapter is attached, so it
        // sits above all rows.
        headView = inflater.inflate(R.layout.head_student_loaction_detail, null)
        mAdapter?.addHeaderView(headView)
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter
        headView?.findViewById<TextView>(R.id.tv_name)?.text = "${parcelableExtra.studentName}"
        headView?.findViewById<TextView>(R.id.tv_more)?.text = "${parcelableExtra.jobName}"
        headView?.findViewById<TextView>(R.id.tv_school_name)?.text = "${parcelableExtra.schoolName}"
        // This tv_status is looked up in the header view, not in the item rows, so it is the time
        // range label.
        mTvTime = headView?.findViewById(R.id.tv_status)
        mTvTime?.text = "$beginTime" + "~" + "$endTime"
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as back.
        if (item.itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
