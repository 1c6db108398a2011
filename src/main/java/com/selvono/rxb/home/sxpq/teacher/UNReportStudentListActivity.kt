/*
 * Shows the students of one class who have not submitted a day, week or month report, reading
 * classId, timeType and the starting range from the launching intent. initData sets the titles and
 * the list, then startRefresh asks the presenter for page 0. The presenter calls back loadSuccess,
 * which fills mData, or loadError, which rolls the page counter back. Tapping text_publish opens a
 * day, week or month picker chosen by timeType. Each pick rewrites beginTime or endTime and
 * reloads from page 0, and every request reads beginTime, endTime, timeType, classId and dataPage.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.graphics.Rect
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.UNReportStudentListView
import com.selvono.rxb.home.sxpq.PReportStatisticsFragment
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.view.WeekPicker.WeekPickerDialog
import com.selvono.rxb.view.WeekPicker.entity.Week
import kotlinx.android.synthetic.main.activity_t_grade_perfect.*
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class UNReportStudentListActivity : BaseMVPActivity<UNReportStudentListView, UNReportStudentListPresenter>(), UNReportStudentListView {
    private var datePopWindow: DatePopWindow? = null
    private var monthPopWindow: DatePopWindow? = null
    private var durationPopWindow: WeekPickerDialog? = null
    private var beginTime: String? = null
    private var endTime: String? = ""
    private var timeType: String? = ""
    private var classId: String? = null
    /**
     * Zero-based page of the latest request. A refresh resets it to 0 and each load-more raises it
     * by one.
     */
    private var dataPage = 0
    private var mAdapter: MyBaseRecyclerAdapter<NoSubmitListVo>? = null
    /**
     * Backing list the adapter holds by reference, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val mData: MutableList<NoSubmitListVo> = ArrayList()

    @Inject
    lateinit var mPresenter: UNReportStudentListPresenter
    override fun mPresenterCreate(): UNReportStudentListPresenter {
        // Dagger fills mPresenter inside this call, so nothing may read the field before this
        // method has returned.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    private fun initDurationPopWindow() {
        // Built lazily on the first tap and reused afterwards, so the dialog keeps its last
        // selection.
        durationPopWindow = WeekPickerDialog(this, Calendar.getInstance(), object : WeekPickerDialog.OnWeekSelectListener {
            override fun onWeekSelect(week: Week?) {
                if (week == null) {
                    text_publish.text = "请选择"
                } else if (week != null) {
                    text_publish.text = week.selectWeekBeginAndEnd
                    // Each end gets its year prefixed and its slashes turned into dashes. The
                    // chosen week replaces the whole range before the reload from page 0.
                    beginTime = week.beginYear.toString() + "-" + week.weekBegin?.replace("/", "-")
                    endTime = week.endYear.toString() + "-" + week.weekEnd?.replace("/", "-")
                    startRefresh(true)
                }
            }
        })
    }


    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
        text_publish.setOnClickListener {

            // A timeType other than "0", "1" or "2" makes the tap do nothing.
            when (timeType) {
                "0" -> {
                    dayPop()
                }
                "1" -> {
                    if (durationPopWindow == null) {
                        initDurationPopWindow()
                    }
                    durationPopWindow?.show()
                }
                "2" -> {
                    monthPop()
                }
            }
        }
    }

    private fun monthPop() {
        if (monthPopWindow == null) {
            val frame = Rect()
            text_publish.getGlobalVisibleRect(frame)
            // Space left below the view: on a 1920-pixel-high screen with the view's bottom at
            // 300, the picker gets 1620 pixels.
            val h = text_publish.getResources().getDisplayMetrics().heightPixels - frame.bottom
            monthPopWindow = DatePopWindow(context, h, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { year ->
                try {
                    // The picked text is parsed with the full date pattern and reformatted with
                    // the day pattern. endTime keeps whatever value it had.
                    beginTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(year))
                    text_publish.text = beginTime
                    startRefresh(true)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            monthPopWindow?.showMinute(false)
            monthPopWindow?.setIsLoop(false)
        }
        monthPopWindow?.showAtCenter(text_publish, rootView)
    }

    private fun dayPop() {
        if (datePopWindow == null) {
            val frame = Rect()
            text_publish.getGlobalVisibleRect(frame)
            val h = text_publish.getResources().getDisplayMetrics().heightPixels - frame.bottom
            datePopWindow = DatePopWindow(context, h, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { year ->
                text_publish.text = year
                // Keeps the first ten characters of the picked text, so that text must be at least
                // ten characters long. endTime is cleared so the request carries a single day.
                beginTime = year.substring(0, 10)
                endTime = null
                startRefresh(true)
            }
            datePopWindow?.showSpecificTime(false)
            datePopWindow?.setIsLoop(false)

        }
        datePopWindow?.showAtCenter(text_publish, rootView)

    }


    override fun initData(savedInstanceState: Bundle?) {
        classId = intent.getStringExtra("classId")
        timeType = intent.getStringExtra("timeType")
        endTime = intent.getStringExtra("endTime")
        beginTime = intent.getStringExtra("beginTime")
        // Placeholder label. The week and month branches below overwrite it with the range from
        // the intent.
        text_publish.text = "请选择"
        text_id.text = "报告统计"
        when (timeType) {
            "0" -> {
                text_id.text = "日报告未提交名单"
            }
            "1" -> {
                text_publish.text = beginTime
                text_id.text = "周报告未提交名单"

            }
            "2" -> {
                text_publish.text = "$beginTime~$endTime"
                text_id.text = "月报告未提交名单"

            }
        }

        // The adapter must exist before the first response arrives, because loadSuccess writes
        // into it.
        initRecyerView()
        startRefresh(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_perfect
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    private fun initRecyerView() {
        recyclerViewType.layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = object : MyBaseRecyclerAdapter<NoSubmitListVo>(R.layout.item_unreport_student, mData) {
            override fun convert(holder: BaseViewHolder?, item: NoSubmitListVo?) {
                holder?.setText(R.id.text_name, item?.studentName)
                holder?.setText(R.id.text_job, item?.jobName.toString())
                GlideUtils.loadAvatar(
                        this@UNReportStudentListActivity.context,
                        item?.groupName,
                        holder?.getView<ImageView>(R.id.img_student_icon)
                )

            }

        }
        recyclerViewType.adapter = mAdapter
        // The counter goes up before the request, so the first load-more asks for page 1.
        // loadError undoes the increment if that request fails.
        mAdapter?.setOnLoadMoreListener({ ++dataPage
            mPresenter.loadData(endTime,beginTime,timeType,classId,dataPage)

        }, recyclerViewType)
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        // Only a failed load-more rolls the counter back. A failed refresh leaves it at 0 and only
        // shows the message.
        if (dataPage > 0) {
            dataPage--
            mAdapter?.loadMoreFail()
        }
        ToToast(errorMsg)
    }


    override fun startRefresh(isShowLoadingView: Boolean) {
        // Starts again from page 0, so the matching response clears mData before adding rows.
        dataPage = 0
        mPresenter.loadData(endTime,beginTime,timeType,classId,dataPage)

    }

    override fun loadSuccess(fromJson: NoSubmitList?, page: Int) {
        hideDiaLogView()
        // page is the one the presenter was asked for. A page 0 response replaces the list and
        // later pages are appended.
        if (page == 0) {
            mData.clear()
        }
        fromJson?.returnValue?.listVo?.let {
            mData.addAll(it)
        }
        // An empty page means there is nothing more to load
        if (fromJson?.returnValue?.listVo.isNullOrEmpty()){
            mAdapter?.loadMoreEnd()
        }else
            mAdapter?.loadMoreComplete()
        // The whole list is redrawn, because clearing and appending can change any row.
        mAdapter?.notifyDataSetChanged()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun getInstance(dataType: String): PReportStatisticsFragment {
            val fragment = PReportStatisticsFragment()
            var bundle = Bundle()
            bundle.putString("dataType", dataType)
            fragment.arguments = bundle
            return fragment
        }
    }

}
