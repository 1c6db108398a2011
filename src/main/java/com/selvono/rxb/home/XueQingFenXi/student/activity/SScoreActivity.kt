/*
 * Shows one student's exam results: a row of subject tabs, a list of exams with score bars, a line
 * chart comparing the student's, class's and grade's averages, a pie chart of students per score
 * band, the latest teacher comment, and strong and weak subjects. initData works out the student,
 * school, class and grade ids from the stored user info and fires the presenter requests. The
 * presenter answers through the load*Success callbacks, and each one fills one widget. Tapping a
 * subject tab changes majorId and tapping an exam row changes examTypeId; both then request exam
 * and pie data again. The exam list, the chart series and the two selection indices are shared
 * fields, and updatePoint maps the selected list row onto the reversed chart index.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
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
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.jobs.MoveViewJob
import com.github.mikephil.charting.jobs.ZoomJob
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.ObjectPool
import com.google.gson.Gson
import com.lljjcoder.utils.utils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.MutlLineChartManager
import com.selvono.rxb.home.XueQingFenXi.PieChartManager
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.XueQingFenXiHelpDialog
import com.selvono.rxb.home.XueQingFenXi.bean.StudentCircleBean
import com.selvono.rxb.home.XueQingFenXi.bean.StudentSpecialBean
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend
import com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail.TeacherEvaDetailBean
import com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.XueQingGrade_StudentScoreDetailBean
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.teacher.PingJiaItem
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TeacherEvaDetailActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.classLineName
import com.selvono.rxb.home.XueQingFenXi.teacher.classPointName
import com.selvono.rxb.home.XueQingFenXi.teacher.gradeLineName
import com.selvono.rxb.home.XueQingFenXi.teacher.gradePointName
import com.selvono.rxb.home.XueQingFenXi.teacher.studentLineName
import com.selvono.rxb.home.XueQingFenXi.teacher.studentPointName
import com.selvono.rxb.home.beans.StudentPicBean
import com.selvono.rxb.home.evaluation.activity.ParentEvaluationActivity
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.CustomLinearLayoutManager
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.MarkerClickableLineChart
import com.selvono.rxb.view.RoundImageView
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil

import java.lang.reflect.Field
import javax.inject.Inject

/**
 * Acts as the view side of the SScoreActivityIView contract: the injected presenter reports
 * results back through the overridden load*Success methods below.
 */
class SScoreActivity :BaseMVPActivity<IViewInterface.SScoreActivityIView,SScoreActivityPresenter>(), IViewInterface.SScoreActivityIView {

    var dialog: AlertDialog? = null

    /**
     * classId and gradeId come from the user's schoolClassVo in initData and stay null when that
     * object is missing.
     */
    private var classId: String? = null

    private var gradeId: String? = null



    /**
     * Selected exam. It is still null when initData sends its first requests and changes only
     * through changeExam. The teacher comment screen receives whatever value it holds at click
     * time.
     */
    private var examTypeId: String? = null

    /**
     * Subject filter sent with exam and pie requests. It starts as "0", the value the first
     * requests use, and loadSuccess resets it to "0" whenever the subject tabs are rebuilt.
     */
    private var majorId="0"
        set(value) {
            field = value
        }

    private  var studentName: String? = null

    /**
     * mScoreAllData holds every exam from the last detail response. mScoreData is the list the
     * adapter shows: all of mScoreAllData, or only its first seven entries while the list is
     * collapsed.
     */
    private var recyclerScoreAdapter: MyBaseRecyclerAdapter<Trend>? = null
    private  val mScoreData = ArrayList<Trend>()
    private  val mScoreAllData = ArrayList<Trend>()
    /**
     * Line chart series are kept in chart order, which is the reverse of the server lists, with x
     * indices 0..n-1. xValues holds the matching exam names and is filled only by the first detail
     * response.
     */
    private  val studentValue = java.util.ArrayList<Entry>()
    private val classValue = java.util.ArrayList<Entry>()
    private val gradeValue: ArrayList<Entry> = java.util.ArrayList<Entry>()
    private val xValues = ArrayList<String>()
    /**
     * Highest score from the last detail response. setAudioLayoutWidth divides by it to scale
     * every score bar, so it must be set before the score list is redrawn.
     */
    var higherScore: Float = 0f //最高分


    /**
     * Filled in initData from the stored user info according to the role branch, then passed to
     * every presenter request.
     */
    var schoolId: String? = ""
    var studentId: String? = ""

    var powerId: Int? = 0

    private var subjectTypeAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private var pieLegendAdapter: MyBaseRecyclerAdapter<Cricle>? = null
    private val mSubjectData = ArrayList<ReturnValue>()
    private val mPieData = ArrayList<Cricle>()
    private val mTestTypeData = ArrayList<Cricle>()

    /**
     * Index of the highlighted tab in mSubjectData. When the response is non-empty, index 0 is the
     * total tab that loadSuccess puts in front.
     */
    var mCheckedSubjectPosition = 0
    /**
     * Index of the highlighted row in mScoreData. It is pulled back to the last row after a
     * collapse and after each detail response so that changeExam and updatePoint stay in range.
     */
    var mClassSubjectScorePosition = 0

    override fun loadError(errorMsg: String) {
    }

    private var mutlLineChartManager: MutlLineChartManager? =null

    @Inject
    lateinit var mPresenter: SScoreActivityPresenter

    /**
     * The Dagger component injects mPresenter into this activity before it is returned, so the
     * injection has to run before any presenter call.
     */
    override fun mPresenterCreate(): SScoreActivityPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_score
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        // The award image, the arrow and the comment text share this listener. It forwards the
        // exam, student id and name held at click time to the teacher comment detail screen.
        val teaClick = View.OnClickListener {
            Router.newIntent(context).to(TeacherEvaDetailActivity::class.java).putString("examTypeId", examTypeId).putString("studentId",studentId).putString("studentName",studentName).launch()
        }
        findViewById<ImageView>(R.id.imageJiangZhuang).setOnClickListener(teaClick)
        findViewById<ImageButton>(R.id.textIntoRight).setOnClickListener(teaClick)
        findViewById<TextView>(R.id.textTeacherPingYu).setOnClickListener(teaClick)
        findViewById<TextView>(R.id.checkBehave).setOnClickListener {


            Router.newIntent(context).to(ParentEvaluationActivity::class.java).launch()
        }



        // The help dialog is built with its text on the first tap only, and the same instance is
        // shown again later.
        findViewById<ImageView>(R.id.pieHelp).setOnClickListener {
            if (helpDialog == null) {
                helpDialog = XueQingFenXiHelpDialog(context)
                helpDialog?.setContent("◆成绩记录\n" +
                        "学生家长可以录入学生近期的考试成绩进行综合记录，分析出学生的优势科目和劣势科目，方便家长辅导学生，方便学生查漏补缺。\n" +
                        "◆录入错题\n" +
                        "学生和家长可以对考试的错题进行分科记录，在线汇总生成错题记录，方便学生对错题进行回顾和复习。\n" +
                        "◆学生成绩\n" +
                        "单元考试所有科目的成绩相加=单元考试的总分\n" +
                        "成绩走势图：综合了年级+班级+学生的平均成绩分析，可以让学生看到区间学情的变化情况。\n" +
                        "◆成绩人数分布图：综合展示成绩区间学生人数分布情况。\n" +
                        "◆成绩对比：与上一次考试的综合对比。")
            }
            helpDialog?.show()
        }
        // Toggles the exam list between showing all exams and showing the first seven. The checked
        // state of textScoreExpend1 means expanded, and the toggle's vertical offset moves with
        // the list end.
        findViewById<LinearLayout>(R.id.textScoreExpend).setOnClickListener{
            mScoreData.clear()
            if (findViewById<CheckedTextView>(R.id.textScoreExpend1).isChecked){
                findViewById<CheckedTextView>(R.id.textScoreExpend1).isChecked= false
                // The first seven are taken only when more than seven exist. This toggle is made
                // visible only in that case.
                if (mScoreAllData.size>7){
                    mScoreData.addAll(mScoreAllData.subList(0,7))
                }
               findViewById<LinearLayout>(R.id.textScoreExpend).translationY = TStudentScoreDetailActivity.dip2px(context.applicationContext, -18f)
                // If the highlighted row is no longer shown, selection moves to the last visible
                // row and that exam is loaded. For example, row 9 becomes row 6 after collapsing
                // to seven rows.
                if (mClassSubjectScorePosition >= mScoreData.size){
                    mClassSubjectScorePosition = mScoreData.size -1
                    changeExam()
                }
            }else{

                findViewById<CheckedTextView>(R.id.textScoreExpend1).isChecked= true
                mScoreData.addAll(mScoreAllData)
               findViewById<LinearLayout>(R.id.textScoreExpend).translationY = TStudentScoreDetailActivity.dip2px(context.applicationContext, 15f)

            }
            recyclerScoreAdapter?.notifyDataSetChanged()

        }
    }

    /**
     * Built once when the activity is created. Its first two elements are the pair of date
     * arguments given to every load request.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        findViewById<TextView>(R.id.text_id).setText("学生成绩")
        findViewById<TextView>(R.id.text_publish).setText("")



        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        //学生数据
        userInfo?.schoolClassVo?.let {
            classId = it.classId.toString()
            gradeId = it.gradeId?.toString()
        }

        // Role 4 takes the name and ids from the user record itself and asks the presenter for the
        // photo. Role 3 takes them from schoolClassVo and loads its headImageUrl directly. Any
        // other role leaves studentId and schoolId at their defaults.
        val minPower = SharePareUtil.getMinPower(applicationContext)
        when (minPower?.powerId) {
            4 -> {
                studentName = userInfo?.userName
                findViewById<TextView>(R.id.textStudentName).setText(studentName)
                studentId = userInfo?.studentId
                schoolId = userInfo?.schoolId
                mPresenter.loadStudentPicData(studentId)
            }
            3 -> {
                val schoolClassVo = userInfo?.schoolClassVo
                studentId = schoolClassVo?.studentId?.toString()
                schoolId = schoolClassVo?.schoolId
                studentName = schoolClassVo?.studentName
                findViewById<TextView>(R.id.textStudentName).setText(studentName)
                glidePic(schoolClassVo?.headImageUrl)
            }
        }

        // The chart manager must exist before the first detail response arrives, because every
        // chart call below goes through it and would silently do nothing while it is null.
        mutlLineChartManager = MutlLineChartManager()
        //饼状图 对象的初始化参数
        PieChartManager.initDataStyle(context, findViewById<PieChart>(R.id.piechart))
        initRecyclerSubject()
        initPieLegendRecycler()

        // Initial requests run with examTypeId still null and majorId "0". The pie request here
        // passes an empty exam type, unlike later pie requests, which pass examTypeId.
        mPresenter.loadPingYuData(examTypeId, studentId )
        mPresenter.loadDate(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1],studentId,"")

        mPresenter.loadStudentSpecialData( studentId,classId)
        mPresenter.loadClassExamData( schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], "0", studentId,
            gradeId,classId, examTypeId )
        mPresenter.loadStudentCircleData(
            schoolId,
            dateStr_upOrDown[0],
            dateStr_upOrDown[1],
            classId,
            "",
            majorId
        )


    }

    private fun glidePic(imagePath: String?) {
        Glide.with(context)
            .load(imagePath)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.lapprove)
                    .error(R.drawable.ic_state_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(findViewById<RoundImageView>(R.id.roundImageView))
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    private var helpDialog: XueQingFenXiHelpDialog?=null




    /**
     * Enlarges the text before the first line break to three times the size, so that the score
     * above the subject name stands out.
     */
    fun spanString(oldString:String):SpannableString{
        val spannableString = SpannableString(oldString);
        val sizeSpan1 = RelativeSizeSpan(3f);//3倍字体
        spannableString.setSpan(sizeSpan1, 0, spannableString.toString().indexOf("\n"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString
    }

    private fun initRecyclerSubject() {
        findViewById<RecyclerView>(R.id.recyclerViewType).run {
            layoutManager = LinearLayoutManager(context.applicationContext,RecyclerView.HORIZONTAL, false)
            subjectTypeAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type,mSubjectData){
                override fun convert(helper: BaseViewHolder?, item: ReturnValue?) {
                    // Each tab shows the average score on the first line and the subject name on
                    // the second, for example "85.5\nMath", with the first line enlarged by
                    // spanString.
                    helper?.setText(com.quadanix.feedback.R.id.textView, spanString("${item?.avgScore}\n${item?.majorName}"))

                    helper?.setChecked(com.quadanix.feedback.R.id.textView,helper.adapterPosition == mCheckedSubjectPosition)
                }
            }
            // Only a different tab triggers work. Both the new and the old row are refreshed so
            // that only one appears checked. The subject's majorId is then sent with the exam list
            // request and the pie request for the currently selected exam.
            subjectTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                if (mCheckedSubjectPosition != position){
                    val oldPosiotion = mCheckedSubjectPosition
                    mCheckedSubjectPosition = position
                    subjectTypeAdapter?.notifyItemChanged(position)
                    subjectTypeAdapter?.notifyItemChanged(oldPosiotion)

                  majorId=  mSubjectData[position].majorId.toString()

                    mPresenter.loadClassExamData(
                        schoolId,
                        dateStr_upOrDown[0],
                        dateStr_upOrDown[1],
                        majorId,
                        studentId,
                        gradeId,
                        classId,
                        examTypeId
                    )


                    mPresenter.loadStudentCircleData(
                        schoolId,
                        dateStr_upOrDown[0],
                        dateStr_upOrDown[1],
                        classId,
                        examTypeId,
                        majorId
                    )
                }
            }
            adapter = subjectTypeAdapter

        }


       // Scrolling is turned off on the exam score list's layout manager.
       val  linearLayoutManager2 = CustomLinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewScore).run {
            layoutManager = linearLayoutManager2.apply {
                setScrollEnabled(false)
            }
            recyclerScoreAdapter = object : MyBaseRecyclerAdapter<Trend>(R.layout.item_class_subject_score,mScoreData){
                override fun convert(helper: BaseViewHolder?, item: Trend?) {
                    val avgScore = item?.avgScore
                    helper?.setText(R.id.textView, "${avgScore}分")
                    helper?.setText(R.id.textGradeName,"${item?.examName}")
                    // The row whose adapter position equals mClassSubjectScorePosition is drawn as
                    // checked.
                    helper?.setChecked(com.quadanix.feedback.R.id.textView,helper.adapterPosition == mClassSubjectScorePosition)
                    helper?.getView<View>(R.id.progressScore)?.apply {
                        val progress = this
                        // The bar width is proportional to this exam's average against
                        // higherScore; see setAudioLayoutWidth.
                        setAudioLayoutWidth(progress,avgScore!!.toLong())
                    }

                }
            }
            // Tapping a different exam row redraws the old and new rows, then loads that exam
            // through changeExam.
            recyclerScoreAdapter?.setOnItemClickListener { adapter, view, position ->
                if (mClassSubjectScorePosition != position){
                    val oldPosition = mClassSubjectScorePosition
                    mClassSubjectScorePosition = position
                    adapter.notifyItemChanged(oldPosition)
                    adapter.notifyItemChanged(mClassSubjectScorePosition)
                    changeExam()
                }

            }
            adapter = recyclerScoreAdapter

        }


    }

    /**
     * Takes examTypeId from the selected visible row, requests loadDate and pie data for it with
     * the current majorId, and moves the chart highlight. The chart highlight comes from data
     * already loaded.
     */
    private fun changeExam(){
        examTypeId = mScoreData[mClassSubjectScorePosition].id.toString()
        mPresenter.loadDate(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1],studentId,examTypeId)
        mPresenter.loadStudentCircleData(
            schoolId,
            dateStr_upOrDown[0],
            dateStr_upOrDown[1],
            classId,
            examTypeId,
            majorId
        )

        updatePoint()
    }

    private fun updatePoint(){
        // The list is in server order and the chart series are reversed, so list row p maps to
        // chart index size-1-p. With 5 points, row 0 maps to index 4, the last point.
        val positionX = studentValue.size -1 -mClassSubjectScorePosition
        // Requires the index to exist in all four lists. A row of -1, set when the list is empty,
        // gives size, so nothing is updated.
        if (positionX >=0 && positionX <classValue.size &&positionX < gradeValue.size && positionX < xValues.size){
            val studentScore = studentValue[positionX]
            // Marks the selected point on each of the three lines in its own color and copies the
            // values into the summary texts below the chart.
            mutlLineChartManager?.updatePointLineChart(findViewById<MarkerClickableLineChart>(R.id.linechart),studentScore,studentPointName, Color.rgb(223, 163, 93))
           findViewById<TextView>(R.id.lineChartStudentScore).text = "${studentScore.y}"
            val className = classValue[positionX]
            mutlLineChartManager?.updatePointLineChart(findViewById<MarkerClickableLineChart>(R.id.linechart),className,classPointName, Color.rgb(64, 187, 238))
            findViewById<TextView>(R.id.lineChartClassScore).text = "${className.y}"

            val gradeScore = gradeValue[positionX]
            mutlLineChartManager?.updatePointLineChart(findViewById<MarkerClickableLineChart>(R.id.linechart),gradeScore,gradePointName, Color.rgb(223, 66, 225))
            findViewById<TextView>(R.id.lineChartGradeScore).text = "${gradeScore.y}"

            findViewById<TextView>(R.id.lineChartTestName).text = xValues[positionX]
        }
    }

    private fun initPieLegendRecycler() {
        findViewById<RecyclerView>(R.id.pieLegend).run {
            layoutManager = LinearLayoutManager(context.applicationContext)
            // Each legend row shows the score band, the head count and the share as a whole
            // percent, in the color that setData stored on the item.
            pieLegendAdapter = object : MyBaseRecyclerAdapter<Cricle>(R.layout.item_pie_legend,mPieData){
                override fun convert(helper: BaseViewHolder?, item: Cricle?) {
                    item?.scorePercent?.run {
                        // scorePercent is a fraction: "0.25" shows as 25%. Text that cannot be
                        // parsed falls back to 0, and 0f*100 is still 0.
                        var sum = this.toFloatOrNull() ?:0f*100

                        helper?.setText(R.id.textNameScore, "${item.section}分:${item.sum}人 (${(sum*100).toInt()}%)")
                    }
                    item?.color?.run {
                        helper?.setBackgroundColor(R.id.viewPie, this)
                    }

                }
            }
            adapter = pieLegendAdapter

        }

    }

    /**
     * Builds the pie from the score bands. Each band's fraction times 100 becomes a slice and gets
     * the color at its position in Constant.PIE_COLORS. That color is written back to the item so
     * the legend list matches the slice.
     */
    private  fun setData(dataList : List<Cricle>) {
        val pieEntries: ArrayList<PieEntry> = ArrayList()
        val colors = ArrayList<Int>()

        dataList.mapIndexed { index, bean ->
           var sum =  bean.scorePercent?.toFloatOrNull() ?: 0f
            sum *= 100
            // Bands with zero or unparseable shares are drawn with a value of 1, so they still
            // show as a thin slice instead of vanishing.
            if (sum <= 0){
                sum = 1f
            }
            val color = Constant.PIE_COLORS[index]
            colors.add(color)
            bean.color = color
            pieEntries.add(PieEntry(sum, "", null) )
        }
        mPieData.clear()
        mPieData.addAll(dataList)
        pieLegendAdapter?.notifyDataSetChanged()


        //创建数据集
        val pieDataSet = PieDataSet(pieEntries, "")
        pieDataSet.sliceSpace = 3f
        pieDataSet.selectionShift = 5f
        // One more color is appended after the per-band colors, so the color list is one longer
        // than the entries.
        colors.add(ColorTemplate.getHoloBlue())
        pieDataSet.colors = colors


        val pieData = PieData(pieDataSet)
        // Slice labels are hidden three ways: values are not drawn, the text size is tiny and the
        // text color is transparent. The legend list carries the numbers instead.
        pieData.setDrawValues(false)
        pieData.setValueFormatter(PercentFormatter(findViewById<PieChart>(R.id.piechart)) )
        pieData.setValueTextSize(0.1f)//去掉显示文本


        pieData.setValueTextColor(Color.TRANSPARENT)

        findViewById<PieChart>(R.id.piechart).run {
            data = pieData
            // Clears any slice selection left over from the previous data before redrawing.
            highlightValues(null)
            invalidate()
        }
    }

    override fun loadStudentPicSuccess(fromJson: StudentPicBean?) {
        glidePic(fromJson?.returnValue?.headImageUrl)
    }

    override fun loadStudentCircleSuccess(fromJson: StudentCircleBean?) {
        mPieData.clear()
        pieLegendAdapter?.notifyDataSetChanged()
        // A null result clears the pie chart. The legend was already emptied just above, so no
        // stale rows remain either way.
        fromJson?.returnValue?.run {
            setData(this)
        } ?: findViewById<PieChart>(R.id.piechart).clear()

    }

    override fun loadSuccess(fromJson: XueQingGradeScoreBean?) {
        mSubjectData.clear()
        // New subject data resets the filter to "0" and selects the first tab, but sends no new
        // request for that filter.
        majorId="0"
        mCheckedSubjectPosition = 0
        fromJson?.returnValue?.run {
            // When subjects exist, a leading tab labelled 总分 (total score) is built from the first
            // item's totalScore.
            if (isNotEmpty()){
                mSubjectData.add(ReturnValue(this[0].totalScore,0,"总分",0f))
            }
            mSubjectData.addAll(this)
        }
        subjectTypeAdapter?.notifyDataSetChanged()
    }

    override fun loadPingYuSuccess(fromJson: TeacherEvaDetailBean?) {
        val listVo = fromJson?.returnValue?.listVo
        // With no comment entries, the empty-award image is shown and the teacher name and text
        // stay unchanged.
        if (listVo.isNullOrEmpty()){
           findViewById<ImageView>(R.id.imageJiangZhuang).setImageResource(R.drawable.xq_jianghuznag_wu)
        }else{
            // The ping_yu.json asset maps award names to drawable names. The first entry's
            // awardName is looked up, and the resulting name is resolved to a resource id at
            // runtime.
            var json = utils.getJson(context, "ping_yu.json")
            var fromJson1 = Gson().fromJson(json, PingJiaItem::class.java)
            var vo = listVo[0]
            var id = fromJson1.getId(vo.awardName)
            var  identifier =  resources.getIdentifier(id, "drawable", packageName)
            findViewById<ImageView>(R.id.imageJiangZhuang).setImageResource(identifier)
            findViewById<TextView>(R.id.textTeacherName).text = vo.teacherName
            findViewById<TextView>(R.id.textTeacherPingYu).text = vo.content
        }
    }
    fun setAudioLayoutWidth(layout: View, duration: Long) {
        // Bar width is screen width in dp minus 200, scaled by score/higherScore and limited to
        // 5..180 dp, then converted to pixels. On a 360 dp screen with a top score of 100, a score
        // of 80 gives 160/100*80 = 128 dp.
        var max = DensityUtil.px2dip(context, context.resources.displayMetrics.widthPixels)-200
        var size = (max / higherScore) * duration
        if (size < 5) {
            size = 5f
        }
        if (size > 180) {
            size = 180f
        }
        val wight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, context.resources.displayMetrics)
        val params: ViewGroup.LayoutParams = layout.layoutParams
        params.width = wight.toInt()
        layout.layoutParams = params
    }

    override fun loadStudentScoreDetailSuccess(fromJson: XueQingGrade_StudentScoreDetailBean?) {
        val returnValue = fromJson?.returnValue
        returnValue?.apply {
            // higherScore is stored first because notifyDataSetChanged below redraws the bars with
            // it.
            higherScore = this.maxScore
        }
        mScoreAllData.clear()
        mScoreData.clear()
        if (returnValue != null) {
            returnValue.oneStudentList?.let {
                mScoreAllData.addAll(it)
            }
            // The expand toggle appears only for more than seven exams. An expanded state is kept
            // across reloads; otherwise only seven rows show and the toggle moves to the collapsed
            // offset.
            if (mScoreAllData.size >7){
                findViewById<LinearLayout>(R.id.textScoreExpend).visibility = View.VISIBLE
                if (findViewById<CheckedTextView>(R.id.textScoreExpend1).isChecked){
                    mScoreData.addAll(mScoreAllData)
                }else{
                    mScoreData.addAll(mScoreAllData.subList(0,7))
                    findViewById<LinearLayout>(R.id.textScoreExpend).translationY = TStudentScoreDetailActivity.dip2px(context.applicationContext, -18f)
                }
            }else{
                mScoreData.addAll(mScoreAllData)
                findViewById<LinearLayout>(R.id.textScoreExpend).visibility = View.GONE

            }

        }

        // The average, highest and lowest texts are set to null when the response has no value.
        findViewById<TextView>(R.id.textOldAvgScore).text = returnValue?.avgScore?.toString()
        findViewById<TextView>(R.id.textOldAvgHigh).text = returnValue?.maxScore?.toString()
        findViewById<TextView>(R.id.textOldAvgLow).text = returnValue?.minScore?.toString()


        // The first response with data creates the chart labels and the three series and sets up
        // the chart. Later responses only replace the series values.
        if (xValues.size == 0){
            dealDaliyBightClassDatas(returnValue)
            mutlLineChartManager?.showLineChart(context, findViewById<MarkerClickableLineChart>(R.id.linechart), xValues)


        }else{
            updateDaliyBightClassDatas(returnValue)
        }
        // The selection is kept inside the new list. An empty list gives -1, which updatePoint's
        // bounds check ignores.
        if (mClassSubjectScorePosition >= mScoreData.size){
            mClassSubjectScorePosition = mScoreData.size -1
        }
        recyclerScoreAdapter?.notifyDataSetChanged()
        updatePoint()


    }

    override fun loadStudentSpecialSuccess(fromJson: StudentSpecialBean?) {
        fromJson?.returnValue?.apply {
            val goodProjec = this.goodProject
            val badProject = this.badProject
            if (!TextUtils.isEmpty(goodProjec)){
                findViewById<TextView>(R.id.textPerfect).text = goodProjec
            }
            if (!TextUtils.isEmpty(badProject)){
                findViewById<TextView>(R.id.textPoor).text = badProject
            }

        }
    }


    /**
     * Rebuilds the three series in place from reversed server lists. xValues is left as it is.
     */
    private fun updateDaliyBightClassDatas(bean:   com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.ReturnValue?) {
        val studenDatas = bean?.oneStudentList?.reversed()
        val classDatas = bean?.scoreList?.reversed()
        val gradeDatas = bean?.trendList?.reversed()

        studentValue.clear()
        classValue.clear()
        gradeValue.clear()


        if (studenDatas  !=null && classDatas !=null && gradeDatas != null) {
            var maxValue = 0f
            // Only as many points as the shortest of the three lists are used, so the series stay
            // aligned by index.
            val count = Math.min(Math.min(studenDatas.size, classDatas.size),gradeDatas.size)
            for (i in 0 until count) {
                val studentScoreBean = studenDatas[i]
                val classScoreBean = classDatas[i]
                val gradeScoreBean = gradeDatas[i]
                maxValue = Math.max(maxValue,studentScoreBean.avgScore)
                maxValue = Math.max(maxValue,classScoreBean.avgScore)
                maxValue = Math.max(maxValue,gradeScoreBean.avgScore)
                studentValue.add(Entry(i.toFloat()  , studentScoreBean.avgScore ))
                classValue.add(Entry(i.toFloat(),  classScoreBean.avgScore ))
                gradeValue.add(Entry(i.toFloat(),  gradeScoreBean.avgScore ))

            }

            // The y range is the top value among all three series plus 10. For example, averages
            // peaking at 92 give a top of 102.
            mutlLineChartManager?.updateSingleLineChart(findViewById<MarkerClickableLineChart>(R.id.linechart),studentValue, studentLineName, R.color.yin_se, maxValue+10
            )
            mutlLineChartManager?.updateSingleLineChart(findViewById<MarkerClickableLineChart>(R.id.linechart),classValue, classLineName, R.color.d_background, maxValue+10
            )
            mutlLineChartManager?.updateSingleLineChart(findViewById<MarkerClickableLineChart>(R.id.linechart),gradeValue, gradeLineName, R.color.grade_score_line, maxValue+10
            )
        }
    }
    /**
     * Fills the exam labels and the three series from reversed server lists by appending, so it
     * relies on the caller running it only while xValues is empty. It then creates each series
     * with its name and color, and showLineChart draws them afterwards.
     */
    private fun dealDaliyBightClassDatas(bean:   com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.ReturnValue?) {
        val studenDatas = bean?.oneStudentList?.reversed()
        val classDatas = bean?.scoreList?.reversed()
        val gradeDatas = bean?.trendList?.reversed()

        if (studenDatas  !=null && classDatas !=null && gradeDatas != null) {
            val count = Math.min(Math.min(studenDatas.size, classDatas.size),gradeDatas.size)
            for (i in 0 until count) {
                val studentScoreBean = studenDatas[i]
                val classScoreBean = classDatas[i]
                val gradeScoreBean = gradeDatas[i]
                xValues.add(studentScoreBean.examName?:"" )
                studentValue.add(Entry(i.toFloat()  , studentScoreBean.avgScore ))
                classValue.add(Entry(i.toFloat(),  classScoreBean.avgScore ))
                gradeValue.add(Entry(i.toFloat(),  gradeScoreBean.avgScore ))

            }

        }

        mutlLineChartManager?.initSingleLineChart(context,studentValue, studentLineName, R.color.yin_se)
        mutlLineChartManager?.initSingleLineChart(context,classValue, classLineName, R.color.d_background)

        mutlLineChartManager?.initSingleLineChart(context,gradeValue, gradeLineName, R.color.grade_score_line)
    }


    /**
     * Empties the data lists and both charts before the library pools are reset.
     */
    override fun onDestroy() {
        studentValue.clear()
        classValue.clear()
        gradeValue.clear()
        mPieData.clear()
        mSubjectData.clear()
        findViewById<PieChart>(R.id.piechart).clear()
        findViewById<MarkerClickableLineChart>(R.id.linechart).clear()
        fixChartMemoryLeaks()
        super.onDestroy()
    }
    /**
     * MoveViewJob and ZoomJob keep their reusable jobs in a static field named pool, which the
     * chart library does not expose. Reflection replaces each pool with a new two-slot pool built
     * around a job with null views, so jobs pooled earlier are no longer reachable from the static
     * field. getDeclaredField throws if that field name is absent.
     */
    private fun fixChartMemoryLeaks(){

        val moveViewJobPoolField: Field = MoveViewJob::class.java
            .getDeclaredField("pool")
        moveViewJobPoolField.isAccessible = true
        moveViewJobPoolField.set(
            null,
            ObjectPool.create(
                2,
                MoveViewJob(
                    null, 0f,
                    0f, null, null
                )
            )
        )

        val zoomJobPoolField: Field = ZoomJob::class.java
            .getDeclaredField("pool")
        zoomJobPoolField.isAccessible = true
        zoomJobPoolField.set(
            null,
            ObjectPool.create(
                2,
                ZoomJob(
                    null, 0f,
                    0f, 0f, 0f, null, null, null
                )
            )
        )
    }

    /**
     * Back closes this screen directly with finish.
     */
    override fun onBackPressed() {
        finish()
    }
}
