/*
 * Shows submission statistics for one class in three panels, keyed by the load type "0", "1" and
 * "2" that the presenter echoes back to loadSuccess. initData reads the class, school and default
 * dates, then startRefresh sends one loadData call per type. Each panel's label opens a picker
 * that stores the new time and reloads only that panel's type. Each panel's not-submitted count
 * opens UNReportStudentListActivity with that panel's time. The presenter must be injected in
 * mPresenterCreate before any loadData call.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.graphics.Rect
import android.os.Bundle
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.PReportStatisticsFragment
import com.selvono.rxb.home.sxpq.bean.PStudentReportDetailBean
import com.selvono.rxb.home.sxpq.teacher.presenters.PSXReportActivityPresenter
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.WeekPicker.WeekPickerDialog
import com.selvono.rxb.view.WeekPicker.entity.DateUtil
import com.selvono.rxb.view.WeekPicker.entity.Week
import kotlinx.android.synthetic.main.activity_p_report_statics.*
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PReportStatisticsActivity() : BaseMVPActivity<IViewInterface.PSXReportActivityView, PSXReportActivityPresenter>(), IViewInterface.PSXReportActivityView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate, which returns this same instance to
     * the base class.
     */
    @Inject
    lateinit var mPresenter: PSXReportActivityPresenter
    /**
     * Time for the type "2" panel, formatted with SIMPLE_DAY_FORMAT; set in initData and replaced
     * by the tvClassLabel picker.
     */
    private var monthTimeStr: String? = null
    private var monthPopWindow: DatePopWindow? = null
    private var datePopWindow: DatePopWindow? = null
    private var classId: String? = null
    private var mobileId: String? = null
    private var gradeId: String? = null
    private var schoolId: String? = ""
    /**
     * Week range for the type "1" panel. initData writes it as "yyyy/MM/dd", and the week picker
     * writes the year, a dash, and weekBegin or weekEnd with slashes turned into dashes.
     */
    private var beginTime: String? = null
    private var endTime: String? = ""

    private var durationPopWindow: WeekPickerDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_p_report_statics
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun mPresenterCreate(): PSXReportActivityPresenter {
        // Builds the component from the application's appCompcoent, so the context's application
        // must be an AppApplication or the cast throws.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }


    /**
     * init week picker dialog
     */
    private fun initDurationPopWindow() {

        val currentCalendar = Calendar.getInstance()
        // Created on the first tvClassLabel2 click and reused afterwards, so its listener keeps
        // writing beginTime and endTime.
        durationPopWindow = WeekPickerDialog(this, currentCalendar, object : WeekPickerDialog.OnWeekSelectListener {
            override fun onWeekSelect(week: Week?) {
                // A null week only resets the label; the range and the panel stay as they were and
                // nothing is loaded.
                if (week == null) {
                    tvClassLabel2.text = "请选择"
                } else {
                    tvClassLabel2.text = week.selectWeekBeginAndEnd
                    beginTime = "${week.beginYear}-${week.weekBegin?.replace("/", "-")}"
                    endTime = "${week.endYear}-${week.weekEnd?.replace("/", "-")}"
                    mPresenter.loadData(schoolId, beginTime, endTime, gradeId, classId, "1")
                }
            }
        })

    }


    override fun initData(savedInstanceState: Bundle?) {
        // schoolId and mobileId become null when the stored user info or its field is missing;
        // schoolId is passed as is to every loadData call.
        classId = intent.getStringExtra("classId")
        mobileId = SharePareUtil.getUserInfo(context?.applicationContext)?.mobileId?.toString()
        schoolId = SharePareUtil.getUserInfo(context?.applicationContext)?.schoolId?.toString()
        val calendar = Calendar.getInstance()
        // The range comes from DateUtil's first and last day of the week that contains the current
        // time.
        endTime  = SimpleDateFormat("yyyy/MM/dd").format(DateUtil.getLastDayOfWeek(calendar.time))
        beginTime= SimpleDateFormat("yyyy/MM/dd").format(DateUtil.getFirstDayOfWeek(calendar.time))
        monthTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(calendar.time)

        tvClassLabel.text = monthTimeStr
        tvClassLabel1.text = monthTimeStr
        tvClassLabel2.text = beginTime + "~" + endTime
        text_id.text = "报告统计"
        // The flag is not read by startRefresh, which always issues all three loads.
        startRefresh(true)

    }

    override fun setListener() {
        text_id.setOnClickListener { v -> finish() }
        // take(10) keeps at most the first 10 characters of the label, so a shorter label is
        // passed unchanged rather than throwing.
        tvWeiTiJiaoCount1.setOnClickListener { v ->
            Router.newIntent(context).to(UNReportStudentListActivity::class.java)
                    .putString("classId", classId)
                    .putString("timeType","0")
                    .putString("beginTime", tvClassLabel1.text?.toString()?.take(10))
                    .launch()
        }
        // Unlike the other two lists, this one also passes endTime; all three use timeType "0".
        tvWeiTiJiaoCount2.setOnClickListener { v ->
            Router.newIntent(context).to(UNReportStudentListActivity::class.java)
                    .putString("classId", classId)
                    .putString("timeType","0")
                    .putString("beginTime", beginTime)
                    .putString("endTime", endTime)
                    .launch()
        }
        tvWeiTiJiaoCount.setOnClickListener { v ->
            Router.newIntent(context).to(UNReportStudentListActivity::class.java)
                    .putString("classId",classId)
                    .putString("timeType","0")
                    .putString("beginTime", monthTimeStr)
                    .launch()
        }
        tvClassLabel1.setOnClickListener() { v ->
                if (datePopWindow==null) {
                    // bottom is the screen height minus the label's bottom edge on screen; it is
                    // passed to DatePopWindow together with a range from "2010-01-01 00:00" to
                    // now.
                    val rect = Rect()
                    tvClassLabel1.getGlobalVisibleRect(rect)
                    val bottom = tvClassLabel1.resources.displayMetrics.heightPixels - rect.bottom
                    datePopWindow = DatePopWindow(context, bottom, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()), DatePopWindow.Callback { time ->

                        tvClassLabel1.text = time
                        // Keeps the first 10 characters of the picked time as the day sent with
                        // load type "0". A string shorter than 10 characters throws
                        // StringIndexOutOfBoundsException.
                        val time = time.substring(0, 10)
                        mPresenter.loadData(schoolId, time, null, gradeId, classId, "0")
                    })
                    // Configured once, when the window is built; later clicks only show it again.
                    datePopWindow?.showSpecificTime(false)
                    datePopWindow?.setIsLoop(false)
                }
                datePopWindow?.showAtCenter(tvClassLabel1, rootView)

        }
        tvClassLabel2.setOnClickListener() { v ->
            if (durationPopWindow == null) {
                initDurationPopWindow()
            }
            durationPopWindow?.show()
        }
        tvClassLabel.setOnClickListener() { v ->
            if (monthPopWindow == null) {
                val rect = Rect()
                tvClassLabel.getGlobalVisibleRect(rect)
                val bottom = tvClassLabel.resources.displayMetrics.heightPixels - rect.bottom
                monthPopWindow = DatePopWindow(context, bottom, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()), DatePopWindow.Callback { time ->
                    try {
                        // The picked text is parsed with SIMPLE_DATE_FORMAT and reformatted with
                        // SIMPLE_DAY_FORMAT; on ParseException the label, monthTimeStr and the
                        // panel keep their old values.
                        monthTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(time))
                        tvClassLabel.text = monthTimeStr
                        mPresenter.loadData(schoolId, monthTimeStr, null, gradeId, classId, "2")
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }


                })
                monthPopWindow?.showMinute(false)
                monthPopWindow?.setIsLoop(false)
            }
            monthPopWindow?.showAtCenter(tvClassLabel, rootView)

        }

    }
    override fun loadError(errorMsg: String) {
        // Shows the content view before the toast, so a failure in any of the three loads clears
        // the loading view.
        showContentView(null)
        ToToast(errorMsg)
    }

    /**
     * An unknown type matches no branch and changes nothing. When returnValue is null, each count
     * gets null text, which a TextView shows as empty.
     */
    override fun loadSuccess(fromJson: PStudentReportDetailBean?,type: String?) {

        when (type) {
            "0" -> {
                tvYiTiJiaoCount1.text = fromJson?.returnValue?.let { it.hasSubmitNum.toString() }
                tvWeiTiJiaoCount1.text = fromJson?.returnValue?.let { it.noSubmitNum.toString() }
                // submitRate is a string scaled to a percent, e.g. "0.256" becomes 25.6f and then
                // "25.6%". An unparsable or missing rate passes null to the format, giving
                // "null%".
                tvWeiShenPiCount1.text = "${String.format(Locale.getDefault(), "%.1f", fromJson?.returnValue?.submitRate?.toFloatOrNull()?.times(100))}%"
            }
            "1" -> {
                tvYiTiJiaoCount2.text = fromJson?.returnValue?.let { it.hasSubmitNum.toString() }
                tvWeiTiJiaoCount2.text = fromJson?.returnValue?.let { it.noSubmitNum.toString() }
                tvWeiShenPiCount2.text = "${String.format(Locale.getDefault(), "%.1f", fromJson?.returnValue?.submitRate?.toFloatOrNull()?.times(100))}%"
            }
            "2" -> {
                tvYiTiJiaoCount.text = fromJson?.returnValue?.let { it.hasSubmitNum.toString() }
                tvWeiTiJiaoCount.text = fromJson?.returnValue?.let { it.noSubmitNum.toString() }
                tvWeiShenPiCount.text = "${String.format(Locale.getDefault(), "%.1f", fromJson?.returnValue?.submitRate?.toFloatOrNull()?.times(100))}%"
            }
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Types "0" and "2" both send monthTimeStr and no end time; only type "1" sends a range.
        mPresenter.loadData(schoolId,monthTimeStr,null,gradeId,classId,"0")
        mPresenter.loadData(schoolId, beginTime, endTime, gradeId, classId, "1")
        mPresenter.loadData(schoolId,monthTimeStr,null,gradeId,classId,"2")

    }
    companion object {

        /**
         * Returns a PReportStatisticsFragment, not this activity, and stores dataType in its
         * arguments.
         */
        fun getInstance(dataType: String): PReportStatisticsFragment {
            val reportFragment = PReportStatisticsFragment()
            val bundle = Bundle()
            bundle.putString("dataType", dataType)
            reportFragment.arguments = bundle
            return reportFragment
        }
    }

    override fun onDestroy() {
        // Only the base class cleanup runs; the lazily built pop windows are not dismissed here.
        super.onDestroy()
    }
}
