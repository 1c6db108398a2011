/*
 * Shows one student's reward and punishment detail for a date range: a header with name, class,
 * conduct score and a line chart, above a paged list of offense records. initData reads the intent
 * extras and stored user info, sets the semester range, builds the views in initView, then asks
 * the presenter for the findIsReduce mode and calls startRefresh. startRefresh fires the chart,
 * score and list requests, and the presenter answers through loadScoreSucess, dealDaliyBightDatas,
 * loadDetailSucess, deletOffenseSuccess and loadfindIsReduceSuccess. Shared state is the range
 * (endDate is the start, singleTimeStr the end), isReduce, mPageNum and mData. The year picker,
 * the range picker and the school/class toggles all change that state and then call startRefresh
 * again.
 */
package com.selvono.rxb.presidenthome.evaluation.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.github.mikephil.charting.data.Entry
import com.google.gson.GsonBuilder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TEvaluationActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.view.TopMarkerView
import com.selvono.rxb.home.XueQingFenXi.view.TopRightMarkerView
import com.selvono.rxb.home.beans.BaseBean
import com.selvono.rxb.home.beans.StudentScore
import com.selvono.rxb.home.evaluation.LineChartManager
import com.selvono.rxb.home.evaluation.activity.AddStuSituationActivity
import com.selvono.rxb.home.evaluation.activity.AdviserActivity
import com.selvono.rxb.home.evaluation.adapter.ParentEvaluationItemAdapter
import com.selvono.rxb.home.evaluation.bean.NewOffenseBean
import com.selvono.rxb.home.evaluation.bean.StudentScoreDaliybightBean
import com.selvono.rxb.home.evaluation.fragment.DeleteNoticeDialog
import com.selvono.rxb.home.my_class.StudentPunishLogActivity
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.presidenthome.view.YearPopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.TopMarkerClickableLineChart

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import org.json.JSONArray

/**
 * Acts as its own MVP view, so the presenter injected in mPresenterCreate reports every result
 * back through the override methods below.
 */
class PresidentTEvaluationActivity : BaseMVPActivity<IViewInterface.TEvaluationActivityView, TEvaluationActivityPresenter>(), IViewInterface.TEvaluationActivityView {

    internal var text_teacher_name: TextView? = null
    private var classTeacher: TextView? = null
    internal var excellent: TextView? = null
    var durationPopWindow: DateDurationPopWindow? = null
    private var lineChartManager: LineChartManager? = null
    /**
     * Starts at 1 and is replaced by loadfindIsReduceSuccess. A value of 0 shows the score text
     * and switches the chart and the adapter to mode 0.
     */
    private var findIsReduce = 1
    private var mScore: String? = null
    private var deleteNoticeDialog: DeleteNoticeDialog? = null
    private var mAdapter: ParentEvaluationItemAdapter? = null
    private var identityBean: UserInfoReturnValue? = null
    /**
     * Picks, in initData, where studentId and schoolId come from: 4 takes them from stored user
     * info, 3 leaves them unset, and any other value reads the intent extras.
     */
    private var powerId: Int? = 0
    /**
     * Page index for the detail list. startRefresh resets it to 0 and loadMore increments it. A
     * response for page 0 replaces mData instead of appending.
     */
    private var mPageNum: Int = 0
    /**
     * "0" is the class view and "1" the school view. The value goes into every presenter load, so
     * changing it only takes effect after startRefresh.
     */
    private var isReduce = "0"
    private var studentId: String? = null
    private var mobileId: String? = null
    /**
     * Holds the start of the range even though it is named endDate. It is paired with
     * singleTimeStr as "start~end" in the UI and in requests.
     */
    private var endDate: String? = ""
    private var schoolId: String? = null
    /**
     * End of the range. It starts as today, formatted with SIMPLE_DAY_FORMAT.
     */
    private var singleTimeStr: String? = null
    /**
     * When this is non-empty at launch it overrides the semester. dealDaliyBightDatas clears it
     * after the first chart response.
     */
    private var examTypeId: String? = null

    /**
     * Chart points and their x labels, cleared and rebuilt on every chart response.
     */
    private val yVals1: ArrayList<Entry> = ArrayList()
    private val xVals: ArrayList<String> = ArrayList()
    /**
     * Two slots: [0] is the year string passed to TimeUtil, [1] the term flag "0" or "1". Intent
     * extras and the year picker both write to it.
     */
    var upOrDown1 = TimeUtil.getUpOrDown()
    private var mYearPopWindow: YearPopWindow? = null
    private var prioritiyBean: BaseBean? = null
    /**
     * Shared with the adapter, which shows a header row first, so adapter positions are mData
     * indices plus one.
     */
    val mData: MutableList<MultiItemEntity> = mutableListOf()
    override fun initData(savedInstanceState: Bundle?) {
        val tv_name = findViewById<TextView>(R.id.text_id)
        tv_name.text = "奖惩详情"
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        examTypeId = context.intent.getStringExtra("examTypeId")
        val dateStr = context.intent.getStringExtra("dateStr")
        val upOrDownDate = context.intent.getStringExtra("upOrDown")
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(calendar.time)
        identityBean = SharePareUtil.getUserInfo(context)
        lineChartManager = LineChartManager()
        // The semester is taken from the extras only when an exam type was passed; otherwise the
        // TimeUtil default stays.
        if (!TextUtils.isEmpty(examTypeId)) {
            upOrDown1[0] = dateStr
            upOrDown1[1] = upOrDownDate
        }
        // A flag of "0" gives the first-term label; any other value, including null, gives the
        // second-term label.
        val isUpORDown = if (upOrDown1[1] == "0") "上学期" else "下学期"
        // toIntOrNull hands null to getStartDate when the flag is not numeric.
        endDate = TimeUtil.getStartDate(upOrDown1[0], upOrDown1[1].toIntOrNull())
        findViewById<TextView>(R.id.text_publish).text = upOrDown1[0] + " " + isUpORDown
        findViewById<TextView>(R.id.text_publish).setTextColor(ContextCompat.getColor(context.applicationContext, R.color.d_background))
        mobileId = identityBean?.mobileId?.toString()
        var studentName: String? = null
        when (powerId) {
            3 -> {
            }
            4 -> {
                studentId = identityBean?.studentId?.toString()
                schoolId = identityBean?.schoolId
                studentName = identityBean?.userName
            }
            else -> {
                schoolId = identityBean?.schoolId
                studentName = context.intent.getStringExtra("studentName")
                studentId = context.intent.getStringExtra("studentId")
            }
        }
        // Class name starts as null; loadScoreSucess fills it in once the score response arrives.
        initView(studentName, null)
        // Both requests run asynchronously, so the chart may be drawn with findIsReduce still at
        // its default of 1.
        mPresent.loadfindIsReduce(schoolId)
        startRefresh(true)
    }

    private fun initView(strStudentName: String?, className: String?) {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = ParentEvaluationItemAdapter(mData, context, powerId, mobileId)
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter
        // The tapped view is disabled while its branch runs and enabled again at the end; all of
        // this happens on the same call.
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val entity = mData[position]
            view.isEnabled = false
            when (view.id) {
                R.id.imageDelete -> {
                    // The dialog is built once. Its listener uses the position given to confirm,
                    // which comes from the position stored just before each show.
                    if (deleteNoticeDialog == null) {
                        deleteNoticeDialog = DeleteNoticeDialog(context)
                        deleteNoticeDialog?.setContent("确定要删除吗？")
                        deleteNoticeDialog?.setConfirmListener(object : DeleteNoticeDialog.OnConfirmListener {
                            override fun confirm(position: Int) {
                                val entity = mData[position]
                                if (entity != null && entity is NewOffenseBean) {
                                    showLoodingDialog(null)
                                    // The position travels with the request so deletOffenseSuccess
                                    // can remove the matching row.
                                    mPresent.deletOffense(mobileId, entity.studentOffenseId.toString(), entity.createMobileId, position)
                                }
                            }
                        })
                    }
                    deleteNoticeDialog?.position = position
                    deleteNoticeDialog?.show()
                }
                R.id.textAppraise -> {
                    val intent = Intent()
                    intent.setClass(context, AddStuSituationActivity::class.java)
                    intent.putExtra("flag", 3)
                    intent.putExtra("studentBean", BaseBean(entity as NewOffenseBean) as Parcelable)
                    startActivity(intent)
                }
                R.id.textAdviser -> {
                    if (entity != null && entity is NewOffenseBean) {
                        // Opens the adviser screen with the record's sub type name and grade id as
                        // strings.
                        Router.newIntent(context).to(AdviserActivity::class.java)
                                .putString("name", entity.subTypeName)
                                .putString("gradeId", entity.gradeId.toString())
                                .launch()
                    }
                }
            }
            view.isEnabled = true
        }

        // The adapter calls loadMore when the list scrolls to its end.
        mAdapter?.setOnLoadMoreListener({ loadMore() }, findViewById<RecyclerView>(R.id.recyclerViewType))

        // The header is added to the adapter, which is why every row notification is offset by
        // one.
        val detailHeadView: View = LayoutInflater.from(context.applicationContext).inflate(R.layout.fragment_president_evaluation_head_view, null)
        mLineChart = detailHeadView.findViewById(R.id.chart)
        text_time_choice = detailHeadView.findViewById(R.id.text_time_choice)
        // The range picker is created on first tap, so it starts with the range that is current at
        // that moment.
        text_time_choice?.setOnClickListener {
            if (durationPopWindow == null)
                initDurationPopWindow()
            durationPopWindow?.showMinute(true)
            durationPopWindow?.showAtCenter(text_time_choice, findViewById<ConstraintLayout>(R.id.rootView))
        }
        text_time_choice?.text = "$endDate~$singleTimeStr"
        val marker = TopMarkerView(context)
        mLineChart?.setMarkerView(marker)
        marker.chartView = mLineChart
        mLineChart?.setmRightMarker(TopRightMarkerView(context))
        lineChartManager?.setTimeChoiceView(text_time_choice)
        textScore = detailHeadView.findViewById(R.id.text_score)
        // Only shows the score text if the mode is already known to be 0; otherwise
        // loadfindIsReduceSuccess does this later.
        if (findIsReduce == 0) {
            if (textScore?.visibility == View.GONE) {
                textScore!!.visibility = View.VISIBLE
            }
        }
        excellent = detailHeadView.findViewById(R.id.excellent)
        // Formats with %s, so the name is inserted as given, null included.
        detailHeadView.findViewById<TextView>(R.id.text_student_name).text = "姓名:%s".format(strStudentName)
        text_teacher_name = detailHeadView.findViewById(R.id.text_teacher_name)
        text_teacher_name?.text = "班级:%s".format(className)
        classTeacher = detailHeadView.findViewById(R.id.text_class)
        mAdapter?.addHeaderView(detailHeadView)
        detailHeadView.findViewById<TextView>(R.id.text_punish_log)?.apply {
            setOnClickListener {
                Router.newIntent(this@PresidentTEvaluationActivity.context).putString("studentId", studentId)
                        .putString("studentName", strStudentName)
                        .to(StudentPunishLogActivity::class.java).launch()
            }
        }
        // School view: sets isReduce to "1", hides the grade label and reloads. In mode 1,
        // switching to formatter 0 shows the score and switches the adapter and chart touch
        // handling.
        detailHeadView.findViewById<CheckedTextView>(R.id.textSchoolType)?.apply {
            setOnClickListener {
                this@PresidentTEvaluationActivity.findViewById<CheckedTextView>(R.id.textSchoolType).isChecked = true
                this@PresidentTEvaluationActivity.findViewById<CheckedTextView>(R.id.textClassType).isChecked = false
                isReduce = "1"
                excellent?.visibility = View.GONE
                startRefresh(true)
                if (findIsReduce == 1) {
                    updateYValueFormatter(0)
                }
            }
        }
        // Class view reverses the school toggle: isReduce "0", grade label visible, and in mode 1
        // the score hidden again.
        detailHeadView.findViewById<CheckedTextView>(R.id.textClassType)?.apply {
            setOnClickListener {
                this@PresidentTEvaluationActivity.findViewById<CheckedTextView>(R.id.textSchoolType).isChecked = false
                this@PresidentTEvaluationActivity.findViewById<CheckedTextView>(R.id.textClassType).isChecked = true
                isReduce = "0"
                excellent?.visibility = View.VISIBLE
                if (findIsReduce == 1) {
                    updateYValueFormatter(1)
                }
                startRefresh(true)
            }
        }
    }

    /**
     * Asks for the next page with the same range and view. loadDetailSucess appends the result
     * because pageNum is above 0.
     */
    private fun loadMore() {
        mPageNum++
        mPresent.loadDetailData(studentId, mPageNum, endDate, singleTimeStr, isReduce, schoolId)
    }

    private fun initDurationPopWindow() {
        // The picker works with date-time text, so a fixed time is appended. Its callback stores
        // the new start and end, updates the label and reloads from page 0.
        durationPopWindow = DateDurationPopWindow(context, "$endDate 01:00:00", "$singleTimeStr 01:00:00") { start, end ->
            endDate = start
            singleTimeStr = end
            text_time_choice?.text = "$endDate~$singleTimeStr"
            startRefresh(true)
        }
        durationPopWindow?.setIsLoop(false)
    }

    /**
     * Requests the chart and the score each time. The detail list is requested here only when no
     * exam type is pending; otherwise dealDaliyBightDatas requests it once the response supplies
     * the range.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPageNum = 0
        mPresent.loadData(studentId, singleTimeStr, "", "", endDate, examTypeId, schoolId, isReduce)
        mPresent.loadScore(studentId, isReduce)
        if (TextUtils.isEmpty(examTypeId))
            mPresent.loadDetailData(studentId, mPageNum, endDate, singleTimeStr, isReduce, schoolId)
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { context.finish() }
        // disY is the distance from the title's bottom edge to the bottom of the screen, passed to
        // the picker. The picker is created once, seeded with the year current at that time.
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            val rect = Rect()
            findViewById<TextView>(R.id.text_publish).getGlobalVisibleRect(rect)
            val disY = findViewById<TextView>(R.id.text_publish).resources.displayMetrics.heightPixels - rect.bottom
            if (mYearPopWindow == null) {
                val currentDate = upOrDown1[0]
                mYearPopWindow = YearPopWindow(context, disY, "1990", currentDate, object : ConfimListener {
                    override fun confim(selectDate: String, lastOrNext: String) {
                        upOrDown1[0] = selectDate
                        // Maps the picker's term label back to the flag used by TimeUtil: second
                        // term gives "1", anything else gives "0".
                        if ("下学期" == lastOrNext) upOrDown1[1] = "1" else upOrDown1[1] = "0"
                        endDate = TimeUtil.getStartDate(upOrDown1[0], upOrDown1[1].toIntOrNull())
                        singleTimeStr = TimeUtil.getEndDate(upOrDown1[0], upOrDown1[1].toIntOrNull())
                        // Keeps the range picker in step with the new semester so it opens on the
                        // same range.
                        durationPopWindow?.updateDuringTime("$endDate 01:00:00", "$singleTimeStr 01:00:00")
                        findViewById<TextView>(R.id.text_publish).text = "$selectDate $lastOrNext"
                        text_time_choice?.text = "$endDate~$singleTimeStr"
                        startRefresh(true)
                    }
                })
                mYearPopWindow?.setIsLoop(false)
            }
            mYearPopWindow?.showAsDropDown(findViewById<TextView>(R.id.text_publish))
        }
    }

    override fun onDestroy() {
        // Both popups are released before the base class tears the activity down.
        durationPopWindow?.onDestory()
        mYearPopWindow?.onDestory()
        super.onDestroy()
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

    @Inject
    lateinit var mPresent: TEvaluationActivityPresenter
    override fun mPresenterCreate(): TEvaluationActivityPresenter {
        // Dagger fills mPresent during inject. The field is lateinit, so nothing may read it
        // before this runs.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresent
    }

    override fun loadScoreSucess(retuenValue: StudentScore.ReturnValuebean?) {
        hideDiaLogView()
        val score: String? = retuenValue?.totalScore
        // Shows the total score with the colon and everything after it coloured.
        textScore?.text = spanString("本学期操行分:%s分".format(score))
        retuenValue?.className?.apply {
            text_teacher_name?.text = "班级:%s".format(this)
        }

        classTeacher?.text = "班主任:%s".format(retuenValue?.classHeadTeacher)
        // The grade label is updated only while visible, which is the class view.
        excellent?.takeIf { it.visibility == View.VISIBLE }?.text = getExcellent(score)

    }

    /**
     * Buckets the score: below 60 is fail, 60 to under 80 is pass, 80 to under 90 is good, and 90
     * or more is excellent. For example, 85 gives good and 59.5 gives fail. An empty or null score
     * gives an empty label.
     */
    private fun getExcellent(avgScore: String?): String {
        if (TextUtils.isEmpty(avgScore)) return ""
        val score = avgScore?.toDouble()
        score?.let {
            if (it < 60) {
                return "不及格"
            } else if (it < 80) {
                return "及格"
            } else if (it < 90) {
                return "良好"
            } else {
                return "优秀"
            }
        }
        return ""
    }

    /**
     * Colours from the first colon to the end of the text. With "本学期操行分:92分", the span covers
     * ":92分".
     */
    private fun spanString(oldString: String): SpannableString {
        val span = SpannableString(oldString)
        span.setSpan(ForegroundColorSpan(Color.parseColor("#0099EE")), oldString.indexOf(":"), oldString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return span
    }

    var textScore: TextView? = null

    /**
     * Rebuilds the chart from the response. On the first response after an exam-type launch, it
     * also takes the range from the bean and requests the detail list.
     */
    override fun dealDaliyBightDatas(bean: StudentScoreDaliybightBean?, examTypeId: String?) {
        hideDiaLogView()
        xVals.clear()
        yVals1.clear()
        if (!TextUtils.isEmpty(examTypeId)) {
            singleTimeStr = bean?.singleTimeStr

            // Drops any time part: only the text before the first space is kept.
            if (singleTimeStr?.contains(" ") == true) {

                singleTimeStr = singleTimeStr?.substring(0, singleTimeStr?.indexOf(" ") ?: 0)
            }

            endDate = bean?.endDate
            if (endDate?.contains(" ") == true) {
                endDate = endDate?.substring(0, endDate?.indexOf(" ") ?: 0)
            }
            // Clearing the exam type makes later refreshes request the detail list directly and
            // stops the range being overwritten again.
            this.examTypeId = ""
            var dateStr = "$endDate~$singleTimeStr"

            text_time_choice?.text = dateStr
            mPresent.loadDetailData(studentId, mPageNum, endDate, singleTimeStr, isReduce, schoolId)
        }
        val listData = bean?.returnValue
        if (listData != null) {
            // Points are plotted oldest first, so the list is read back to front
            for (i in 0 until listData.size) {
                // The first element of the response list supplies the total score.
                if (i == 0) mScore = listData[i].totalScore
                // For a list of 3, i = 0 reads index 2, so point x = 0 is the last element of the
                // list.
                var perfectBean = listData[listData.size - 1 - i]
                val dateString = perfectBean.endTime
                // Keeps the text after the first dash, so "yyyy-MM-dd" becomes "MM-dd" as the x
                // label.
                val substring = dateString.substring(dateString.indexOf("-") + 1)
                val score = perfectBean.score
                // A missing or non-numeric score is plotted as 0.
                val floatScore = score?.toFloatOrNull() ?: 0f
                xVals.add(substring)
                yVals1.add(Entry(i.toFloat(), floatScore, perfectBean))
            }
        }
        // The school toggle forces chart mode 0; otherwise the server-provided findIsReduce
        // decides.
        lineChartManager?.showLineChart(context, mLineChart, xVals, yVals1, ContextCompat.getColor(context.applicationContext, R.color.d_background), if (findViewById<CheckedTextView>(R.id.textSchoolType)?.isChecked == true) 0 else findIsReduce)
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }


    /**
     * Each array element is read as a JSON string and parsed into a NewOffenseBean with a fresh
     * Gson. An empty page ends load-more; a non-empty one is appended.
     */
    override fun loadDetailSucess(listJson: JSONArray?, pageNum: Int) {
        hideDiaLogView()
        if (pageNum == 0) mData.clear()
        val returnList = arrayListOf<NewOffenseBean>()
        listJson?.let {
            for (i in 0 until it.length()) {
                val itemJson = it.getString(i)
                val bean = GsonBuilder().create().fromJson(itemJson, NewOffenseBean::class.java)
                returnList.add(bean)
            }
        }
        if (returnList.isEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mData.addAll(returnList)
            mAdapter?.loadMoreComplete()
        }
        // An item with isGroup 2 is added when there are no records, so the list never ends up
        // empty.
        if (mData.isEmpty()) mData.add(NewOffenseBean(isGroup = 2))
        mAdapter?.notifyDataSetChanged()
    }

    override fun deletOffenseSuccess(string: String?, position: Int) {
        // Positions outside mData are ignored, which covers a row already removed by an earlier
        // refresh.
        if (position >= 0 && position < mData.size) {
            mData.removeAt(position)
            // Offset by one for the header view. The last row gives its place to the placeholder.
            if (mData.isEmpty()) {
                mData.add(NewOffenseBean(isGroup = 2))
                mAdapter?.notifyItemChanged(position + 1)
            } else {
                mAdapter?.notifyItemRemoved(position + 1)
            }
        }
        hideDiaLogView()
    }

    /**
     * Stores the mode for later toggles and the chart. Only 0 triggers an immediate change,
     * because the views start out set up for 1.
     */
    override fun loadfindIsReduceSuccess(findIsReduce: Int) {
        this.findIsReduce = findIsReduce
        if (findIsReduce == 0){
            lineChartManager?.setYValueFormatter(mLineChart, findIsReduce)
            updateYValueFormatter(findIsReduce)
        }

    }

    /**
     * Mode 0 shows the score text and mode 1 hides it. The mode is always passed on to the adapter
     * and to the chart's touch listener.
     */
    private fun updateYValueFormatter(findIsReduce: Int) {
        if (textScore?.visibility == View.GONE && findIsReduce == 0) {
            textScore?.visibility = View.VISIBLE
        } else if (textScore?.visibility == View.VISIBLE && findIsReduce == 1) {
            textScore?.visibility = View.GONE
        }
        mAdapter?.setIsReduce(findIsReduce)
        lineChartManager?.setOnTouchListener(mLineChart, findIsReduce)
    }

    /**
     * Assigned from the inflated header in initView. It stays null until then.
     */
    internal var mLineChart: TopMarkerClickableLineChart? = null
    var text_time_choice: TextView? = null

    companion object {
        /**
         * Extras read by initData. studentId and studentName are used only in its default powerId
         * branch, and dateStr and upOrDown only when examTypeId is non-empty.
         */
        fun startActivity(context: Activity, examTypeId: String?, dateStr: String?, upOrDown: String?, studentId: String?, studentName: String?) {
            Router.newIntent(context)
                    .to(PresidentTEvaluationActivity::class.java)
                    .putString("examTypeId", examTypeId)
                    .putString("dateStr", dateStr)
                    .putString("upOrDown", upOrDown)
                    .putString("studentId", studentId)
                    .putString("studentName", studentName)
                    .launch()
        }

    }
}
