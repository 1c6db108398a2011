/*
 * Shows one student's sign-in records for a chosen time range: a header with the student's photo,
 * name, job, school and sign-in counts and rate, followed by a paged list of sign-in rows.
 * initData reads the student from the "bean" extra, sets the range to the last month, builds the
 * list and header, then calls startRefresh, which asks the presenter for page 0 of the list and
 * for the rate. The presenter reports back through getSignListSuccess,
 * loadStudentSignRateDataSuccess and loadError. Scrolling to the end calls onLoadMore for the next
 * page. Picking a new range in the popup resets to page 0.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.student.activity.StudentSignJson
import com.selvono.rxb.home.sxpq.student.activity.StudentSignVo
import com.selvono.rxb.home.sxpq.teacher.StudentSignDetailActivityPresenter
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.util.DateTimeUtil

import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class TSSignLogActivity : BaseMVPActivity<IViewInterface.StudentSignDetailActivityIView, StudentSignDetailActivityPresenter>(), IViewInterface.StudentSignDetailActivityIView {
    /**
     * Zero-based page index of the last list request; startRefresh resets it to 0, onLoadMore
     * increments it and loadError steps it back.
     */
    private var mDataPage: Int = 0
    @Inject
    lateinit var mPresenter: StudentSignDetailActivityPresenter
    /**
     * Header view inflated in initRecycler; it stays null before that, and the ?. calls in the
     * presenter callbacks then do nothing.
     */
    private var headView: View? = null
    private val listData: ArrayList<StudentSignVo> = ArrayList()
    /**
     * Requests page 0 of the list and the rate together, using the current mobileId, companyId and
     * range. The list result replaces rather than appends because dataPage is 0.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.getSignListByMobileId(mobileId, companyId, beginTime, endTime, mDataPage)
        mPresenter.loadStudentSignRate(mobileId)
    }


    private var mAdapter : MyBaseRecyclerAdapter<StudentSignVo>? = null

    private var mobileId : String? =null
    private var companyId : String? =null

    private var beginTime : String? =null
    private var endTime : String? =null

    override fun getLayoutId(): Int {
       return R.layout.activity_t_grade_rankingi
    }


    /**
     * signRate is a fraction, so 0.875 times 100 gives 87.5 and the label shows "87.5%"; the
     * counts are shown as returned.
     */
    override fun loadStudentSignRateDataSuccess(fromJson: StudentSignRateJson?) {
        headView?.findViewById<TextView>(R.id.tv_checked_count)?.let { it.text = "${fromJson?.returnValue?.hasSignNum}" }
        headView?.findViewById<TextView>(R.id.tv_none_count)?.let { it.text = "${fromJson?.returnValue?.noSignNum}" }
        headView?.findViewById<TextView>(R.id.tv_check_percentage)?.let { it.text = "${String.format(Locale.getDefault(), "%.1f", (fromJson?.returnValue?.signRate?.times(100)))}%" }

    }


    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_refresh_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text ="签到记录"

        // mobileId and companyId are turned into strings here and sent with every list request;
        // with no extra they stay null.
        val bean = intent.getParcelableExtra<TClassSignListVo>("bean")
        mobileId=bean?.mobileId?.toString()
        companyId= bean?.companyId?.toString()


        endTime=DateTimeUtil.dateToStr(Date())

        // Calendar.add on MONTH keeps the day where it can and clamps it otherwise, so the 31st
        // goes back to the last day of a 30-day previous month.
        val aC = Calendar.getInstance()
        aC.add(Calendar.MONTH, -1)
        val aMonthAgo = aC.time

        beginTime=DateTimeUtil.dateToStr(aMonthAgo)
        initRecycler(bean)
        startRefresh(true)
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Must run before startRefresh so headView and mTvTime exist when results arrive and the range
     * label can be set.
     */
    fun initRecycler(bean: TClassSignListVo?) {

        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(this)
        mAdapter=object :MyBaseRecyclerAdapter<StudentSignVo>(R.layout.item_sign_log_student_detail,listData){
            override fun convert(holder: BaseViewHolder?, item: StudentSignVo?) {
                holder?.setText(com.quadanix.common.R.id.tv_content, item?.signAddress ?: "地址不详")
                holder?.setText(R.id.tv_status, if (item!!.isSign == 1) "已签到" else "未签到")
                holder?.setText(R.id.tv_time, item?.timeStr)
                // Unsigned rows (isSign 0) show timeStr and every other value shows signTimeStr;
                // this replaces the text set on tv_time just above.
                val signTime: String? = when (item?.isSign) {
                    0 -> item.timeStr
                    else -> item?.signTimeStr
                }
                holder?.setText(R.id.tv_time, signTime)
            }

        }
        // The adapter calls this when the list scrolls to its end, while loading has not been
        // ended by loadMoreEnd.
        mAdapter?.setOnLoadMoreListener({
            onLoadMore()
        },findViewById<RecyclerView>(R.id.recyclerViewType))

        headView= LayoutInflater.from(applicationContext).inflate(R.layout.head_t_student_loaction_detail, null)
        mAdapter?.addHeaderView(headView)

        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter

        val loader = ILFactory.getLoader()
        loader.loadCircle(bean?.headImageUrl, headView?.findViewById<ImageView>(com.quadanix.common.R.id.iv_photo), ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
        headView?.findViewById<TextView>(R.id.tv_name)?.let { it.text = "${bean?.studentName}" }
        headView?.findViewById<TextView>(R.id.tv_more)?.let { it.text = "${bean?.jobName}" }
        headView?.findViewById<TextView>(R.id.tv_school_name)?.let { it.text = "${bean?.schoolName}" }
        // Kept in a field so setListener can attach the range picker and the popup callback can
        // update the label.
        mTvTime=headView?.findViewById<TextView>(R.id.tv_time)
        mTvTime?.text ="${beginTime}~${endTime}"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which fills the lateinit mPresenter. Reading mPresenter before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): StudentSignDetailActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    private var mTvTime:TextView? =null
    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }

        // The listener is attached only if mTvTime was already set by initRecycler when
        // setListener runs.
        mTvTime?.setOnClickListener {
            // The popup is created on the first tap and reused afterwards, so it keeps its state
            // between openings.
            if (durationPopWindow == null) {
                initDurationPopWindow()
            }
            durationPopWindow?.showMinute(true)
            durationPopWindow?.showAtCenter(mTvTime, findViewById<ConstraintLayout>(R.id.rootView))
        }
    }

    private var durationPopWindow: DateDurationPopWindow? = null
    private fun initDurationPopWindow() {
        // The popup allows ranges from "2010-01-01 00:00" up to now. On confirm it stores both
        // bounds, updates the header label and reloads from page 0.
        durationPopWindow = DateDurationPopWindow(context, "2010-01-01 00:00", DateTimeUtil.DateToStr(Date())) { beginTime, endTime ->
            this@TSSignLogActivity.beginTime =beginTime
            this@TSSignLogActivity.endTime =endTime
            mTvTime?.text="${beginTime}~${endTime}"
            startRefresh(true)
        }
        durationPopWindow?.setIsLoop(false)
    }
    /**
     * On a failed later page, the page index goes back by one so the next load-more asks for the
     * same page again, and the adapter shows its failed state. A failure on page 0 only restores
     * the content view and shows the message.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        if (mDataPage > 0) {
            mDataPage--
            mAdapter?.loadMoreFail()
        }
        ToToast(errorMsg)
    }

    /**
     * Page 0 replaces listData and later pages append to it. A null or empty page calls
     * loadMoreEnd, which stops further paging. Any other page calls loadMoreComplete, so scrolling
     * can load page dataPage+1.
     */
    override fun getSignListSuccess(fromJson: StudentSignJson?, dataPage: Int) {
        hideDiaLogView()
        if (dataPage == 0) {
            listData.clear()
        }
        fromJson?.returnValue?.listVo?.let {listData.addAll(it)}

        if (fromJson?.returnValue?.listVo.isNullOrEmpty()){
            mAdapter?.loadMoreEnd()
        }else{
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()

    }


    fun onLoadMore() {
        // 加载更多
        mDataPage++
        mPresenter.getSignListByMobileId(mobileId, companyId, beginTime, endTime, mDataPage)
    }
}
