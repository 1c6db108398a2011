/*
 * Shows a teacher's grade-wide score analysis: a horizontal subject strip, a list of per-class
 * averages with bars, a pie of score bands with a legend, and a line of exam averages. Data
 * arrives in two presenter rounds. loadDate returns subjects to loadSuccess, which resets to
 * majorId "0" and calls loadClassScoreData, whose result in loadGradeClassScoreSuccess fills the
 * class list, pie and trend line. Grade and year changes from the host, picks in the test-type
 * window and subject clicks all re-enter this chain. mScoreAllData holds every class row, while
 * mScoreData is the visible slice, cut to seven rows when collapsed.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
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
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Score
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.XueQingGrade_ClassScoreBean
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradePerfectActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TGradeRankingActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TScoreDetailActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiListener
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TGradeScoreActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.view.ChooseTestTypeWindow
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.CustomLinearLayoutManager
import com.selvono.rxb.util.SharePareUtil
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil

import javax.inject.Inject

/**
 * Serves as the presenter's view callback target and as the click listener for the footer expand
 * control and for the expand view in the last visible score row.
 */
class TGradeScoreFragment : BaseMVPFragment<IViewInterface.TGradeScoreActivityIView, TGradeScoreActivityPresenter>(), IViewInterface.TGradeScoreActivityIView, View.OnClickListener {
    var textHigher: TextView? = null
    var textLower: TextView? = null
    var lineChartTestName: TextView? = null
    var textScoreExpend1: CheckedTextView? = null
    var textScoreExpend: View? = null
    var textPerfect: View? = null
    var textRanking: View? = null
    var textTestType: TextView? = null
    var lineChartScore3: TextView? = null
    var piechart: PieChart? = null
    var linechart: LineChart? = null
    var recyclerViewType: RecyclerView? = null
    private var subjectTypeAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private var mutlLineChartManager: MutlLineChartManager? = null
    /**
     * Index into mSubjectData of the highlighted subject; after loadSuccess it is 0, the prepended
     * entry with majorId 0.
     */
    private var mCheckedSubjectPosition = 0
    var pieLegend: RecyclerView? = null
    var pieHelp: View? = null
    private var pieLegendAdapter: MyBaseRecyclerAdapter<com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle>? = null
    @Inject
    lateinit var mPresenter: TGradeScoreActivityPresenter
    var helpDialog: XueQingFenXiHelpDialog? = null
    private var recyclerScoreAdapter: MyBaseRecyclerAdapter<Score>? = null
    private var customLinearLayoutManager: CustomLinearLayoutManager? = null
    /**
     * "0" selects the prepended entry; loadSuccess and loadExamScoreListError reset it before
     * requesting class scores.
     */
    var majorId = "0"
    /**
     * Entries use the trendList index as x, so point n matches trendList[n] and
     * checkTestTypePosition.
     */
    private var yValue = ArrayList<Entry>()
    private var gradeValue = ArrayList<Entry>()
    /**
     * Filled only when the chart is first built; while empty, loadGradeClassScoreSuccess
     * initialises the chart instead of updating it.
     */
    private var xValues = ArrayList<String>()
    var schoolId: String? = ""
    /**
     * Two date bounds, read at index 0 and 1 by every presenter request; onYearClick overwrites
     * the elements in place.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()
    private val mSubjectData = ArrayList<ReturnValue>()
    private val mScoreData: MutableList<Score> = ArrayList()
    private val mScoreAllData: MutableList<Score> = ArrayList()
    private val mPieData = ArrayList<com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle>()
    private var trendList = ArrayList<Trend>()
    private var gradeId: String? = null
    var tXueQingFenXiListener: TXueQingFenXiListener? = null
    /**
     * Same label passed to both the init and the update call of the line chart manager.
     */
    private val lineName = "gradeScore"
    private var examTypeId: String? = null
    private var currentTypeBean: Trend? = null
    var dialog: AlertDialog? = null
    private var mChooseTestTypeWindow: ChooseTestTypeWindow? = null
    /**
     * Index into the reversed trendList of the exam shown; set to the last index on first build
     * and to the window's pick afterwards.
     */
    private var checkTestTypePosition = 0
    override fun startRefresh(isShowLoadingView: Boolean) {}
    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_score
    }

    override fun mPresenterCreate(): TGradeScoreActivityPresenter? {
        // inject fills the lateinit mPresenter before it is returned; updateGrade and onYearClick
        // check isInitialized so calls before this point are ignored.
        DaggerDaggerCompcoent.builder().appCompcoent((context!!.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        if (textPerfect != null) textPerfect!!.setOnClickListener { view ->
            val chooseGradePosition = if (tXueQingFenXiListener?.chooseGradeList == null) 0 else tXueQingFenXiListener!!.chooseGradePosition
            Router.newIntent(context).to(TGradePerfectActivity::class.java).putString("examTypeId", examTypeId).putString("majorId", majorId).putParcelableArrayList("gradeList", tXueQingFenXiListener?.chooseGradeList).putParcelable("currentBean", tXueQingFenXiListener?.chooseGradeList?.getOrNull(chooseGradePosition)).launch()
        }
        // Passes the subject list, the reversed exam list and currentTypeBean as they are
        // currently shown.
        if (textRanking != null) textRanking!!.setOnClickListener { view ->
            Router.newIntent(context).to(TGradeRankingActivity::class.java)
                    .putInt("isGrade", 1)
                    .putString("gradeId", gradeId)
                    .putInt("CheckedSubjectPosition", mCheckedSubjectPosition)
                    .putParcelableArrayList("subjectList", mSubjectData)
                    .putParcelableArrayList("examList", trendList)
                    .putParcelable("currentBean", currentTypeBean)
                    .launch()
        }
        if (pieHelp != null) pieHelp!!.setOnClickListener { view ->
            if (helpDialog == null) {
                helpDialog = XueQingFenXiHelpDialog(context)
                helpDialog?.setContent("◆本年级总成绩平均分\n" +
                        "本年级学生科目的总分÷年级人数=年级总成绩平均分\n" +
                        "◆本年级单科平均分\n" +
                        "本年级学生单科总分÷年级人数=年级单科平均分\n" +
                        "◆本年级科目总成绩÷科目数÷年级人数=年级科目平均分\n" +
                        "◆成绩最高分和最低分：提示成绩区间的差距。\n" +
                        "◆成绩平均分走势图：展示区间学情的变化情况。\n" +
                        "◆成绩人数分布图：展示区间学生成绩分布情况。\n" +
                        "◆本年级单元考试总分年级排名：综合展示年级的特优生和优秀生的人数情况。")
            }
            helpDialog?.show()
            // Widens the shown dialog to 80% of the display, e.g. 1080 px becomes 864 px.
            dealDialog(helpDialog)
        }
        if (textTestType != null) textTestType!!.setOnClickListener { view ->
            if (trendList.size > 1) {
                if (mChooseTestTypeWindow == null) {
                    // Created once. The callback gets the chosen indices, and each index inside
                    // trendList sets the position and examTypeId and sends a new request, so when
                    // several are valid the last one decides the state.
                    mChooseTestTypeWindow = ChooseTestTypeWindow(context) {
                        mChooseTestTypeWindow?.dismiss()
                        for (i in it) {
                            if (i in trendList.indices) {
                                checkTestTypePosition = i
                                examTypeId = trendList[i].id.toString()
                                loadExamScoreList()
                            }
                        }
                    }
                    // Later trend refreshes also push the new list through
                    // updateDaliyBightClassDatas.
                    mChooseTestTypeWindow?.setData(trendList)
                }
                if (mChooseTestTypeWindow != null) mChooseTestTypeWindow!!.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)

            } else {
                ToToast("没有可选考试")
            }
        }
        if (textScoreExpend != null) {
            textScoreExpend!!.setOnClickListener(this)
        }
    }

    /**
     * Reloads the subject averages for the current school, dates, grade and exam; the answer
     * arrives in loadSuccess or loadExamScoreListError.
     */
    fun loadExamScoreList() {
        mPresenter.loadDate(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], gradeId, "", examTypeId)
    }

    /**
     * The checked state of textScoreExpend1 records whether the list is expanded. With 10 classes,
     * a click while checked shows rows 1 to 7 and a click while unchecked shows all 10 and enables
     * scrolling on the custom manager.
     */
    override fun onClick(v: View) {
        mScoreData.clear()
        if (textScoreExpend1 != null && textScoreExpend1!!.isChecked) {
            if (textScoreExpend1 != null) textScoreExpend1!!.isChecked = false
            // Collapsing keeps at most the first seven rows.
            mScoreData.addAll(mScoreAllData.take(7))
            if (textScoreExpend != null) textScoreExpend!!.bringToFront()
            if (textScoreExpend != null) textScoreExpend!!.visibility = View.GONE
        } else {
            if (textScoreExpend1 != null) textScoreExpend1!!.isChecked = true
            mScoreData.addAll(mScoreAllData)
            if (textScoreExpend != null) textScoreExpend!!.bringToFront()
            if (textScoreExpend != null) textScoreExpend!!.visibility = View.VISIBLE
            if (customLinearLayoutManager != null) customLinearLayoutManager!!.setScrollEnabled(true)
        }
        if (recyclerScoreAdapter != null) recyclerScoreAdapter!!.notifyDataSetChanged()
    }

    /**
     * Takes the width from the host activity's display, so it needs the fragment to be attached.
     */
    private fun dealDialog(dialog: AlertDialog?) {
        val d = context!!.windowManager.defaultDisplay
        val p = dialog?.window?.attributes
        p?.width = (d.width * 0.8).toInt()
        dialog?.window?.attributes = p
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * initRecyclerSubject must run first because it finds piechart and pieLegend in the footer,
     * which the pie setup and initPieLegendRecycler use next. The first request passes an empty
     * examTypeId.
     */
    override fun initData(savedInstanceState: Bundle?) {
        initRecyclerSubject()
        PieChartManager.initDataStyle(context, piechart)
        mutlLineChartManager = MutlLineChartManager()
        initPieLegendRecycler()
        val userInfo = SharePareUtil.getUserInfo(context!!.applicationContext)
        val maxPower = SharePareUtil.getMaxPower(context!!.applicationContext)
        val powerType = maxPower?.powerType
        schoolId = userInfo?.schoolId
        // Taken from the host only when onAttach found it implements the listener; otherwise it
        // stays null.
        gradeId = tXueQingFenXiListener?.gradeId
        mPresenter.loadDate(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], gradeId, "", "")
    }

    /**
     * Stores the new grade and reloads, but only once injection has happened; earlier calls are
     * dropped, grade id included.
     */
    fun updateGrade(rgradeId: String?) {
        if (this::mPresenter.isInitialized) {
            gradeId = rgradeId
            loadExamScoreList()
        }
    }

    /**
     * Enlarges the text before the first line break to three times size, e.g. in "85.5\nName" only
     * "85.5" grows.
     */
    fun spanString(oldString: String): SpannableString {
        val s = SpannableString(oldString)
        val span = RelativeSizeSpan(3f)
        s.setSpan(span, 0, s.toString().indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return s
    }

    private fun initRecyclerSubject() {
        // Each chip shows the average above the subject name and is checked when its position
        // equals mCheckedSubjectPosition.
        subjectTypeAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, mSubjectData) {
            override fun convert(holder: BaseViewHolder?, item: ReturnValue?) {
                holder?.setText(R.id.textView, spanString("${item?.avgScore}\n${item?.majorName}"))
                holder?.setChecked(R.id.textView, holder.adapterPosition == mCheckedSubjectPosition)
            }
        }
        // Clicking the already selected chip does nothing. Otherwise both the old and the new chip
        // are redrawn, and class scores are requested for the new majorId with the current exam
        // and grade.
        subjectTypeAdapter!!.setOnItemClickListener { adapter, view, position ->
            val mCheckedSubjectPosition1 = mCheckedSubjectPosition
            if (mCheckedSubjectPosition1 != position) {
                mCheckedSubjectPosition = position
                subjectTypeAdapter!!.notifyItemChanged(position)
                subjectTypeAdapter!!.notifyItemChanged(mCheckedSubjectPosition1)
                majorId = mSubjectData[position].majorId.toString()
                mPresenter.loadClassScoreData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], majorId, examTypeId, gradeId)
            }
        }
        // Created with scrolling off; onClick turns scrolling on when the list expands.
        customLinearLayoutManager = CustomLinearLayoutManager(context!!.applicationContext, LinearLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScore).layoutManager = LinearLayoutManager(context!!.applicationContext)
        customLinearLayoutManager!!.setScrollEnabled(false)
        recyclerScoreAdapter = object : MyBaseRecyclerAdapter<Score>(R.layout.item_subject_score, mScoreData) {
            override fun convert(holder: BaseViewHolder?, item: Score?) {
                val df = item?.avgScore
                holder?.setText(R.id.textGradeName, item?.className.toString())
                holder?.setText(R.id.textGradeScore, "${df}分")
                // The bar width uses the average truncated to Long, e.g. 87.6 gives 87.
                holder?.getView<View>(R.id.progressScore)?.let { setAudioLayoutWidth(it, df?.toLong()!!) }
                val adapterPosition = holder?.adapterPosition
                // The header sits at adapter position 0, so the first data row shows 1 as its
                // rank.
                holder?.setText(R.id.textRanking, holder.adapterPosition.toString())
                val textScoreExpen: View? = holder?.getView(R.id.textScoreExpend)
                // With the header at 0, a position equal to mScoreData.size marks the last data
                // row. Its expand view shows only when more than seven classes exist and the list
                // is still collapsed.
                if (mScoreAllData.size > 7
                        && adapterPosition != null
                        && adapterPosition == mScoreData.size) {
                    if (mScoreData.size == mScoreAllData.size) {
                        textScoreExpen?.visibility = View.GONE
                    } else {
                        textScoreExpen?.visibility = View.VISIBLE
                        textScoreExpen?.setOnClickListener(this@TGradeScoreFragment)
                    }
                } else {
                    textScoreExpen?.visibility = View.GONE
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewScore).adapter = recyclerScoreAdapter

        // The header holds the subject strip, the high and low score labels and the navigation
        // links. The footer holds the charts, the legend, the help icon and the expand toggle.
        // Their views are cached in fields so later callbacks can update them.
        val headView = LayoutInflater.from(context!!.applicationContext).inflate(R.layout.activity_t_grade_score_headview, null)
        recyclerScoreAdapter?.addHeaderView(headView)
        val footView = LayoutInflater.from(context!!.applicationContext).inflate(R.layout.activity_t_grade_score_footview, null)
        recyclerScoreAdapter?.addFooterView(footView)
        textPerfect = headView?.findViewById(R.id.textPerfect)
        textRanking = headView?.findViewById(R.id.textRanking)
        textTestType = headView?.findViewById(R.id.textTestType)

        textHigher = headView?.findViewById(R.id.textHigher)
        textLower = headView?.findViewById(R.id.textLower)
        recyclerViewType = headView?.findViewById(R.id.recyclerViewType)
        recyclerViewType?.layoutManager = LinearLayoutManager(context!!.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerViewType?.adapter = subjectTypeAdapter

        linechart = footView.findViewById(R.id.linechart)
        piechart = footView.findViewById(R.id.piechart)
        pieLegend = footView.findViewById(R.id.pieLegend)
        textScoreExpend = footView.findViewById(R.id.textScoreExpend)
        pieHelp = footView.findViewById(R.id.pieHelp)
        lineChartTestName = footView?.findViewById(R.id.lineChartTestName)
        lineChartScore3 = footView?.findViewById(R.id.lineChartScore3)
        textScoreExpend1 = footView.findViewById(R.id.textScoreExpend1)
    }

    var higherScore: Float = 0.toFloat()

    /**
     * Example: a 360 dp wide screen, higherScore 100 and a score of 80 give 80 × (160 / 100) = 128
     * dp, which is within range and then turned into pixels.
     */
    fun setAudioLayoutWidth(layout: View, duration: Long) {
        // Bar width in dp, scaled against the highest grade score and clamped to 5..180
        var width = duration * ((DensityUtil.px2dip(context, context!!.resources.displayMetrics.widthPixels.toFloat()) - 200) / higherScore)
        if (width < 5f) {
            width = 5f
        } else if (width > 180f) {
            width = 180f
        }
        // Converts the clamped dp value to pixels for the layout params.
        val widthDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context!!.resources.displayMetrics).toInt()

        val params = layout.layoutParams
        params.width = widthDp
        layout.layoutParams = params
    }

    /**
     * The legend reads mPieData, which setData refills, and each row uses the color that setData
     * wrote onto its item.
     */
    private fun initPieLegendRecycler() {
        pieLegend?.layoutManager = LinearLayoutManager(context!!.applicationContext)
        pieLegendAdapter = object : MyBaseRecyclerAdapter<com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle>(R.layout.item_pie_legend, mPieData) {
            override fun convert(holder: BaseViewHolder?, item: com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle?) {
                if (item != null) {
                    val scorePercent = item.scorePercent
                    if (scorePercent != null) {
                        // scorePercent is read as a fraction: "0.253" shows as 25%, and an
                        // unparsable value as 0%.
                        val df = scorePercent.toFloatOrNull() ?: 0f
                        holder?.setText(R.id.textLegend, "${item.section}分:${item.sum}人 (${(df * 100).toInt()}%)")
                    }
                }
                if (item != null) {
                    holder?.setBackgroundColor(R.id.itemLegend, item.color)
                }
            }
        }
        // Opens the detail screen with the tapped band index and the whole band list, so the two
        // must stay in the same order.
        pieLegendAdapter!!.setOnItemClickListener { _, _, position ->
            Router.newIntent(context)
                    .to(TScoreDetailActivity::class.java)
                    .putInt("position", position)
                    .putString("gradeId", gradeId)
                    .putString("majorId", majorId)
                    .putString("examTypeId", examTypeId)
                    .putParcelableArrayList("scoreList", mPieData)
                    .launch()
        }

        pieLegend?.adapter = pieLegendAdapter
    }

    /**
     * Turns each band's fraction into a percentage slice. Its color comes from PIE_COLORS by index
     * and is stored on the item for the legend. mPieData is then replaced and the legend
     * refreshed.
     */
    private fun setData(dataList: List<com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle>?) {
        val yVals1 = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        dataList?.forEachIndexed { index, dataBean ->
            val df = dataBean.scorePercent?.toFloatOrNull() ?: 0f
            var value = df * 100
            // A band at 0% still gets a slice worth 1, e.g. "0" becomes 1, so every band stays
            // visible next to its legend row.
            if (value <= 0) {
                value = 1f
            }
            val color = Constant.PIE_COLORS[index]
            colors.add(color)
            dataBean.color = color
            yVals1.add(PieEntry(value, ""))
        }
        mPieData.clear()
        dataList?.let { mPieData.addAll(it) }
        pieLegendAdapter?.notifyDataSetChanged()
        val dataSet = PieDataSet(yVals1, "")
        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f
        // One extra color is appended after the per-band colors.
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.colors = colors
        val data = PieData(dataSet)
        // Slice values are not drawn; the legend carries the numbers.
        data.setDrawValues(false)
        data.setValueFormatter(PercentFormatter(piechart))
        data.setValueTextSize(0.1f)
        data.setValueTextColor(0)
        piechart?.data = data
        piechart?.highlightValues(null)
        piechart?.invalidate()
    }

    override fun loadError(errorMsg: String?) {
        ToToast(errorMsg)
    }

    /**
     * Even after a failure the subject strip is emptied, and class scores are still requested with
     * majorId "0", so the rest of the screen reloads.
     */
    override fun loadExamScoreListError(errorMsg: String) {
        ToToast(errorMsg)
        mSubjectData.clear()
        subjectTypeAdapter?.notifyDataSetChanged()
        majorId = "0"
        mPresenter.loadClassScoreData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], majorId, examTypeId, gradeId)
    }

    /**
     * When subjects exist, a leading entry is built from the first item's totalScore with majorId
     * 0, then the real subjects follow. Selection always returns to position 0.
     */
    override fun loadSuccess(t: XueQingGradeScoreBean?) {
        mSubjectData.clear()
        if (t != null && !t.returnValue.isEmpty()) {
            mSubjectData.add(ReturnValue(t?.returnValue!![0].totalScore, 0, "总分", 0f))
            mSubjectData.addAll(t.returnValue)
        }

        mCheckedSubjectPosition = 0
        subjectTypeAdapter?.notifyDataSetChanged()
        majorId = "0"
        mPresenter.loadClassScoreData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], majorId, examTypeId, gradeId)
    }

    override fun loadGradeClassScoreSuccess(t: XueQingGrade_ClassScoreBean?) {
        val returnValue = t?.returnValue
        if (returnValue != null) {
            // When returnValue is null, higherScore keeps its previous value, so the label and the
            // bar scaling still use the old maximum.
            higherScore = returnValue.maxScore
        }
        mScoreAllData.clear()
        mScoreData.clear()
        textHigher?.text = "年级最高分:$higherScore"
        textLower?.text = "年级最低分:${returnValue?.minScore}"
        if (returnValue?.scoreList != null) {
            mScoreAllData.addAll(returnValue.scoreList!!)
            // Stays collapsed to seven rows unless the user has expanded the list, so the expanded
            // state survives reloads.
            if (mScoreAllData.size > 7 && textScoreExpend1?.isChecked != true) {
                mScoreData.addAll(mScoreAllData.subList(0, 7))
                textScoreExpend?.bringToFront()
            } else {
                mScoreData.addAll(mScoreAllData)
            }
            // The pie is refreshed only when a score list came back.
            setData(returnValue.cricleList)
        }
        // An empty trend list leaves xValues empty, so the next load builds the chart from scratch
        // again.
        if (xValues.size == 0) {
            dealDaliyBightClassDatas(returnValue)
        } else {
            updateDaliyBightClassDatas(returnValue)
        }
        recyclerScoreAdapter?.notifyDataSetChanged()
    }

    /**
     * Stores the shown exam, which the ranking screen receives as currentBean.
     */
    fun updateText(trend: Trend) {
        currentTypeBean = trend
        lineChartTestName?.text = trend.examName
        textTestType?.text = "${trend.examName}>"
        lineChartScore3?.text = "${trend.avgScore}分"
    }

    /**
     * Rebuilds the line values but keeps the x labels from the first build. The y maximum is the
     * highest average plus 10, e.g. averages 72 and 85 give 95. The highlighted point follows
     * checkTestTypePosition only while that index is in range.
     */
    private fun updateDaliyBightClassDatas(bean: com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.ReturnValue?) {
        trendList.clear()
        // The server list is reversed before use; the window and the chart both index into this
        // reversed order.
        bean?.trendList?.let { trendList.addAll(it.reversed()) }
        mChooseTestTypeWindow?.setData(trendList)
        yValue.clear()
        var higher = 0f
        for (i in trendList.indices) { //设置Y轴坐标值
            val avgScore = trendList[i].avgScore
            if (avgScore > higher) {
                higher = avgScore
            }
            yValue.add(Entry(i.toFloat(), avgScore))
        }
        mutlLineChartManager?.updateSingleLineChart(linechart, yValue, lineName, R.color.d_background, higher + 10)
        if (checkTestTypePosition < yValue.size) {
            mutlLineChartManager?.updatePointLineChart(linechart, yValue[checkTestTypePosition], "point1", Color.rgb(64, 187, 238))
            updateText(trendList[checkTestTypePosition])
        }
    }

    /**
     * First build: the reversed trend list supplies labels and points, e.g. server order [C, B, A]
     * becomes [A, B, C]. The last point, the server's first exam, is highlighted and selected.
     */
    private fun dealDaliyBightClassDatas(bean: com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.ReturnValue?) {
        xValues.clear()
        trendList.clear()
        bean?.trendList?.let { trendList.addAll(it.reversed()) }
        for (i in trendList.indices) { //设置X轴坐标值
            xValues.add((trendList[i].examName ?: "" ))
            //设置Y轴坐标值
            yValue.add(Entry(i.toFloat(), trendList[i].avgScore))
        }

        mutlLineChartManager?.initSingleLineChart(context, yValue, lineName, R.color.d_background)
        mutlLineChartManager?.showLineChart(context, linechart, xValues)
        if (!trendList.isEmpty()) {
            mutlLineChartManager?.updatePointLineChart(linechart, yValue[trendList.size - 1], "point1", Color.rgb(64, 187, 238))
            checkTestTypePosition = trendList.size - 1
            updateText(trendList[checkTestTypePosition])
        }
    }

    /**
     * Stops pending chart animation and viewport jobs and clears the data before the view is torn
     * down.
     */
    override fun onDestroyView() {
        linechart?.clearAnimation()
        linechart?.clearAllViewportJobs()
        linechart?.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Writes the new bounds into the shared array; a null array stores nulls. The subjects are
     * then reloaded, but only after injection.
     */
    fun onYearClick(datestrUpordown: Array<String?>?) {
        if (this::mPresenter.isInitialized) {
            dateStr_upOrDown[0] = datestrUpordown?.get(0)
            dateStr_upOrDown[1] = datestrUpordown?.get(1)
            loadExamScoreList()
        }
    }

    /**
     * The listener is set only when the host context implements TXueQingFenXiListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TXueQingFenXiListener)
            tXueQingFenXiListener = context
    }
}
