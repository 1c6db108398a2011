/*
 * Shows a teacher's score analysis for one class: a strip of subjects, a list of exam averages
 * with bars, a two-line trend chart comparing class and grade averages, and a pie chart of score
 * bands with a legend. Loading happens in two steps. startRefresh asks the presenter for the
 * subject list. loadSuccess or loadExamScoreListError then requests the class exam data for the
 * current majorId, and loadClassExamDataSuccess spreads that data into every view. The click
 * handlers and the load callbacks share the selection state (mCheckedSubjectPosition,
 * mClassSubjectScorePosition, majorId, examTypeId). The chart lists hold the incoming lists
 * reversed, so list index i maps to chart index n-1-i.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.MutlLineChartManager
import com.selvono.rxb.home.XueQingFenXi.PieChartManager
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.XueQingFenXiHelpDialog
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Score
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.XueQingGrade_ClassScoreBean
import com.selvono.rxb.home.XueQingFenXi.teacher.TClassPerfectActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TScoreDetailActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiListener
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TClassScoreActivityPresenter
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.view.YearPopWindow
import com.selvono.rxb.util.CustomLinearLayoutManager
import com.selvono.rxb.util.SharePareUtil
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil

import kotlinx.android.synthetic.main.activity_t_class_score.*

import java.util.ArrayList

import javax.inject.Inject

/**
 * Acts as its own TClassScoreActivityIView, so the presenter's results arrive through the load
 * overrides below. The class and grade ids come from the host activity when that activity is a
 * TXueQingFenXiListener.
 */
class TClassScoreFragment : BaseMVPFragment<IViewInterface.TClassScoreActivityIView, TClassScoreActivityPresenter>(), IViewInterface.TClassScoreActivityIView {

    /**
     * When the subject list fails, the subject strip is emptied and majorId falls back to "0". The
     * class exam data is still requested, so the charts still load. mCheckedSubjectPosition is
     * left as it was; loadSuccess clamps it on the next good load.
     */
    override fun loadExamScoreListError(errorMsg: String) {
        ToToast(errorMsg)
        mSubjectData.clear()
        majorId = "0"
        subjectTypeAdapter?.notifyDataSetChanged()
        mPresenter.loadClassExamData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], majorId, gradeId, classId, examTypeId)
    }

    override fun loadSuccess(returnValue: XueQingGradeScoreBean?) {
        mSubjectData.clear()
        // A synthetic "总分" entry with majorId 0 is put first. It takes its totalScore from the
        // first real subject and has avgScore 0, so its chip shows "0.0". Example: [语文, 数学]
        // becomes [总分, 语文, 数学].
        if (returnValue != null && !returnValue.returnValue.isEmpty()) {
            mSubjectData.add(
                ReturnValue(
                    totalScore = returnValue.returnValue[0].totalScore,
                    majorId = 0,
                    majorName = "总分",
                    avgScore = 0f
                )
            )
            mSubjectData.addAll(returnValue.returnValue)
        }
        // This keeps the old selection if it still fits, and otherwise moves it to the last
        // subject. Example: position 5 with 3 subjects becomes 2. An empty list gives position 0,
        // which then fails the next check, so majorId becomes "0".
        if (mCheckedSubjectPosition >= mSubjectData.size) {
            mCheckedSubjectPosition = Math.max(mSubjectData.size - 1, 0)
        }
        if (mCheckedSubjectPosition < mSubjectData.size) {
            majorId = mSubjectData[mCheckedSubjectPosition].majorId.toString()
        } else majorId = "0"
        subjectTypeAdapter?.notifyDataSetChanged()
        // Asks for the exam data of the chosen subject only. The subject list itself is not
        // fetched again here.
        mPresenter.loadClassExamData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], majorId, gradeId, classId, examTypeId)
    }

    override fun loadClassExamDataSuccess(fromJson: XueQingGrade_ClassScoreBean?) {
        val returnValue = fromJson?.returnValue
        // A null result still shows content: the labels read "null", and the score list, the pie
        // and the charts are built from empty data.
        showContentView(null)
        textHigher.text = "班级最高分:${returnValue?.maxScore}"
        textLower.text = "班级最低分:${returnValue?.minScore}"
        mScoreAllData.clear()
        mScoreData.clear()
        // setData for the pie runs only inside this block. When scoreList is null, the pie and its
        // legend keep whatever they showed before.
        returnValue?.scoreList?.let {
            mScoreAllData.addAll(it)
            // More than 7 exams brings up the expand toggle. textScoreExpend1's checked state
            // means expanded. Collapsed shows the first 7 rows and shifts the toggle up by 18dp.
            if (mScoreAllData.size > 7) {
                textScoreExpend.visibility = View.VISIBLE
                if (textScoreExpend1.isChecked) mScoreData.addAll(mScoreAllData)
                else {
                    mScoreData.addAll(mScoreAllData.subList(0, 7))
                    textScoreExpend.translationY = TStudentScoreDetailActivity.dip2px(
                        context.applicationContext,
                        -18f
                    )
                }
            } else {
                mScoreData.addAll(mScoreAllData)
                textScoreExpend.visibility = View.GONE
            }
            setData(returnValue.cricleList)
        }
        // The chart axes (xValues) are built on the first load with data. Later loads replace
        // the two line data sets and the x labels.
        if (xValues.size == 0) {
            dealDaliyBightClassDatas(returnValue)
            mutlLineChartManager?.showLineChart(context, linechart, xValues)
        } else {
            // updateDaliyBightClassDatas must run first because it refills examScoreList.
            // updateDaliyBightGradeDatas then reads examScoreList index by index to take its y
            // maximum.
            updateDaliyBightClassDatas(returnValue)
            updateDaliyBightGradeDatas(mScoreAllData)
        }
        // Keeps the selected exam row inside the rows now shown. This must happen before
        // updatePoint, which maps the position onto the chart.
        if (mScoreData.isNotEmpty() && mClassSubjectScorePosition >= mScoreData.size) mClassSubjectScorePosition =
            mScoreData.size - 1
        recyclerScoreAdapter?.notifyDataSetChanged()
        // Runs after the chart lists are rebuilt, so the highlighted points and labels reflect
        // this load.
        updatePoint()
    }

    override fun loadError(errorMsg: String) {
        ToToast(errorMsg)
    }

    @Inject
    lateinit var mPresenter: TClassScoreActivityPresenter

    /**
     * Builds the Dagger component from the application's component and injects this fragment,
     * which fills mPresenter. Every other mPresenter use depends on this having run first;
     * otherwise the lateinit access throws.
     */
    override fun mPresenterCreate(): TClassScoreActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_class_score
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun setListener() {

        relateHigher.setOnClickListener {

        }
        // Opens the perfect-score screen for the current exam and subject. It passes the class
        // list and current class from the host listener, which are null if the host is not a
        // listener.
        textPerfect.setOnClickListener {
            Router
                .newIntent(context)
                .to(TClassPerfectActivity::class.java)
                .putString("examTypeId", examTypeId)
                .putString("majorId", majorId)
                .putParcelableArrayList("gradeList", tXueQingFenXiListener?.gradeClassData)
                .putParcelable("currentBean", tXueQingFenXiListener?.currentClassVosBean)
                .launch()
        }
        textRanking.setOnClickListener {
            // The score rows and examScoreList run in opposite orders. Example: with 6 exams and
            // row 1 selected, the matching trend item is index 4. An out-of-range result shows a
            // toast and launches nothing.
            val position = examScoreList.size - 1 - mClassSubjectScorePosition
            if (position < 0 || position > examScoreList.size - 1) {
                ToToast("数据有误")
                return@setOnClickListener
            }
            Router
                .newIntent(context)
                .to(TGradeRankingActivity::class.java)
                .putString("classId", classId)
                .putString("gradeId", gradeId)
                .putInt("CheckedSubjectPosition", mCheckedSubjectPosition)
                .putParcelableArrayList("subjectList", mSubjectData)
                .putParcelableArrayList("examList", examScoreList)
                .putParcelable("currentBean", examScoreList[position])
                .launch()
        }
        pieHelp.setOnClickListener {
            // The help dialog is created once, on the first tap, and reused for every later tap.
            if (helpDialog == null) {
                helpDialog =
                    XueQingFenXiHelpDialog(context)
                helpDialog?.setContent(
                    "◆本班级总成绩平均分\n" +
                            "本班级学生科目的总分÷班级人数=班级总成绩平均分\n" +
                            "◆本班级单科平均分\n" +
                            "班级学生单科总分÷班级人数=班级单科平均分\n" +
                            "◆本班级科目平均分\n" +
                            "班级科目总成绩÷科目数÷班级人数=班级科目平均分\n" +
                            "◆成绩平均分走势图：展示区间学情的变化情况。\n" +
                            "◆成绩人数分布图：展示区间学生成绩人数分布情况。\n" +
                            "◆本班级单元考试总分成绩排名：有助于教职发现优异学生以及需要辅导的学生。"
                )
            }
            helpDialog?.show()
        }
        // Flips between collapsed and expanded. Collapsing takes the first 7 of mScoreAllData.
        // Expanding takes all rows and moves the toggle down by 15dp.
        textScoreExpend.setOnClickListener {
            mScoreData.clear()
            if (textScoreExpend1.isChecked) {
                textScoreExpend1.isChecked = false
                if (mScoreAllData.size > 7) mScoreData.addAll(
                    mScoreAllData.subList(
                        0,
                        7
                    )
                )
                textScoreExpend.translationY = TStudentScoreDetailActivity.dip2px(
                    context.applicationContext,
                    -18f
                )
            } else {
                textScoreExpend1.isChecked = true
                mScoreData.addAll(mScoreAllData)
                textScoreExpend.translationY =
                    TStudentScoreDetailActivity.dip2px(context.applicationContext, 15f)
            }
            // If the selected row is now hidden, the selection moves to the last visible row.
            // changeExam then reloads everything for that exam, so the charts follow the new
            // selection.
            if (mClassSubjectScorePosition >= mScoreData.size) {
                mClassSubjectScorePosition = mScoreData.size - 1
                changeExam()
            }
            recyclerScoreAdapter?.notifyDataSetChanged()
        }
    }

    var tXueQingFenXiListener: TXueQingFenXiListener? = null
    var schoolId: String? = ""
        set(value) {
            field = value
        }

    /**
     * powerId and powerType come from the user's highest power entry in SharePareUtil and are null
     * when there is none.
     */
    var powerId: Int? = 0
    var powerType: Int? = 0

    private var gradeId: String? = ""
    private var classId: String? = ""
    private var examTypeId = ""
    /**
     * Stored as a string because it is passed straight to the presenter and to launched screens.
     * "0" is the majorId of the "总分" entry.
     */
    private var majorId = "0"

    /**
     * Backs the subject strip. After a successful load, index 0 is the synthetic total entry.
     */
    private val mSubjectData: ArrayList<ReturnValue> = ArrayList()
    /**
     * mScoreData holds the rows actually shown, which is either all of mScoreAllData or its first
     * 7. mScoreAllData holds the full score list in the order received.
     */
    private val mScoreData: MutableList<Score> = ArrayList()
    private val mScoreAllData: MutableList<Score> = ArrayList()
    /**
     * Holds the same Cricle objects passed to setData, after setData has written a color into each
     * one. The legend reads those colors.
     */
    private val mPieData: ArrayList<Cricle> = ArrayList()
    private var pieLegendAdapter: MyBaseRecyclerAdapter<Cricle>? = null
    private var subjectTypeAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private var recyclerScoreAdapter: MyBaseRecyclerAdapter<Score>? = null

    /**
     * Each line and its highlighted point go to the chart manager under their own name. Class and
     * grade use separate names so that updating one leaves the other alone.
     */
    private val classLineName: String = "classLine"
    private val classPointName: String = "classPoint"
    private val gradeLineName: String = "gradeLine"
    private val gradePointName: String = "gradePoint"
    /**
     * yValue holds the class line and gradeValue the grade line, both oldest first. xValues holds
     * the matching exam names. An empty xValues marks that the chart has not been built yet.
     */
    private var yValue: ArrayList<Entry> = ArrayList()
    private var gradeValue: ArrayList<Entry> = ArrayList()
    private var xValues: ArrayList<String> = ArrayList()

    var mutlLineChartManager: MutlLineChartManager? = null

    /**
     * The trend list in reversed order, shared by the chart builders, textRanking and updatePoint.
     */
    private var examScoreList: ArrayList<Trend> = ArrayList()
    private val CHOOSE_CLASS_REQUEST_CODE = 5

    /**
     * mCheckedSubjectPosition indexes mSubjectData. mClassSubjectScorePosition indexes the shown
     * score rows, which share their order with mScoreAllData.
     */
    var mCheckedSubjectPosition = 0
    var mClassSubjectScorePosition = 0
    private var classDialog: AlertDialog? = null
    private var mYearPopWindow: YearPopWindow? = null

    var dialog: AlertDialog? = null
    var helpDialog: XueQingFenXiHelpDialog? = null

    override fun initData(savedInstanceState: Bundle?) {
        mutlLineChartManager = MutlLineChartManager()
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        powerId = SharePareUtil.getMaxPower(context.applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(context.applicationContext)?.powerType
        schoolId = userInfo?.schoolId
        // These ids are read from the listener set in onAttach, so they are null when the host
        // activity is not a TXueQingFenXiListener.
        classId = tXueQingFenXiListener?.classId
        gradeId = tXueQingFenXiListener?.gradeId
        //饼状图样式
        PieChartManager.initDataStyle(context, piechart)
        initRecyclerSubject()
        initPieLegendRecycler()
        startRefresh(true)
    }

    fun spanString(oldString: String): SpannableString {
        //放大换行前文字的大小
        val textSpan_Small = SpannableString(oldString)
        // Enlarges the text before the first line break to 3 times its size. Example: "85.0\n语文"
        // enlarges "85.0", characters 0 to 4. Both callers build the text with a "\n".
        textSpan_Small.setSpan(RelativeSizeSpan(3f), 0, oldString.indexOf("\n"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        return textSpan_Small
    }

    private fun initRecyclerSubject() {
        recyclerViewType.layoutManager = LinearLayoutManager(
            context.applicationContext, RecyclerView.HORIZONTAL, false
        )
        subjectTypeAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, mSubjectData) {
            override fun convert(holder: BaseViewHolder?, item: ReturnValue?) {
                holder?.setText(
                    R.id.textView,
                    spanString("${item?.avgScore}\n${item?.majorName}")
                )
                // The checked state is drawn from the adapter position, so a change of selection
                // only needs the old and new items refreshed.
                holder?.setChecked(R.id.textView, holder.adapterPosition == mCheckedSubjectPosition)
            }
        }
        subjectTypeAdapter?.apply {
            onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, p ->
                if (mCheckedSubjectPosition != p) {
                    val last = mCheckedSubjectPosition
                    mCheckedSubjectPosition = p
                    subjectTypeAdapter?.notifyItemChanged(p)
                    subjectTypeAdapter?.notifyItemChanged(last)
                    // Changing subject keeps examTypeId and the date range, and reloads only the
                    // class exam data.
                    majorId = mSubjectData[p].majorId.toString()
                    mPresenter.loadClassExamData(
                        schoolId,
                        dateStr_upOrDown[0],
                        dateStr_upOrDown[1],
                        majorId,
                        gradeId,
                        classId,
                        examTypeId
                    )
                }
            }
        }
        recyclerViewType.adapter = subjectTypeAdapter

        val layoutManager = CustomLinearLayoutManager(context.applicationContext, RecyclerView.VERTICAL)
        recyclerViewScore.layoutManager = layoutManager
        // Scrolling is turned off on the score list, so the 7-row collapse and the expand toggle
        // decide how many rows appear.
        layoutManager.setScrollEnabled(false)

        recyclerScoreAdapter =
            object : MyBaseRecyclerAdapter<Score>(R.layout.item_class_subject_score, mScoreData) {
            override fun convert(holder: BaseViewHolder?, item: Score?) {
                val score = item?.avgScore
                holder?.setText(R.id.textScore, "${score}分")
                holder?.setText(R.id.textGradeName, "${item?.examName}")
                holder?.setChecked(R.id.markView, holder.adapterPosition == mClassSubjectScorePosition)
                holder?.getView<View>(R.id.progressScore)?.let {
                    setAudioLayoutWidth(
                        it,
                        score!!.toLong()
                    )
                }
            }
        }
        recyclerScoreAdapter?.apply {
            onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { a, _, p ->
                if (mClassSubjectScorePosition != p) {
                    val last = mClassSubjectScorePosition
                    mClassSubjectScorePosition = p
                    a.notifyItemChanged(last)
                    a.notifyItemChanged(mClassSubjectScorePosition)
                    // Choosing an exam reloads the subject list as well, since startRefresh
                    // restarts the whole two-step load with the new examTypeId.
                    changeExam()
                }
            }
        }
        recyclerViewScore.adapter = recyclerScoreAdapter
    }

    private fun changeExam() {
        // When the position is out of range, examTypeId is kept and the reload still runs with it.
        if (mClassSubjectScorePosition >= 0 && mClassSubjectScorePosition < mScoreData.size) {
            examTypeId = mScoreData[mClassSubjectScorePosition].id.toString()
        }
        startRefresh(true)
    }

    /**
     * The top average across the class and grade lines. Every bar is scaled against it.
     */
    var higherScore: Float = 0f
    private fun updatePoint() {
        // Converts the row position into a chart index; for example, 5 exams with row 1 selected
        // gives point 3. The lists can differ in length because the first build pairs only the
        // shorter count, so the index is checked against all four lists.
        val position = mScoreAllData.size - 1 - mClassSubjectScorePosition
        if (position < 0 || position >= mScoreAllData.size ||
            position >= yValue.size || position >= xValues.size || position >= gradeValue.size
        )
            return
        // examTypeId is taken from the same row, so later reloads and launched screens use the
        // highlighted exam.
        examTypeId = mScoreAllData[mClassSubjectScorePosition].id.toString()
        val lineEntry = yValue[position]
        mutlLineChartManager?.updatePointLineChart(
            linechart,
            lineEntry,
            classPointName,
            Color.rgb(64, 187, 238)
        )
        lineChartScore3.text = "${lineEntry.y}"

        val bgEntry = gradeValue[position]
        mutlLineChartManager?.updatePointLineChart(
            linechart,
            bgEntry,
            gradePointName,
            Color.rgb(223, 66, 225)
        )
        lineChartScore2.text = "${bgEntry.y}"
        lineChartTestName.text = xValues[position]
    }

    fun setAudioLayoutWidth(layout: View, duration: Long) {
        // The bar width in dp is the average times (screen width in dp minus 200) divided by
        // higherScore. It is then held between 5 and 180 dp and converted to pixels. Example: a
        // 360dp screen, higherScore 100 and a score of 80 give 80 × 160 / 100 = 128dp.
        var bgWidth = duration * ((DensityUtil.px2dip(
            context,
            context.resources.displayMetrics.widthPixels
        ) - 200) / higherScore)

        if (bgWidth < 5) {
            bgWidth = 5f
        } else if (bgWidth > 180) {
            bgWidth = 180f
        }
        bgWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            bgWidth,
            context.resources.displayMetrics
        )
        val vg = layout.layoutParams
        vg.width = bgWidth.toInt()
        layout.layoutParams = vg
    }

    private fun initPieLegendRecycler() {
        pieLegend.layoutManager = LinearLayoutManager(context.applicationContext)
        pieLegendAdapter = object : MyBaseRecyclerAdapter<Cricle>(R.layout.item_pie_legend, mPieData) {
            override fun convert(holder: BaseViewHolder?, item: Cricle?) {
                item?.scorePercent?.let {
                    // scorePercent is a fraction held as text. "0.256" becomes 25.6 and is shown
                    // as 25%. Text that cannot be parsed counts as 0.
                    val score = (it.toFloatOrNull() ?: 0f) * 100
                    holder?.setText(R.id.textLegend, "${item.section}分:${item.sum}人 (${score.toInt()}%)")
                }
                if (item != null) {
                    val color = item.color
                    holder?.setBackgroundColor(R.id.viewColor, color)
                }
            }
        }
        pieLegendAdapter?.apply {
            onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, p ->
                    Router
                        .newIntent(context)
                        .to(TScoreDetailActivity::class.java)
                        .putInt("position", p)
                        .putString("gradeId", gradeId)
                        .putString("classId", classId)
                        .putString("majorId", majorId)
                        .putString("examTypeId", examTypeId)
                        .putParcelableArrayList("scoreList", mPieData)
                        .launch()
            }
        }
        pieLegend.adapter = pieLegendAdapter
    }

    private fun setData(dataList: List<Cricle>?) {
        val pieEntry = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        if (dataList != null)
            for ((i, bean) in dataList.withIndex()) {
                var score = (bean.scorePercent?.toFloatOrNull() ?: 0f) * 100
                //分数为0的扇区按1处理，否则不显示
                if (score <= 0) score = 1f
                // Each band's color is chosen by its index and also stored on the bean, so the
                // slice and its legend row show the same color.
                val color = Constant.PIE_COLORS[i]
                colors.add(color)
                bean.color = color
                pieEntry.add(PieEntry(score, "", null))
            }
        // mPieData is refilled only after every color is set, so the legend refresh on the next
        // lines sees the colors.
        mPieData.clear()
        if (dataList != null)
            mPieData.addAll(dataList)
        pieLegendAdapter?.notifyDataSetChanged()
        val pieDataSet = PieDataSet(pieEntry, "")
        //设置每个饼状图之间的距离
        pieDataSet.sliceSpace = 3f
        pieDataSet.selectionShift = 5f
        //饼图颜色
        colors.add(ColorTemplate.getHoloBlue())
        pieDataSet.colors = colors

        val pieData = PieData(pieDataSet)
        // Slice values are not drawn; the legend carries the numbers, and the formatter, text size
        // and color settings have no visible effect.
        pieData.setDrawValues(false)

        pieData.setValueFormatter(PercentFormatter(piechart))
        pieData.setValueTextSize(0.1f)
        pieData.setValueTextColor(Color.TRANSPARENT)

        piechart.data = pieData
        // undo all highlights
        piechart.highlightValues(null)
        piechart.invalidate()
    }

    /**
     * Rebuilds the grade line and the x labels from the trend list, oldest first. The y-axis
     * maximum is the highest average plus 10: a top of 92 gives 102.
     */
    private fun updateDaliyBightClassDatas(bean: com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.ReturnValue?) {
        examScoreList.clear()
        bean?.trendList?.let {
            // Reversed so the oldest exam is at x = 0.
            examScoreList.addAll(it.reversed())
        }
        var sum = 0f
        gradeValue.clear()
        xValues.clear()
        for (i in 0 until examScoreList.size) {
            val item = examScoreList[i]
            val avgScore = item.avgScore
            if (avgScore > sum) sum = avgScore
            // This refills the grade line only. yValue and higherScore keep the values set by the
            // other builders.
            gradeValue.add(Entry(i.toFloat(), avgScore))
            xValues.add(item.examName ?: "")
        }
        mutlLineChartManager?.updateSingleLineChart(
            linechart,
            gradeValue,
            gradeLineName,
            R.color.grade_score_line,
            sum + 10
        )
    }


    private fun updateDaliyBightGradeDatas(bean: MutableList<Score>) {
        var sum = 0f
        yValue.clear()
        for (i in 0 until bean.size) {
            // Walks the score list from its end, so this line runs oldest first like the grade
            // line. Entry i pairs with examScoreList[i].
            val item = bean[bean.size - 1 - i]
            val avgScore = item.avgScore
            if (avgScore > sum) sum = avgScore
            // The y maximum takes the grade average at the same index into account, so neither
            // line goes above the axis. Trend items past the end of the score list are left out of
            // the maximum.
            if (i < examScoreList.size) sum = Math.max(sum, examScoreList[i].avgScore)
            yValue.add(Entry(i.toFloat(), avgScore))
        }
        // Example: class averages 70 and 88 with grade averages 75 and 90 give higherScore 90 and
        // an axis top of 100.
        higherScore = sum
        mutlLineChartManager?.updateSingleLineChart(
            linechart,
            yValue,
            classLineName,
            R.color.d_background,
            sum + 10
        )
    }

    /**
     * The first build of the chart. It resets both lines, the labels and higherScore, and pairs
     * the reversed trend and score lists up to the shorter of the two. Example: 6 trend items and
     * 4 scores give 4 points. The caller draws the chart with the labels afterward.
     */
    private fun dealDaliyBightClassDatas(bean: com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.ReturnValue?) {
        xValues.clear()
        examScoreList.clear()
        gradeValue.clear()
        yValue.clear()
        higherScore = 0f
        bean?.trendList?.let {
            examScoreList.addAll(it.reversed())
        }
        val scoreList = bean?.scoreList?.reversed()
        if (scoreList != null) {
            val min = Math.min(examScoreList.size, scoreList.size)
            for (i in 0 until min) {
                val item = examScoreList[i]
                val avgScore = item.avgScore
                val avgScore2 = scoreList[i].avgScore
                // higherScore is the top average across both lines. It scales the score bars.
                higherScore = Math.max(Math.max(higherScore, avgScore), avgScore2)
                xValues.add(item.examName ?: "")
                yValue.add(Entry(i.toFloat(), avgScore2))
                gradeValue.add(Entry(i.toFloat(), avgScore))
            }
        }
        // The data sets are only prepared here; loadClassExamDataSuccess calls showLineChart next
        // with xValues.
        mutlLineChartManager?.initSingleLineChart(context, yValue, classLineName, R.color.d_background)
        mutlLineChartManager?.initSingleLineChart(context, gradeValue, gradeLineName, R.color.grade_score_line)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // isShowLoadingView is not used. The request carries the current date range and examTypeId
        // but no majorId; majorId is supplied later by the class exam request.
        mPresenter.loadData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], gradeId, classId, examTypeId)
    }

    //筛选的 开始 结束时间
    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    /**
     * Before the presenter is injected, the whole call is ignored, including the new dates. After
     * that, the range is written into dateStr_upOrDown in place and a full reload starts.
     */
    fun onYearClick(datestrUpordown: Array<String?>?) {
        if (this::mPresenter.isInitialized) {
            dateStr_upOrDown[0] = datestrUpordown?.get(0)
            dateStr_upOrDown[1] = datestrUpordown?.get(1)
            startRefresh(true)
        }
    }

    override fun onDestroyView() {
        // The chart's animation and viewport jobs are stopped before the view is torn down.
        linechart?.clearAnimation()
        linechart?.clearAllViewportJobs()
        linechart?.clear()
        super.onDestroyView()
    }

    private fun dealDialog(dialog: AlertDialog?, height: Float) {
        dialog?.show()
        val d = context.windowManager.defaultDisplay // 获取屏幕宽、高用
        val p = dialog?.window?.attributes // 获取对话框当前的参数值
        p?.width = (d.width * 0.8).toInt()
        if (height != 0f) p?.height = (d.height * height).toInt()
        dialog?.window?.attributes = p
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements TXueQingFenXiListener is kept. initData reads the ids from
        // it afterward.
        if (context is TXueQingFenXiListener) {
            tXueQingFenXiListener = context
        }
    }

    /**
     * Switches class and grade while keeping the current examTypeId and date range, then restarts
     * the full load. It needs mPresenter to be injected already.
     */
    fun updateClassGrade(classId: String?, gradeId: String?) {
        this.gradeId = gradeId
        this.classId = classId
        mPresenter.loadData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], gradeId, classId, examTypeId)
    }
}
