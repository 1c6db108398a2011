/*
 * Shows three submission-statistics panels for a class: one for a picked day, one for a week
 * range, and one labelled by monthTimeStr. Each panel is filled by the injected presenter's
 * loadData, called with a type tag "0", "1" or "2" that loadSuccess uses to choose which panel's
 * text views to write. initData seeds today's date and the current week bounds into the three
 * selector labels, then startRefresh requests all three panels. Tapping a label opens a picker
 * that is built lazily and kept; its callback updates that label and reloads only that panel.
 */
package com.selvono.rxb.home.sxpq.teacher.summary

import android.graphics.Rect
import android.os.Bundle
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.PReportStatisticsFragment
import com.selvono.rxb.home.sxpq.bean.PStudentReportDetailBean
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.ObservableScrollView
import com.selvono.rxb.view.WeekPicker.WeekPickerDialog
import com.selvono.rxb.view.WeekPicker.entity.DateUtil
import com.selvono.rxb.view.WeekPicker.entity.Week
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class PSummaryStatisticsActivity : BaseMVPActivity<IViewInterface.PSXSummaryActivityView, PSXSummaryActivityPresenter>(), IViewInterface.PSXSummaryActivityView {

    @Inject
    lateinit var mPresenter: PSXSummaryActivityPresenter
    private var monthPopWindow: DatePopWindow? = null
    private var datePopWindow: DatePopWindow? = null
    private var durationPopWindow: WeekPickerDialog? = null
    private var monthTimeStr: String? = null
    private var endTime: String? = ""
    private var beginTime: String? = null
    private var gradeId: String?=null
    private var classId: String?=null
    private var mobileId: String?=null
    private var schoolId:String?=""
    /**
     * Builds the Dagger component from the application's component and injects this activity,
     * which fills mPresenter; returning the lateinit field before the injection would throw
     * UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate():PSXSummaryActivityPresenter {
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.getApplication() as AppApplication).appCompcoent)
            .build().inject(this)

        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_p_report_statics
    }

    /**
     * Creates the week picker, opened on the current calendar week.
     */
    private fun  initDurationPopWindow(){
        //时间选择器
        durationPopWindow = WeekPickerDialog(this@PSummaryStatisticsActivity,
            Calendar.getInstance(),
            object : WeekPickerDialog.OnWeekSelectListener {
                override fun onWeekSelect(week: Week?) {
                    // A null week only resets the label to the prompt text; beginTime and endTime
                    // keep their previous values and nothing is reloaded.
                    if (week == null) {
                        findViewById<TextView>(R.id.tvClassLabel2).text = "请选择"
                    } else {
                        findViewById<TextView>(R.id.tvClassLabel2).text = week.getSelectWeekBeginAndEnd()
                        // The year is taken separately for each end, so a week that crosses a year
                        // boundary gets a different year on its begin and end; slashes from the
                        // picker text become dashes.
                        beginTime="${week.beginYear}-${week.getWeekBegin()?.replace("/", "-")}"
                        endTime="${week.endYear}-${week.getWeekEnd()?.replace("/", "-")}"
                        mPresenter.loadData(schoolId, beginTime, endTime, gradeId, classId, "1")

                    }
                }
            })
    }
    /**
     * Each of the three labels opens its own picker, and each picker callback reloads only the
     * panel that matches its type tag.
     */
    override fun setListener() {

        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }

        findViewById<TextView>(R.id.tvClassLabel1).setOnClickListener {
            // The picker is created on the first tap only, so its position height and options are
            // fixed from that moment; later taps reuse it.
            if (datePopWindow == null) {
                val rect = Rect()
                findViewById<TextView>(R.id.tvClassLabel1).getGlobalVisibleRect(rect)
                // Height is the space below the label, for example a 1920 px screen with the
                // label's bottom edge at 400 gives 1520.
                val height = (findViewById<TextView>(R.id.tvClassLabel1).resources.displayMetrics.heightPixels - rect.bottom)
                datePopWindow = DatePopWindow(
                    context, height, "2010-01-01 00:00",
                    DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                )
                { selectDate ->
                    findViewById<TextView>(R.id.tvClassLabel1).text = selectDate
                    // Sends only the first 11 characters of the picked string as the day, with no
                    // end time; a shorter string would throw StringIndexOutOfBoundsException.
                    mPresenter.loadData(schoolId, selectDate.substring(0,11), null, gradeId, classId, "0")
                }
                datePopWindow?.showSpecificTime(false)
                datePopWindow?.setIsLoop(false)
            }
            datePopWindow?.showAtCenter(findViewById<TextView>(R.id.tvClassLabel1), findViewById<ObservableScrollView>(R.id.rootView))
        }
        findViewById<TextView>(R.id.tvClassLabel2).setOnClickListener {
            if (durationPopWindow == null) {
                initDurationPopWindow()
            }
            durationPopWindow?.show()
        }
        findViewById<TextView>(R.id.tvClassLabel).setOnClickListener {
            if (monthPopWindow == null) {
                val rect = Rect()
                findViewById<TextView>(R.id.tvClassLabel).getGlobalVisibleRect(rect)
                val height = (findViewById<TextView>(R.id.tvClassLabel).resources.displayMetrics.heightPixels - rect.bottom)
                monthPopWindow = DatePopWindow(
                    context, height, "2010-01-01 00:00",
                    DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                )
                { selectDate ->
                    try {
                        // Reparses the picked string and reformats it with SIMPLE_DAY_FORMAT;
                        // monthTimeStr, the label and the reload change only when parsing
                        // succeeds.
                        monthTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(
                            DateFormatUtil.SIMPLE_DATE_FORMAT
                                .parse(selectDate)
                        )
                        findViewById<TextView>(R.id.tvClassLabel).text = monthTimeStr
                        mPresenter.loadData(schoolId, monthTimeStr, null, gradeId, classId, "2")
                    } catch (e: ParseException) {
                        // On a ParseException the label and panel keep their previous values.
                        e.printStackTrace()
                    }
                }
                monthPopWindow?.showMinute(false)
                monthPopWindow?.setIsLoop(false)
            }
            monthPopWindow?.showAtCenter(findViewById<TextView>(R.id.tvClassLabel), findViewById<ObservableScrollView>(R.id.rootView))
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

        // classId comes from the launching intent and is null when that extra is absent.
        classId=intent.getStringExtra("classId")
        mobileId = SharePareUtil.getUserInfo(context?.applicationContext)?.mobileId?.toString()
        schoolId = SharePareUtil.getUserInfo(context?.applicationContext)?.schoolId?.toString()
        val calendar = Calendar.getInstance()

        // The initial week bounds use slash-separated dates, while the week picker callback sends
        // dash-separated ones, so the first week request and later ones differ in date format.
        endTime = SimpleDateFormat("yyyy/MM/dd").format(
            DateUtil.getLastDayOfWeek(
                calendar.time
            )
        )
        beginTime = SimpleDateFormat("yyyy/MM/dd").format(
            DateUtil.getFirstDayOfWeek(
                calendar.time
            )
        )
        // One value seeds both the day label and the monthTimeStr label, and startRefresh sends
        // that same value for types "0" and "2".
        monthTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(calendar.time)
        findViewById<TextView>(R.id.tvClassLabel).text = monthTimeStr
        findViewById<TextView>(R.id.tvClassLabel1).text = monthTimeStr
        findViewById<TextView>(R.id.tvClassLabel2).text = "${beginTime}" + "~" + "${endTime}"
        findViewById<TextView>(R.id.text_id).text= "报告统计"

        // Fires the first load of all three panels.
        startRefresh(true)
    }

    override fun loadError(errorMsg: String) {
        // Switches to the content view before showing the error message as a toast.
        showContentView(null)
        ToToast(errorMsg)
    }
    /**
     * Any type other than "0", "1" or "2" leaves every view untouched.
     */
    override fun loadSuccess(result: PStudentReportDetailBean?, type: String?) {
        when (type) {
            "0" -> {
                findViewById<TextView>(R.id.tvYiTiJiaoCount1).text = result?.returnValue?.hasSubmitNum?.toString()
                findViewById<TextView>(R.id.tvWeiTiJiaoCount1).text = result?.returnValue?.noSubmitNum?.toString()
                // submitRate is parsed as a float and scaled to a percentage with one decimal, for
                // example "0.256" gives "25.6%"; a missing or unparseable rate reaches the
                // formatter as null, which prints "null%".
                findViewById<TextView>(R.id.tvWeiShenPiCount1).text =
                    String.format(Locale.getDefault(), "%.1f", result?.returnValue?.submitRate?.toFloatOrNull()?.times(100)) + "%"
            }
            "1" -> {
                findViewById<TextView>(R.id.tvYiTiJiaoCount2).text = result?.returnValue?.hasSubmitNum?.toString()
                findViewById<TextView>(R.id.tvWeiTiJiaoCount2).text = result?.returnValue?.noSubmitNum?.toString()
                findViewById<TextView>(R.id.tvWeiShenPiCount2).text =
                    String.format(Locale.getDefault(), "%.1f", result?.returnValue?.submitRate?.toFloatOrNull()?.times(100)) + "%"
            }
            "2" -> {
                findViewById<TextView>(R.id.tvYiTiJiaoCount).text = result?.returnValue?.hasSubmitNum?.toString()
                findViewById<TextView>(R.id.tvWeiTiJiaoCount).text = result?.returnValue?.noSubmitNum?.toString()
                findViewById<TextView>(R.id.tvWeiShenPiCount).text =
                    String.format(Locale.getDefault(), "%.1f", result?.returnValue?.submitRate?.toFloatOrNull()?.times(100)) + "%"
            }
        }
    }

    /**
     * The isShowLoadingView flag is not used; each call issues all three requests, and gradeId is
     * passed along as currently held.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadData(schoolId, monthTimeStr, null, gradeId, classId, "0")
        mPresenter.loadData(schoolId, beginTime, endTime, gradeId, classId, "1")
        mPresenter.loadData(schoolId, monthTimeStr, null, gradeId, classId, "2")
    }
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * Builds a PReportStatisticsFragment, not this activity, with dataType stored under the
         * "dataType" argument key.
         */
        fun getInstance(dataType: String): PReportStatisticsFragment {
            val fragment = PReportStatisticsFragment()
            val bundle = Bundle()
            bundle.putString("dataType", dataType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
