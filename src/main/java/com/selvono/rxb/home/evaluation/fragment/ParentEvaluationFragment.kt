/*
 * Shows one student's reward and punishment record for a term: a header with name, class, head
 * teacher, conduct score and a line chart of scores, followed by a paged list of offense entries.
 * initData works out the student and school from stored user info or intent extras, then
 * startRefresh asks the injected presenter for chart data, the score and the first detail page.
 * The presenter answers through the view-interface callbacks, which fill the shared mData list,
 * the xValues/yValue chart series and the header views. endDate holds the start of the date range
 * and singleTimeStr its end; the term popup, the duration popup and the school/class toggles
 * rewrite these or isReduce and then call startRefresh again.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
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
import com.selvono.rxb.home.evaluation.activity.UnconfirmedParentDetailActivity
import com.selvono.rxb.home.evaluation.adapter.ParentEvaluationItemAdapter
import com.selvono.rxb.home.evaluation.bean.NewOffenseBean
import com.selvono.rxb.home.evaluation.bean.StudentScoreDaliybightBean
import com.selvono.rxb.home.my_class.StudentPunishLogActivity
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.presidenthome.view.ConfimListener
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.presidenthome.view.YearPopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.TopMarkerClickableLineChart
import com.selvono.rxb.view.customfloatingactionbutton.FloatingActionButton

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import org.json.JSONArray

/**
 * Acts as the presenter's view, so every override below is a callback the presenter invokes when a
 * request finishes.
 */
class ParentEvaluationFragment : BaseMVPFragment<IViewInterface.TEvaluationActivityView,
        TEvaluationActivityPresenter>(), IViewInterface.TEvaluationActivityView {
    /**
     * Header view for the head teacher's name; it is assigned in initView and filled by
     * loadScoreSucess.
     */
    private var classTeacher: TextView? = null
    /**
     * The bounds check ignores positions that no longer exist in mData. The list notification adds
     * 1 because the adapter's header view occupies adapter row 0, so data index 2 is adapter row
     * 3. The dialog is hidden whether or not a row changed.
     */
    override fun deletOffenseSuccess(text: String, position: Int) {
        if (position >= 0 && position < mData.size) {
            val orNull = mData.getOrNull(position)
            if (orNull is NewOffenseBean) orNull.isLove = 1
            mAdapter?.notifyItemChanged(position + 1)
        }
        hideDiaLogView()
    }

    /**
     * Only a flag of 0 changes the chart formatter and header; for 1 the value is just stored,
     * leaving the defaults that match the initial findIsReduce of 1.
     */
    override fun loadfindIsReduceSuccess(findIsReduce: Int) {
        this.findIsReduce = findIsReduce
        if (findIsReduce == 0) {
            lineChartManager?.setYValueFormatter(mLineChart, findIsReduce)
            updateYValueFormatter(findIsReduce)
        }
    }



    /**
     * Visibility flips only on a real mismatch: a flag of 0 shows a hidden score and a flag of 1
     * hides a visible one; any other combination leaves it alone. The flag is then pushed to the
     * adapter and the chart's touch handling.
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
     * loadMore bumps mPageNum before requesting, so a failed load-more steps it back. For example,
     * if page 2 fails the counter returns to 1 and the next scroll asks for page 2 again.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
        if (mAdapter?.isLoading == true) {
            mPageNum -= 1
            mAdapter?.loadMoreFail()
        }
    }

    /**
     * Rebuilds the chart series from scratch on every call, so the points never pile up across
     * refreshes.
     */
    override fun dealDaliyBightDatas(bean: StudentScoreDaliybightBean?,examTypeId: String?) {
        hideDiaLogView()
        xValues.clear()
        yValue.clear()
        // A non-empty examTypeId means the screen was opened from an exam with its own range. The
        // server range is adopted, examTypeId is cleared so later startRefresh calls load details
        // themselves, and the first detail page that startRefresh skipped is requested here.
        if (!TextUtils.isEmpty(examTypeId)){
            singleTimeStr=bean?.singleTimeStr
            endDate = bean?.endDate
            this.examTypeId = ""
            text_time_choice?.text = "$endDate~$singleTimeStr"
            mPresent.loadDetailData(studentId, mPageNum, endDate, singleTimeStr, isReduce,schoolId)
        }
        val returnValue = bean?.returnValue
        if (returnValue != null) {
            // For an empty list, 0..-1 is an empty range and no points are added. mScore is taken
            // from the first server element.
            for (index in 0 .. returnValue.size - 1) {
                if (index==0){
                    mScore=returnValue[index]?.totalScore
                }
                // Reads the list back to front, so x index 0 holds the last server element. The x
                // label keeps the text after the first '-', so a yyyy-MM-dd value becomes MM-dd.
                val valuebean = returnValue[returnValue.size - 1 - index]
                val endTime = valuebean.endTime
                val subTime = endTime.substring(endTime.indexOf("-") + 1)
                xValues.add(subTime)
                val score = valuebean.score.toFloat()
                yValue.add(Entry(index.toFloat(), score,valuebean))
            }
        }
        // When the school toggle is checked, the chart always gets 0 for its formatting mode;
        // otherwise it gets the server's findIsReduce.
        lineChartManager?.showLineChart(context, mLineChart, xValues,
                yValue, ContextCompat.getColor(context.applicationContext, R.color.d_background),
                if (requireView().findViewById<CheckedTextView>(R.id.textSchoolType)?.isChecked == true)
                    0 else findIsReduce)
    }

    private var mobileId: String? = null
    /**
     * Fills the header text. The rating label is derived from the same totalScore string that the
     * score line shows.
     */
    override fun loadScoreSucess(retuenValue: StudentScore.ReturnValuebean?) {
        hideDiaLogView()
        val totalScore: String? = retuenValue?.totalScore
        classTeacher?.text = "班主任:%s".format(retuenValue?.classHeadTeacher)
        textScore?.text = spanString("本学期操行分:%s分".format(totalScore))
        excellent?.text = getExcellent(totalScore)
    }

    /**
     * Maps a numeric score to a band using lower-bound checks in order. For example, 59.5 gives
     * the failing label, 75 the pass label, 85 the good label, and 90 or more the excellent label.
     * Null or empty input gives an empty string.
     */
    private fun getExcellent(avgScore: String?): String {
        if (TextUtils.isEmpty(avgScore))
            return ""
        val curScore = avgScore?.toDouble()
        if (curScore != null) {
            return when {
                curScore < 60 -> {
                    "不及格"
                }
                curScore < 80 -> {
                    "及格"
                }
                curScore < 90 -> {
                    "良好"
                }
                else -> {
                    "优秀"
                }
            }
        }
        return ""
    }

    internal var excellent: TextView? = null
    var textScore: TextView? = null

    /**
     * Colors everything from the first ':' to the end of the string. For the conduct-score line
     * this highlights the colon, the number and the unit after it.
     */
    private fun spanString(old: String): SpannableString {
        val oldString = old
        val finalString = SpannableString(oldString)
        finalString.setSpan(ForegroundColorSpan(Color.parseColor("#0099EE")),
                oldString.indexOf(":"), old.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return finalString
    }

    /**
     * Server flag that picks the chart and score display mode. It starts at 1 until
     * loadfindIsReduceSuccess replaces it.
     */
    private var findIsReduce = 1

    override fun getLayoutId(): Int = R.layout.activity_t_grade_perfect

    /**
     * A state layout id of 0 is returned here; the pull-refresh layout id is the only extra layout
     * supplied.
     */
    override fun getStateLayoutID(): Int = 0
    override fun getPullRefreshLayoutID(): Int = R.id.pullRefreshLayout

    /**
     * Page 0 replaces the list; later pages append to it. For power level 3, the first page also
     * makes sure the floating button is visible with its background.
     */
    override fun loadDetailSucess(listJson: JSONArray?, pageNum: Int) {
        hideDiaLogView()
        if (pageNum == 0) {
            mData.clear()
            if (powerId == 3) {
                requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)?.setBackgroundResource(R.drawable.bg_my_evaluation)
                if (requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)?.visibility == View.GONE)
                    requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton)?.visibility = View.VISIBLE
            }
        }
        val jsonArray = listJson
        val strJson: MutableList<NewOffenseBean> = ArrayList()
        if (jsonArray != null) {
            for (element in 0 until jsonArray.length()) {
                // Each array element is read back as a JSON string and turned into a
                // NewOffenseBean with Gson.
                strJson.add(GsonBuilder().create().fromJson(jsonArray.getString(element), NewOffenseBean::class.java))
            }
        }
        // An empty page tells the adapter there is nothing more to load; otherwise the rows are
        // appended and paging continues.
        if (strJson.isEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mData.addAll(strJson)
            mAdapter?.loadMoreComplete()
        }
        if (mData.isEmpty()) {
            // placeholder item shown when there is no record
            mData.add(NewOffenseBean(isGroup = 2))
        }
        mAdapter?.notifyDataSetChanged()
    }

    private var studentId: String? = null

    /**
     * Runs once the view exists. It reads the intent, resolves identity and range, builds the
     * header through initView and then triggers the first loads.
     */
    override fun initData(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.text_id).text = "奖惩详情"
        val ca = Calendar.getInstance()
        ca.time = Date()
        examTypeId=context.intent.getStringExtra("examTypeId")
        val endDateStr = context.intent.getStringExtra("dateStr")
        val upOrDownStr = context.intent.getStringExtra("upOrDown")
        // The range end defaults to today, formatted with the app's day format.
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(ca.time)
        identityBean = SharePareUtil.getUserInfo(context)
        val minPower = SharePareUtil.getMinPower(context.applicationContext)
        powerId = minPower?.powerId
        lineChartManager = LineChartManager()
        var className: String? = null
        // Intent values override the default year and term only when the screen was opened for an
        // exam.
        if (!TextUtils.isEmpty(examTypeId)){
            upOrDown1[0]=endDateStr
            upOrDown1[1]=upOrDownStr
        }
        // A term flag of "0" means the first term; any other value, including null, means the
        // second.
        val strUpOrDown = if ("0" == upOrDown1[1]) {
            "上学期"
        } else {
            "下学期"
        }
        // The range start comes from the selected year and term, while the range end stays at
        // today until a popup changes it.
        endDate = TimeUtil.getStartDate(upOrDown1[0], upOrDown1[1]?.toIntOrNull())
        requireView().findViewById<TextView>(R.id.text_publish).text = "${upOrDown1[0]} $strUpOrDown"
        requireView().findViewById<TextView>(R.id.text_publish2).text = "学生预警"
        requireView().findViewById<TextView>(R.id.text_publish2).visibility = View.VISIBLE
        val schoolClassVo = identityBean?.schoolClassVo
        // mobileId and powerId must be set before initView, because the adapter is built with
        // both.
        mobileId = identityBean?.mobileId?.toString()
        userId = identityBean?.parentId?.toString()
        // Power level 4 takes the student from the logged-in identity. Level 3 takes it from the
        // identity's class record, which also feeds prioritiyBean for the appraisal screen. Any
        // other level reads the student from intent extras.
        if (powerId == 4) {
            schoolId = identityBean?.schoolId
            studentId = identityBean?.studentId?.toString()
            val strStudentName2 = identityBean?.userName
            if (schoolClassVo != null) {
                val className2 = schoolClassVo.className
                className = className2
            }
            val strStudentName3 = strStudentName2
            initView(strStudentName3, className)
        } else if (powerId == 3) {
            if (schoolClassVo != null) {
                studentId = schoolClassVo.studentId.toString()
                val strStudentName4 = schoolClassVo.studentName
                schoolId = schoolClassVo.schoolId
                prioritiyBean = BaseBean(schoolClassVo)
                className = schoolClassVo.className
                initView(strStudentName4, className)
            } else{
                val string = null
                initView(string, className)
            }
        } else {
            studentId = context.intent.getStringExtra("studentId")
            val strStudentName4 = context.intent.getStringExtra("studentName")
            val className2 = context.intent.getStringExtra("className")
            initView(strStudentName4, className2)
        }
        // The display-mode flag is requested before the first refresh, and its answer adjusts the
        // chart when it arrives.
        mPresent.loadfindIsReduce(schoolId)
        startRefresh(true)
    }

    /**
     * Backing list shared with the adapter; every mutation is followed by an adapter notification.
     */
    private val mData: MutableList<MultiItemEntity> = ArrayList()
    private var mAdapter: ParentEvaluationItemAdapter? = null
    /**
     * Zero-based page index; startRefresh resets it to 0 and loadMore increments it.
     */
    private var mPageNum: Int = 0
    var text_time_choice: TextView? = null
    private var mScore: String? = null

    /**
     * Builds the adapter and the header. It is called exactly once from initData, whichever
     * identity branch is taken.
     */
    private fun initView(strStudentName: String?, className: String?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewType)?.layoutManager = LinearLayoutManager(context.applicationContext)
        mAdapter = ParentEvaluationItemAdapter(mData, context, powerId, mobileId)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewType)?.adapter = mAdapter
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            view.isEnabled = false
            when (view.id) {
                R.id.textAdviser -> {
                    // position is used directly as an index into mData, and only rows holding a
                    // NewOffenseBean react.
                    val message = mData[position]
                    if (message is NewOffenseBean) {
                        val router = Router.newIntent(context)
                                .to(AdviserActivity::class.java)
                        router.putString("name",message.subTypeName)
                                .putString("gradeId",message.gradeId.toString())
                                .launch()
                    }
                }
                R.id.textAppraise -> {
                    val intent = Intent()
                    intent.setClass(context, AddStuSituationActivity::class.java)
                    intent.putExtra("flag", 3)
                    intent.putExtra("studentBean", prioritiyBean)
                    startActivity(intent)
                }
                // Shows a loading dialog and sends the row's offense id together with its position
                // to the presenter.
                R.id.tv_is_notice -> {
                    val message = mData[position]
                    if (message is NewOffenseBean) {
                        showLoodingDialog(null)
                        mPresent.noticeItem(userId, message.studentOffenseId.toString(),
                                identityBean?.userName, position)
                    }
                }
            }
            view.isEnabled = true
        }
        mAdapter?.setOnLoadMoreListener({ loadMore() }, requireView().findViewById(R.id.recyclerViewType))

        // The header is inflated without a parent and then attached as the adapter's header view.
        // It holds the chart, the range picker, the score and the toggles.
        val headView = LayoutInflater.from(context.applicationContext)
                .inflate(R.layout.fragment_president_evaluation_head_view, null)

        mLineChart = headView.findViewById(R.id.chart)
        text_time_choice = headView.findViewById(R.id.text_time_choice)
        // The duration popup is created on the first tap and then reused.
        text_time_choice?.setOnClickListener {
            if (durationPopWindow == null) {
                initDurationPopWindow()
            }
            durationPopWindow?.showMinute(true)
            durationPopWindow?.showAtCenter(text_time_choice, rootView)
        }
        // Shown as start~end; the same format is used wherever the range changes.
        text_time_choice?.text = "$endDate~$singleTimeStr"
        val markerView = TopMarkerView(context)
        mLineChart?.setMarkerView(markerView)
        markerView.setChartView(mLineChart)
        val rightMarker = TopRightMarkerView(context)
        mLineChart?.setmRightMarker(rightMarker)
        lineChartManager?.setTimeChoiceView(text_time_choice)
        textScore = headView.findViewById(R.id.text_score)
        excellent = headView.findViewById(R.id.excellent)
        val textStudentName = headView.findViewById(R.id.text_student_name) as TextView
        textStudentName.text = "姓名:%s".format(strStudentName)
        val textTeacherName = headView.findViewById(R.id.text_teacher_name) as TextView
        textTeacherName.text = "班级:%s".format(className)
        //班主任
        classTeacher = headView.findViewById(R.id.text_class)
        mAdapter?.addHeaderView(headView)
        headView.findViewById<TextView>(R.id.text_punish_log)?.setOnClickListener {
            Router.newIntent(context)
                    .putString("studentId", studentId)
                    .putString("studentName", strStudentName)
                    .to(StudentPunishLogActivity::class.java).launch()
        }
        // School mode sets isReduce to "1" and hides the punishment log link and the rating. If
        // the server flag is 1, the display is also switched to mode 0. The list then reloads from
        // page 0.
        headView.findViewById<CheckedTextView>(R.id.textSchoolType)?.setOnClickListener {
            requireView().findViewById<CheckedTextView>(R.id.textSchoolType)?.isChecked = true
            requireView().findViewById<CheckedTextView>(R.id.textClassType)?.isChecked = false
            isReduce = "1"
            headView.findViewById<TextView>(R.id.text_punish_log)?.visibility = View.GONE
            excellent?.visibility = View.GONE
            if (findIsReduce==1)
                updateYValueFormatter(0)
            startRefresh(true)
        }
        // Class mode mirrors the school toggle: isReduce becomes "0" and the log link and rating
        // come back. If the server flag is 1, the display is restored to mode 1.
        headView.findViewById<CheckedTextView>(R.id.textClassType)?.setOnClickListener {
            requireView().findViewById<CheckedTextView>(R.id.textSchoolType)?.isChecked = false
            requireView().findViewById<CheckedTextView>(R.id.textClassType)?.isChecked = true
            isReduce = "0"
            headView.findViewById<TextView>(R.id.text_punish_log)?.visibility = View.VISIBLE
            excellent?.visibility = View.VISIBLE
            if (findIsReduce==1)
                updateYValueFormatter(1)
            startRefresh(true)
        }
    }

    /**
     * Requests the next page with the same range, mode and school as the current list.
     */
    private fun loadMore() {
        mPageNum += 1
        mPresent.loadDetailData(studentId, mPageNum, endDate, singleTimeStr, isReduce,schoolId)
    }

    internal var durationPopWindow: DateDurationPopWindow? = null

    private var schoolId: String? = null

    /**
     * Both popup ends get a fixed 01:00:00 time part. A confirmed choice replaces the range and
     * reloads everything.
     */
    private fun initDurationPopWindow() {
        durationPopWindow = DateDurationPopWindow(context, "$endDate 01:00:00", "$singleTimeStr 01:00:00",
                object : DateDurationPopWindow.ConfimListener {
                    override fun confim(timeEnddate: String, timeSingelElite: String) {
                        endDate = timeEnddate
                        singleTimeStr = timeSingelElite
                        text_time_choice?.text = "$timeEnddate~$timeSingelElite"
                        startRefresh(true)
                    }
                })
        durationPopWindow?.setIsLoop(false)
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    private var examTypeId: String?=null

    /**
     * Dagger fills mPresent during inject, so the presenter returned here, and every later
     * mPresent call, depends on this running first.
     */
    override fun mPresenterCreate(): TEvaluationActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresent
    }

    private var identityBean: UserInfoReturnValue? = null

    private var lineChartManager: LineChartManager? = null

    /**
     * Range start, empty until initData computes it from the term.
     */
    private var endDate: String? = ""
    @Inject
    lateinit var mPresent: TEvaluationActivityPresenter
    internal var mLineChart: TopMarkerClickableLineChart? = null

    private val yValue = ArrayList<Entry>()
    private val xValues = ArrayList<String>()
    var singleTimeStr: String? = null
    /**
     * Chart data and score are always requested. The detail list is requested here only without an
     * examTypeId; otherwise dealDaliyBightDatas requests it after adopting the server range.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPageNum = 0
        mPresent.loadData(studentId, singleTimeStr, "", "", endDate,examTypeId,schoolId,isReduce)
        mPresent.loadScore(studentId,isReduce)
        if (TextUtils.isEmpty(examTypeId))
        mPresent.loadDetailData(studentId, mPageNum, endDate, singleTimeStr, isReduce,schoolId)
    }

    /**
     * "0" is class mode and "1" is school mode, matching the two header toggles.
     */
    private var isReduce: String? = "0"

    private lateinit var deleteNoticeDialog: DeleteNoticeDialog

    /**
     * The title text acts as a back button that finishes the host activity.
     */
    override fun setListener() {
        requireView().findViewById<TextView>(R.id.text_id).setOnClickListener {
            context.finish()
        }
        requireView().findViewById<TextView>(R.id.text_publish).setOnClickListener {
            val on_location = Rect()
            requireView().findViewById<TextView>(R.id.text_publish).getGlobalVisibleRect(on_location)
            // Passes the space below the term label to the popup; for example, a 1920-pixel-high
            // screen with the label's bottom at 200 gives 1720.
            val y = requireView().findViewById<TextView>(R.id.text_publish).resources.displayMetrics.heightPixels - on_location.bottom
            if (mYearPopWindow == null) {
                val end2 = upOrDown1[0]
                // Created once, offering years from "1990" up to the year held when it was first
                // opened.
                mYearPopWindow = YearPopWindow(context, y, "1990", end2, object : ConfimListener {
                    override fun confim(selectDate: String, lastOrNext: String) {
                        upOrDown1[0] = selectDate
                        // Only the second-term label maps to "1"; any other label maps to "0".
                        // Both range ends are then recomputed from the chosen year and term.
                        if ("下学期" == lastOrNext) upOrDown1[1] = "1"
                        else upOrDown1[1] = "0"
                        endDate = TimeUtil.getStartDate(upOrDown1[0], upOrDown1[1]?.toIntOrNull())
                        singleTimeStr = TimeUtil.getEndDate(upOrDown1[0], upOrDown1[1]?.toIntOrNull())
                        // Keeps an already created duration popup in step with the new range.
                        durationPopWindow?.updateDuringTime("$endDate 01:00:00", "$singleTimeStr 01:00:00")
                        requireView().findViewById<TextView>(R.id.text_publish).text =
                            selectDate + " " + lastOrNext
                        text_time_choice?.text = "$endDate~$singleTimeStr"
                        startRefresh(true)
                    }

                })
                mYearPopWindow?.setIsLoop(false)
            }
            mYearPopWindow?.showAsDropDown(requireView().findViewById(R.id.text_publish))
        }
        requireView().findViewById<TextView>(R.id.text_publish2).setOnClickListener {
            Router.newIntent(context)
                .putString("studentId",studentId)
                    .to(StudentYuJingLogActivity::class.java).launch()
        }
        // Passes singleTimeStr as beginTime and endDate as endTime, along with powerId.
        requireView().findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener {
            Router.newIntent(context)
                    .putString("beginTime", singleTimeStr)
                    .putString("endTime", endDate)
                    .putInt("powerId",powerId!!)
                    .to(UnconfirmedParentDetailActivity::class.java).launch()
        }
    }

    /**
     * Releases both popups and the chart's pending viewport jobs before the base class tears the
     * view down.
     */
    override fun onDestroyView() {
        durationPopWindow?.onDestory()
        mYearPopWindow?.onDestory()
        mLineChart?.clearAllViewportJobs()
        if (mLineChart?.onTouchListener != null) {
            mLineChart?.clear()
        }
        super.onDestroyView()
    }

    private var mYearPopWindow: YearPopWindow? = null
    private var powerId: Int? = 0
    private var userId: String? = null
    /**
     * Holds the selected year at index 0 and the term flag at index 1. It starts from TimeUtil's
     * current value and is rewritten by the intent and by the term popup.
     */
    var upOrDown1 = TimeUtil.getUpOrDown()
    private var prioritiyBean:BaseBean?=null

}
