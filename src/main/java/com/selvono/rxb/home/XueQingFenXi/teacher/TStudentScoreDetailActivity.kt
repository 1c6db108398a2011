/*
 * Shows a teacher one student's results: subject chips, an exam list with score bars, a chart of
 * student, class and grade scores, and the latest teacher comment. initData reads the extras,
 * works out schoolId, sets up the chart marker and both lists, requests the comment and calls
 * startRefresh. loadSuccess fills the subject chips and requests the class exam data.
 * loadStudentScoreDetailSuccess fills the exam list, the summary texts and the chart, then marks
 * the selected exam. examTypeId is shared state: it is sent with every request and highlights the
 * current exam row, and updatePoint rewrites it from the selected row before startRefresh reloads.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.lljjcoder.utils.utils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.CercleMarkerView
import com.selvono.rxb.home.XueQingFenXi.MutlLineChartManager
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend
import com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail.TeacherEvaDetailBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail.Vo
import com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.XueQingGrade_StudentScoreDetailBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo
import com.selvono.rxb.home.XueQingFenXi.student.activity.ShengXueGuiHuaActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TStudentScoreDetailActivityPresenter
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity
import com.selvono.rxb.util.CustomLinearLayoutManager
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.MarkerClickableLineChart
import com.selvono.rxb.view.RoundImageView
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil

import javax.inject.Inject

/**
 * Names of the chart's data sets. Each series has a line set and a separate point set, which
 * updatePoint uses to mark the selected exam in the series color.
 */
val gradePointName = "gradePoint"
val gradeLineName = "gradeLine"

val classPointName = "classPoint"
val classLineName = "classLine"

val studentPointName  = "studentPoint"
val studentLineName  = "studentLine"

class TStudentScoreDetailActivity : BaseMVPActivity<IViewInterface.TStudentScoreDetailActivityIView, TStudentScoreDetailActivityPresenter>(), IViewInterface.TStudentScoreDetailActivityIView {


    /**
     * Index 0 and index 1 are sent with every request and passed to PresidentTEvaluationActivity.
     * The TimeUtil default is kept unless the caller passes a non-empty "dateStr_upOrDown" extra.
     */
    var dateStr_upOrDown = TimeUtil.getUpOrDown()

    @Inject
    lateinit var mPresenter: TStudentScoreDetailActivityPresenter

    private var recyclerScoreAdapter: MyBaseRecyclerAdapter<Trend>? = null
    private var subjectTypeAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    /*折线图*/
    private var mutlLineChartManager: MutlLineChartManager? = null

    /**
     * Index of the highlighted subject chip; 0 is the 总分 chip that loadSuccess prepends.
     */
    private var mCheckedSubjectPosition = 0
    /**
     * Index of the selected exam in mScoreAllData, in the server's order; the chart uses the
     * mirrored index, as described in updatePoint.
     */
    var mClassSubjectScorePosition = 0

    /**
     * Rows shown in the exam list: either the first seven of mScoreAllData or all of them,
     * depending on the expand toggle. The adapter holds this list, so it is changed in place and
     * never reassigned.
     */
    private val mScoreData = mutableListOf<Trend>()
    private val mScoreAllData = mutableListOf<Trend>()
    private val mSubjectData = arrayListOf<ReturnValue>()

    /*我的数据*/
    private var studentValue = arrayListOf<Entry>()
    /*班级数据*/
    private var classValue = arrayListOf<Entry>()
    /*年纪数据*/
    private var gradeValue = arrayListOf<Entry>()

    /**
     * Chart x-axis labels (exam names) in chart order. They are filled only on the first load, and
     * an empty list is what tells loadStudentScoreDetailSuccess to build the chart from scratch.
     */
    private var xValues = arrayListOf<String>()

    private var classId: String? = null
    private var gradeId: String? = null
    private var examTypeId: String? = null
    /**
     * Subject filter for loadClassExamData; "0" goes with the 总分 chip.
     */
    private var majorId: String = "0"

    private var studentName: String? = null
    var schoolId: String? = ""

    var studentId: String? = ""

    var dialog : AlertDialog?=null

    var powerId : Int?=0

    override fun getLayoutId(): Int = R.layout.activity_t_student_score_detail

    companion object {
        /**
         * Request code for the comment editor, matched in onActivityResult.
         */
        val PING_JIA_CODE = 0x15

        /**
         * Converts dp to pixels without rounding to an integer; for example, 15 dp at density 2
         * gives 30.5 px, which is used here for translationY.
         */
        fun dip2px(context: Context, dpValue: Float): Float {
            return dpValue * context.resources.displayMetrics.density + 0.5f
        }
    }

    /**
     * Injection must run before mPresenter is returned, because the lateinit field is unset until
     * then.
     */
    override fun mPresenterCreate(): TStudentScoreDetailActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.checkBehave).setOnClickListener {
            Router.newIntent(context).to(ShengXueGuiHuaActivity::class.java).launch()
        }

        // imageMarkerView is assigned in initData, so this listener is attached only if initData
        // has already run; otherwise the safe call skips it.
        imageMarkerView?.setOnClickListener {
            PresidentTEvaluationActivity.startActivity(this, examTypeId, dateStr_upOrDown[0], dateStr_upOrDown[1], studentId, studentName)
        }
        // The award, the arrow and the comment all open the teacher's comments on this exam.
        val openComments = View.OnClickListener {
            Router.newIntent(context)
                    .to(TeacherEvaDetailActivity::class.java)
                    .putString("examTypeId", examTypeId)
                    .putString("studentId", studentId)
                    .putString("studentName", studentName)
                    .launch()
        }
        findViewById<ImageView>(R.id.imageJiangZhuang).setOnClickListener(openComments)
        findViewById<ImageButton>(R.id.textIntoRight).setOnClickListener(openComments)
        findViewById<TextView>(R.id.textTeacherPingYu).setOnClickListener(openComments)

        // The result comes back in onActivityResult, which reloads the comment.
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            Router.newIntent(context)
                    .to(TeacherPingJiaActivity::class.java)
                    .putString("examTypeId", examTypeId)
                    .putString("studentId", studentId)
                    .requestCode(PING_JIA_CODE)
                    .launch()
        }

        // Toggles between the first seven exams and all of them. The toggle is made visible only
        // when there are more than seven exams. Collapsing moves the selection into the visible
        // rows if it lies past them.
        findViewById<LinearLayout>(R.id.textScoreExpend).setOnClickListener {
            mScoreData.clear()
            if (findViewById<CheckedTextView>(R.id.textScoreExpend1).isChecked) {
                findViewById<CheckedTextView>(R.id.textScoreExpend1).isChecked = false
                if (mScoreAllData.size > 7) {
                    mScoreData.addAll(mScoreAllData.subList(0, 7))
                }
                findViewById<LinearLayout>(R.id.textScoreExpend).translationY = dip2px(context.applicationContext, -18f)
                // For example, if index 8 is selected when collapsing, the selection moves to
                // index 6, and updatePoint re-marks the chart and updates examTypeId without
                // reloading any data.
                if (mClassSubjectScorePosition >= mScoreData.size) {
                    mClassSubjectScorePosition = Math.max(mScoreData.size - 1, 0)
                    updatePoint()
                }
            } else {
                findViewById<CheckedTextView>(R.id.textScoreExpend1).isChecked = true
                mScoreData.addAll(mScoreAllData)
                findViewById<LinearLayout>(R.id.textScoreExpend).translationY = dip2px(context.applicationContext, 15f)
            }
            recyclerScoreAdapter?.notifyDataSetChanged()

        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        findViewById<TextView>(R.id.text_publish).text = "评价"
        val studentBean = intent.getParcelableExtra<TStudentScoreVo>("studentBean")
        intent.getStringArrayExtra("dateStr_upOrDown")?.also {
            if (it.isNotEmpty()) {
                dateStr_upOrDown = it
            }
        }
        studentName = studentBean?.studentName
        findViewById<TextView>(R.id.text_id).text = studentName
        findViewById<TextView>(R.id.textStudentName).text = studentName

        Glide.with(context)
                .load(studentBean?.studentImage)
                .apply(RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.lapprove)
                        .error(R.drawable.ic_state_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(findViewById<RoundImageView>(R.id.roundImageView))
        classId = intent.getStringExtra("classId")
        gradeId = intent.getStringExtra("gradeId")
        examTypeId = intent.getStringExtra("examTypeId")
        studentId = studentBean?.studentId.toString()

        // Users whose max power has powerId 3 take the school id from their class record. Everyone
        // else, including users with no power found, takes it from the user info.
        SharePareUtil.getUserInfo(applicationContext).also {
            var power=SharePareUtil.getMaxPower(applicationContext)
            powerId=power?.powerId
            if (power?.powerId!=3){
                schoolId = it?.schoolId
            }else{
                schoolId=it?.schoolClassVo?.schoolId
            }
        }
        // The marker view draws the highlighted point; its image view is kept so that a tap on it
        // can open PresidentTEvaluationActivity.
        val mv = CercleMarkerView(context)
        mv.setChartView(findViewById<MarkerClickableLineChart>(R.id.linechart)) // For bounds control

        imageMarkerView = mv.findViewById(R.id.imageMarker)
        imageMarkerView?.isClickable = true

        findViewById<MarkerClickableLineChart>(R.id.linechart).marker = mv
        // Highlighting follows drags only; taps do not change the highlighted point.
        findViewById<MarkerClickableLineChart>(R.id.linechart).setHighlightPerDragEnabled(true)
        findViewById<MarkerClickableLineChart>(R.id.linechart).setHighlightPerTapEnabled(false)
        mutlLineChartManager = MutlLineChartManager()
        initRecyclerSubject()

        // The comment and the scores load independently; startRefresh requests the scores for the
        // current exam.
        mPresenter.also {
            it.loadPingYuData(examTypeId, studentId)
        }
        startRefresh(true)

    }

    private var imageMarkerView: View? = null

    /**
     * Enlarges the text before the first line break to three times its size, so a chip such as
     * "85.5\n语文" shows the score large above the subject. The text must contain "\n", because
     * indexOf returning -1 would give setSpan an invalid range.
     */
    internal fun spanString(oldString: String): SpannableString {
        val content = SpannableString(oldString)
        val sizeSpan = RelativeSizeSpan(3f)
        content.setSpan(sizeSpan, 0, content.toString().indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return content
    }

    var higherScore: Float = 0f

    private fun initRecyclerSubject() {
        val linearLayoutManager2 = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = linearLayoutManager2
        subjectTypeAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, mSubjectData) {
            override fun convert(helper: BaseViewHolder?, item: ReturnValue?) {
                // The chip shows the average score above the subject name, and it is checked when
                // its position matches mCheckedSubjectPosition.
                helper?.setText(R.id.textView, spanString(item?.avgScore.toString() + "\n" + item?.majorName))
                helper?.setChecked(R.id.textView, helper.adapterPosition == mCheckedSubjectPosition)
            }
        }
        // Only a change of subject does any work: both affected chips redraw, and the class exam
        // data is reloaded for the new majorId with the current exam and date range.
        subjectTypeAdapter?.setOnItemClickListener { adapter1, _, position ->
            if (mCheckedSubjectPosition != position) {
                val oldCheckedItemPosition = mCheckedSubjectPosition
                mCheckedSubjectPosition = position
                adapter1?.notifyItemChanged(position)
                adapter1?.notifyItemChanged(oldCheckedItemPosition)

                majorId = mSubjectData[position].majorId.toString()
                mPresenter.also { p ->
                    p.loadClassExamData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], majorId, studentId, gradeId, classId, examTypeId)
                }
            }
        }

        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = subjectTypeAdapter
        val layoutTab = CustomLinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL)
        findViewById<RecyclerView>(R.id.recyclerViewScore).layoutManager = layoutTab
        layoutTab.setScrollEnabled(false)

        recyclerScoreAdapter = object : MyBaseRecyclerAdapter<Trend>(R.layout.item_class_subject_score, mScoreData) {
            override fun convert(helper: BaseViewHolder?, item: Trend?) {
                val avgScore = item?.avgScore
                helper?.setText(R.id.textScore, (avgScore).toString() + "分")
                helper?.setText(R.id.textGradeName, item?.examName)
                // The row is highlighted by comparing it with examTypeId, the exam the screen has
                // loaded, not with mClassSubjectScorePosition.
                helper?.setChecked(R.id.textGradeName, examTypeId == item?.id?.toString())
                helper?.getView<View>(R.id.progressScore)?.also {
                    // The score is truncated to a whole number before the bar is sized against
                    // higherScore.
                    setAudioLayoutWidth(it, avgScore!!.toLong())
                }
            }
        }
        // Selecting another exam redraws both rows, re-marks the chart and then reloads.
        // updatePoint must run first, because it writes the new examTypeId that startRefresh
        // sends.
        recyclerScoreAdapter?.setOnItemClickListener { adapter1, _, position ->
            if (mClassSubjectScorePosition != position) {
                val oldCheckedItemPosition = mClassSubjectScorePosition
                mClassSubjectScorePosition = position
                adapter1.notifyItemChanged(oldCheckedItemPosition)
                adapter1.notifyItemChanged(mClassSubjectScorePosition)
                updatePoint()
                startRefresh(true)

            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewScore).adapter = recyclerScoreAdapter
    }

    /**
     * Marks the selected exam on all three chart series, shows their scores and the exam name
     * under the chart, and sets examTypeId from the selected row.
     */
    private fun updatePoint() {
        // The chart holds the series in reversed order, so the row index is mirrored: with 5
        // exams, row 0 is chart point 4 and row 4 is chart point 0.
        val position = studentValue.size - 1 - mClassSubjectScorePosition
        if (mClassSubjectScorePosition in mScoreAllData.indices) {
            examTypeId = mScoreAllData[mClassSubjectScorePosition].id.toString()
        }

        // A negative index, or any series shorter than the mirrored index, skips the marking, so
        // examTypeId is the only thing that changes.
        if (position in 0 until studentValue.size &&
                position < classValue.size &&
                position < gradeValue.size &&
                position < xValues.size) {

            // Each series marks its point at the exam and shows its score under the chart.
            val mark = { point: Entry, name: String, color: Int, scoreId: Int ->
                mutlLineChartManager?.updatePointLineChart(
                        findViewById<MarkerClickableLineChart>(R.id.linechart), point, name, color)
                findViewById<TextView>(scoreId).text = point.y.toString()
            }
            val studentValuePoint = studentValue[position]
            mark(studentValuePoint, studentPointName, Color.rgb(0xDF, 0xA3, 0x5D), R.id.lineChartScoreStudent)
            mark(classValue[position], classPointName, Color.rgb(0x40, 0xBB, 0xEE), R.id.lineChartScoreClass)
            mark(gradeValue[position], gradePointName, Color.rgb(0xDF, 0x42, 0xE1), R.id.lineChartScoreGrade)
            findViewById<TextView>(R.id.lineChartTestName).text = xValues[position]

            // Highlighting the student point in data set 0 shows the marker there; the maximum
            // highlight distance is set from the chart width converted to dp.
            findViewById<MarkerClickableLineChart>(R.id.linechart).highlightValue(studentValuePoint.x, 0)
            findViewById<MarkerClickableLineChart>(R.id.linechart).let { it.setMaxHighlightDistance(DensityUtil.px2dip(context, it.width.toFloat()).toFloat()) }
        }
    }

    /**
     * Sets a bar's width from a score relative to higherScore. The screen width in dp minus 200 is
     * the full scale, and the result is kept within 5 to 180 dp before it is converted to pixels.
     * For example, a 360 dp screen gives 160, and a score of 120 with higherScore 150 gives 120 ×
     * 160 / 150 = 128 dp.
     */
    fun setAudioLayoutWidth(layout: View, duration: Long) {
        var dWidth = DensityUtil.px2dip(context, context.resources.displayMetrics.widthPixels) - 200
        var widthVal = duration * (dWidth / higherScore)
        if (widthVal < 5F) {
            widthVal = 5F
        } else if (widthVal > 180F) {
            widthVal = 180F
        }
        widthVal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthVal, context.resources.displayMetrics)
        val widthValInt = widthVal.toInt()
        val params = layout.layoutParams
        params.width = widthValInt
        layout.layoutParams = params
    }

    /**
     * A comment saved in TeacherPingJiaActivity triggers a reload of the comment shown for this
     * exam.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PING_JIA_CODE) {
            mPresenter.also {
                it.loadPingYuData(examTypeId, studentId)
            }
        }
    }

    /**
     * Refreshes the three series on an existing chart. The lists are reversed so that chart index
     * 0 is the server's last entry, and the x labels from the first load are kept.
     */
    private fun updateDaliyBightClassDatas(bean: com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.ReturnValue?) {

        val oneStudentList = bean?.oneStudentList?.reversed()
        val scoreList = bean?.scoreList?.reversed()
        val trendList = bean?.trendList?.reversed()

        studentValue.clear()
        classValue.clear()
        gradeValue.clear()
        if (oneStudentList != null && scoreList != null && trendList != null) {
            // Only the common length is plotted; for example, sizes 6, 5 and 6 give 5 points per
            // series.
            val min = minOf(oneStudentList.size, scoreList.size, trendList.size)
            var maxScore = 0f
            for (i in 0..min - 1) {
                val time = oneStudentList[i].avgScore
                val timeClass = scoreList[i].avgScore
                val timeGrade = trendList[i].avgScore

                maxScore = maxOf(maxScore, time, timeClass, timeGrade)
                studentValue.add(Entry(i.toFloat(), time))
                classValue.add(Entry(i.toFloat(), timeClass))
                gradeValue.add(Entry(i.toFloat(), timeGrade))
            }
            // The top of the y-axis is the highest score of any series plus 10; for example, a
            // peak of 95 gives 105.
            mutlLineChartManager?.updateSingleLineChart(findViewById<MarkerClickableLineChart>(R.id.linechart), studentValue, studentLineName, R.color.yin_se, maxScore + 10)
            mutlLineChartManager?.updateSingleLineChart(findViewById<MarkerClickableLineChart>(R.id.linechart), classValue, classLineName, R.color.d_background, maxScore + 10)
            mutlLineChartManager?.updateSingleLineChart(findViewById<MarkerClickableLineChart>(R.id.linechart), gradeValue, gradeLineName, R.color.grade_score_line, maxScore + 10)

        }
    }


    /**
     * Builds the chart the first time: fills the x labels and all three series in reversed order,
     * then creates each line. It appends without clearing, and loadStudentScoreDetailSuccess calls
     * it only while xValues is empty.
     */
    private fun dealDaliyBightClassDatas(bean: com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.ReturnValue?) {
        val oneStudentList = bean?.oneStudentList?.reversed()
        val scoreList = bean?.scoreList?.reversed()
        val trendList = bean?.trendList?.reversed()
        if (oneStudentList != null && scoreList != null && trendList != null) {
            val min = minOf(oneStudentList.size, scoreList.size, trendList.size)
            for (i in 0..min - 1) {
                val time = oneStudentList[i].avgScore
                val timeClass = scoreList[i].avgScore
                val timeGrade = trendList[i].avgScore
                xValues.add(oneStudentList[i].examName ?: "")
                studentValue.add(Entry(i.toFloat(), time))
                classValue.add(Entry(i.toFloat(), timeClass))
                gradeValue.add(Entry(i.toFloat(), timeGrade))
            }
        }
        mutlLineChartManager?.initSingleLineChart(context, studentValue, studentLineName, R.color.yin_se)
        mutlLineChartManager?.initSingleLineChart(context, classValue, classLineName, R.color.d_background)
        mutlLineChartManager?.initSingleLineChart(context, gradeValue, gradeLineName, R.color.grade_score_line)
    }

    /**
     * Requests scores for the current examTypeId and date range; clicking an exam row calls this
     * after updatePoint has changed examTypeId.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.also {
            it.loadDate(schoolId,
                    dateStr_upOrDown[0],
                    dateStr_upOrDown[1]
                    , examTypeId, studentId)
        }
    }

    /**
     * Rebuilds the subject chips. A leading 总分 chip made from the first item's totalScore comes
     * before the subjects, and the selection and majorId go back to it before the class exam data
     * is requested. With an empty result the chips are cleared, but the request is still made.
     */
    override fun loadSuccess(returnValue: XueQingGradeScoreBean?) {
        mSubjectData.clear()
        if (returnValue != null && returnValue.returnValue.isNotEmpty()) {
            mSubjectData.add(ReturnValue(returnValue.returnValue[0].totalScore, 0, "总分", 0f))
            mSubjectData.addAll(returnValue.returnValue)
        }
        mCheckedSubjectPosition = 0
        subjectTypeAdapter?.notifyDataSetChanged()
        majorId = "0"
        mPresenter.loadClassExamData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], majorId, studentId, gradeId, classId, examTypeId)
    }

    override fun loadPingYuSuccess(fromJson: TeacherEvaDetailBean?)
    {
        val listVo = fromJson?.returnValue?.listVo
        if (listVo != null && listVo.isNotEmpty()) {
            val json = utils.getJson(context, "ping_yu.json")
            val item = Gson().fromJson(json, PingJiaItem::class.java)
            val vo: Vo = listVo[0]
            // The award name is looked up in the asset ping_yu.json to get a drawable name, which
            // is then resolved at run time; only the first comment in the list is shown.
            val id = item.getId(vo.awardName)
            findViewById<ImageView>(R.id.imageJiangZhuang).setImageResource(resources.getIdentifier(id, "drawable", packageName))
            findViewById<TextView>(R.id.textTeacherName).text = vo.teacherName
            findViewById<TextView>(R.id.textTeacherPingYu).text = vo.content
        } else {
            // Without comments, only the image is reset; the teacher name and the comment text
            // keep their earlier values.
            findViewById<ImageView>(R.id.imageJiangZhuang).setImageResource(R.drawable.xq_jianghuznag_wu)
        }
    }

    /**
     * Fills the exam list, the summary texts and the chart from one response, then marks the
     * selected exam.
     */
    override fun loadStudentScoreDetailSuccess(fromJson: XueQingGrade_StudentScoreDetailBean?) {

        val returnValue = fromJson?.returnValue
        if (returnValue != null) {
            // This is set before the list redraws, because each row's bar width is scaled against
            // it.
            higherScore = returnValue.maxScore
        }
        mScoreAllData.clear()
        mScoreData.clear()

        if (returnValue != null) {
            returnValue.oneStudentList?.also {
                mScoreAllData.addAll(it)
            }
            // Finds the current exam by comparing against a Trend built from examTypeId, so the
            // result depends on Trend's equality; when nothing matches, the previous position
            // stays.
            val indexOf = mScoreAllData.indexOf(Trend(0f, "", examTypeId))
            if (indexOf >= 0) {
                mClassSubjectScorePosition = indexOf
            }
            // the list itself is filled below according to the expand state
            if (mClassSubjectScorePosition >= 7) {
                findViewById<CheckedTextView>(R.id.textScoreExpend1).isChecked = true
                findViewById<LinearLayout>(R.id.textScoreExpend).translationY = dip2px(context.applicationContext, 15f)
            }

            // More than seven exams shows the toggle and fills the rows according to its state;
            // seven or fewer shows all rows and hides the toggle.
            if (mScoreAllData.size > 7) {
                findViewById<LinearLayout>(R.id.textScoreExpend).visibility = View.VISIBLE
                if (findViewById<CheckedTextView>(R.id.textScoreExpend1).isChecked) {
                    mScoreData.addAll(mScoreAllData)
                } else {
                    mScoreData.addAll(mScoreAllData.subList(0, 7))
                    findViewById<LinearLayout>(R.id.textScoreExpend).translationY = dip2px(context.applicationContext, -18f)

                }
            } else {
                mScoreData.addAll(mScoreAllData)
                findViewById<LinearLayout>(R.id.textScoreExpend).visibility = View.GONE
            }
        }
        findViewById<TextView>(R.id.textOldAvgScore).text = returnValue?.avgScore.toString()
        findViewById<TextView>(R.id.textOldAvgHigh).text = returnValue?.maxScore.toString()
        findViewById<TextView>(R.id.textOldAvgLow).text = returnValue?.minScore.toString()
        findViewById<TextView>(R.id.textThisScore).text = "本次分数 ${returnValue?.currentScore}分"
        // The change is signed with one decimal; for example, 2.5 shows "+2.5" and -1 shows
        // "-1.0".
        findViewById<TextView>(R.id.textThisScoreContrast).text = "相较于上次 ${"%+.1f".format(returnValue?.upScore)}分"
        findViewById<TextView>(R.id.textThisClassRanking).text = "班级排名 ${returnValue?.classRate}名"
        findViewById<TextView>(R.id.textThisClassRankingContrast).text = "相较于上次 ${returnValue?.classUp}名"
        findViewById<TextView>(R.id.textThisGradeRanking).text = "年级排名 ${returnValue?.gradeRate}名"
        findViewById<TextView>(R.id.textThisGradeRankingContrast).text = "相较于上次 ${returnValue?.gradeUp}名"

        // The first response with data builds the chart and its x labels; later responses only
        // replace the values.
        if (xValues.size == 0) {
            dealDaliyBightClassDatas(returnValue)
            mutlLineChartManager?.showLineChart(context, findViewById<MarkerClickableLineChart>(R.id.linechart), xValues)


        } else {
            updateDaliyBightClassDatas(returnValue)
        }
        // Keeps the selection inside the shown rows. With no rows it becomes -1, which updatePoint
        // then skips as out of range.
        if (mClassSubjectScorePosition >= mScoreData.size) {
            mClassSubjectScorePosition = mScoreData.size - 1
        }
        recyclerScoreAdapter?.notifyDataSetChanged()
        updatePoint()

    }


    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * The chart is cleared and its pending viewport jobs are dropped before the activity is
     * destroyed.
     */
    override fun onDestroy() {
        findViewById<MarkerClickableLineChart>(R.id.linechart).clearAnimation()
        findViewById<MarkerClickableLineChart>(R.id.linechart).clear()
        findViewById<MarkerClickableLineChart>(R.id.linechart).clearAllViewportJobs()
        super.onDestroy()
    }
}
