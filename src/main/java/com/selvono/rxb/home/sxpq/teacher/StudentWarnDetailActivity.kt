/*
 * Shows the warning detail for one student, taken from the TClassSignListVo passed in the "bean"
 * intent extra. The student and warning fields fill a header view above a list of sign-in records.
 * The list is loaded through the injected presenter and reloaded from page 0 whenever the date
 * range changes. The range starts as the last month up to now and can be changed with a
 * date-duration popup opened from the time label in the header. The activity also implements the
 * presenter's view interface, so results come back through getSignListSuccess and loadError.
 */
package com.selvono.rxb.home.sxpq.teacher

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
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.StudentSignDetailActivityIView
import com.selvono.rxb.home.sxpq.StudentSignRateJson
import com.selvono.rxb.home.sxpq.TClassSignListVo
import com.selvono.rxb.home.sxpq.student.activity.StudentSignJson
import com.selvono.rxb.home.sxpq.student.activity.StudentSignVo
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.util.DateTimeUtil
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class StudentWarnDetailActivity :
    BaseMVPActivity<StudentSignDetailActivityIView?, StudentSignDetailActivityPresenter?>(),
    StudentSignDetailActivityIView {
    @Inject
    lateinit var mPresenter: StudentSignDetailActivityPresenter

    /**
     * Backing list shared by reference with the adapter; it is changed in place and then the
     * adapter is notified.
     */
    private val listData: ArrayList<StudentSignVo> = ArrayList<StudentSignVo>()
    private var mobileId: String? = null
    private var companyId: String? = null
    private var beginTime: String? = null
    private var endTime: String? = null
    /**
     * Page index sent with each list request; startRefresh resets it to 0.
     */
    private var dataPage = 0
    private var headView: View? = null
    private var mTvTime: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_rankingi
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The "bean" extra is required: without it sign is null and initRecycler(sign!!) throws
        // NullPointerException.
        val sign = intent.getParcelableExtra<TClassSignListVo>("bean")
        mobileId = sign?.mobileId?.toString()
        companyId = sign?.companyId?.toString()
        // Default range: end is the current time and begin is one calendar month earlier.
        // Calendar.add clamps the day, so 31 March gives a begin date at the end of February.
        endTime = DateTimeUtil.dateToStr(Date())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -1)
        beginTime = DateTimeUtil.dateToStr(calendar.time)
        // The range is set before initRecycler because that method writes beginTime and endTime
        // into the header's time label.
        initRecycler(sign!!)
        startRefresh(true)
    }

    fun initRecycler(sign: TClassSignListVo) {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(this)
        // The adapter is given the same listData instance; the cast only widens the element type
        // to nullable to match the adapter's type parameter.
        mAdapter = object : MyBaseRecyclerAdapter<StudentSignVo?>(
            R.layout.item_sign_log_student_detail,
            listData as List<StudentSignVo?>
        ) {
            protected override fun convert(holder: BaseViewHolder?, item: StudentSignVo?) {
                holder?.setText(R.id.tv_content, item?.signAddress)
                holder?.setText(R.id.tv_time, item?.timeStr)
            }
        }
        // The RecyclerView is passed as parent so the header gets correct layout params;
        // attachToRoot is false because addHeaderView attaches it.
        headView = LayoutInflater.from(applicationContext)
            .inflate(R.layout.head_student_warn_detail, findViewById<RecyclerView>(R.id.recyclerViewType), false)
        mAdapter?.addHeaderView(headView)
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter
        headView?.findViewById<TextView>(R.id.tv_name)?.text = sign.studentName.toString()
        val options: ILoader.Options = ILoader.Options(
            R.drawable.x_shouye_dianji_a,
            R.drawable.x_shouye_dianji_a
        )
            .scaleType(ImageView.ScaleType.CENTER_CROP)
        ILFactory.getLoader().loadCircle(
            sign.headImageUrl,
            headView?.findViewById<View>(R.id.iv_photo) as ImageView?,
            options
        )
        headView?.findViewById<TextView>(R.id.tv_more)?.text = sign.jobName.toString()
        headView?.findViewById<TextView>(R.id.tv_school_name)?.text = sign.schoolName.toString()
        // dataType "4" selects one title, shows warnTimeStr and hides divide1; any other value,
        // including a missing extra, puts warnReason in divide1 and selects the other title.
        if (intent.getStringExtra("dataType") == "4") {
            findViewById<TextView>(R.id.text_id).text = "学生警报详情"
            headView?.findViewById<TextView>(R.id.tv_help_time)?.text =
                sign.warnTimeStr.toString()
            headView?.findViewById<TextView>(R.id.divide1)?.visibility = View.GONE
        } else {
            headView?.findViewById<TextView>(R.id.divide1)?.text = sign.warnReason.toString()
            findViewById<TextView>(R.id.text_id).text = "企业警报详情"
        }
        mTvTime = headView?.findViewById<TextView>(R.id.tv_time)
        // The range label uses the form "begin~end", and the popup callback rewrites it in the
        // same form.
        mTvTime?.text = "$beginTime~$endTime"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds the Dagger component from the application's shared component and injects this
     * activity, which assigns the lateinit mPresenter before it is returned.
     */
    override fun mPresenterCreate(): StudentSignDetailActivityPresenter? {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener(View.OnClickListener { finish() })
        // The popup is created on the first tap and reused afterwards, so it keeps its state
        // between openings.
        mTvTime?.setOnClickListener(View.OnClickListener {
            if (durationPopWindow == null) {
                initDurationPopWindow()
            }
            durationPopWindow?.showMinute(true)
            durationPopWindow?.showAtCenter(mTvTime, findViewById<ConstraintLayout>(R.id.rootView))
        })
    }

    private var durationPopWindow: DateDurationPopWindow? = null
    private var mAdapter: MyBaseRecyclerAdapter<StudentSignVo?>? = null

    private fun initDurationPopWindow() {
        // The popup offers dates from a fixed earliest value up to the current time; choosing a
        // range stores both ends, updates the label and reloads from page 0.
        durationPopWindow = DateDurationPopWindow(
            context,
            "2010-01-01 00:00",
            DateTimeUtil.DateToStr(Date())
        ) { startTime, endTime ->
            beginTime = startTime
            // `this.` is needed because the lambda parameter endTime shadows the field of the same
            // name.
            this.endTime = endTime
            mTvTime?.text = "$startTime~$endTime"
            startRefresh(true)
        }
        durationPopWindow?.setIsLoop(false)
    }

    /**
     * Each refresh resets paging to 0, and the request uses the current beginTime and endTime;
     * isShowLoadingView is not used here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        dataPage = 0
        mPresenter.getSignListByMobileId(mobileId, companyId, beginTime, endTime, dataPage)
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun getSignListSuccess(fromJson: StudentSignJson?, dataPage: Int) {
        hideDiaLogView()
        // Page 0 replaces the list. For example, a range change that returns 5 records leaves
        // exactly those 5 rows.
        if (dataPage == 0) {
            listData.clear()
        }
        val signListVoList: List<StudentSignVo>? = fromJson?.returnValue?.listVo
        signListVoList?.let { listData.addAll(it) }
        // A null or empty page tells the adapter there is nothing more to load; otherwise the
        // current load is marked complete so another can start.
        if (signListVoList == null || signListVoList.isEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun loadStudentSignRateDataSuccess(fromJson: StudentSignRateJson?) {}
}
