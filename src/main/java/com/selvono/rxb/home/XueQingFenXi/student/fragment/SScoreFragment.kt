/*
 * Shows one student's score analysis: subject tabs with average scores, a list of exams with bars
 * sized by score, a three-line trend chart of student, class and grade averages, a pie chart of
 * score bands with its legend, strongest and weakest subjects, the latest teacher evaluation and
 * the student's photo. initData reads the logged-in user's ids, sets up the charts and lists, then
 * starts the first presenter requests. Results arrive in the load…Success overrides of the view
 * interface, which refill the backing lists and notify the adapters. Picking a subject tab reloads
 * class-exam and pie data for that majorId, while picking an exam row changes examTypeId, reloads
 * and moves the highlighted chart point. The exam list and the chart series run in opposite order,
 * so updatePoint maps list row r to chart index size-1-r.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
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
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.gson.Gson
import com.lljjcoder.utils.utils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.CercleMarkerView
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
import com.selvono.rxb.home.XueQingFenXi.bean.t_eva_detail.Vo
import com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.XueQingGrade_StudentScoreDetailBean
import com.selvono.rxb.home.XueQingFenXi.student.activity.ShengXueGuiHuaActivity
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.teacher.PingJiaItem
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TeacherEvaDetailActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.classPointName
import com.selvono.rxb.home.XueQingFenXi.teacher.gradePointName
import com.selvono.rxb.home.XueQingFenXi.teacher.studentPointName
import com.selvono.rxb.home.beans.StudentPicBean
import com.selvono.rxb.home.evaluation.adapter.ShengXueGuiHuaAdapter
import com.selvono.rxb.http.Constant
import com.selvono.rxb.presidenthome.evaluation.activity.PresidentTEvaluationActivity
import com.selvono.rxb.util.CustomLinearLayoutManager
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.MarkerClickableLineChart
import com.selvono.rxb.view.RoundImageView
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil
import javax.inject.Inject

/**
 * 学生个人成绩分析
 */
class SScoreFragment : BaseMVPFragment<IViewInterface.SScoreActivityIView, SScoreActivityPresenter>(),
    IViewInterface.SScoreActivityIView {

    override fun getLayoutId(): Int
        = R.layout.activity_s_score

    override fun getPullRefreshLayoutID(): Int
        = 0

    /**
     * Clears the legend before looking at the response, so a response without returnValue leaves
     * both the legend and the pie chart empty instead of showing the previous bands; otherwise
     * setData rebuilds both.
     */
    override fun loadStudentCircleSuccess(fromJson: StudentCircleBean?) {
        mPieData.clear()
        pieLegendAdapter?.notifyDataSetChanged()
        fromJson?.returnValue?.let {
            setData(it)
        } ?: getView()?.findViewById<PieChart>(R.id.piechart)?.clear()
    }

    override fun getStateLayoutID(): Int
        = 0

    /**
     * Fills the strongest and weakest subject labels; an empty or missing value leaves that
     * label's current text in place instead of blanking it.
     */
    override fun loadStudentSpecialSuccess(fromJson: StudentSpecialBean?) {
        fromJson?.returnValue?.let {
            var goodProject: String? = it.goodProject
            var badProject: String? = it.badProject
            if (!TextUtils.isEmpty(goodProject)) {
                getView()?.findViewById<TextView>(R.id.textPerfect).let {
                    it?.text = goodProject
                }
            }
            if (!TextUtils.isEmpty(badProject)) {
                getView()?.findViewById<TextView>(R.id.textPoor).let {
                    it?.text = badProject
                }
            }
        }
    }

    /**
     * Only the first evaluation in listVo is shown. Its awardName is looked up in the ping_yu.json
     * table read through utils.getJson, giving a drawable name that getIdentifier turns into a
     * resource id; an empty or missing list shows the no-award image instead.
     */
    override fun loadPingYuSuccess(fromJson: TeacherEvaDetailBean?) {
        val vo: List<Vo>? = fromJson?.returnValue?.listVo
        if (!vo.isNullOrEmpty()) {
            val json = utils.getJson(context, "ping_yu.json")
            val pingJiaItem = Gson().fromJson(json, PingJiaItem::class.java)
            vo[0].let {
                val id = pingJiaItem.getId(it.awardName)
                // getIdentifier returns 0 when no drawable has that name.
                getView()?.findViewById<ImageView>(R.id.imageJiangZhuang)
                    ?.setImageResource(resources.getIdentifier(id, "drawable", context.packageName))
                getView()?.findViewById<TextView>(R.id.textTeacherName)?.text = it.teacherName
                getView()?.findViewById<TextView>(R.id.textTeacherPingYu)?.text = it.content
            }

        } else {
            getView()?.findViewById<ImageView>(R.id.imageJiangZhuang)
                ?.setImageResource(R.drawable.xq_jianghuznag_wu)
        }

    }

    /**
     * Rebuilds the exam list and the trend chart. mScoreAllData keeps every exam, while mScoreData
     * holds what the list shows: everything when the expander is checked or there are at most 7
     * exams, otherwise the first 7. higherScore is stored first because the row bars are scaled by
     * it when the adapter rebinds.
     */
    override fun loadStudentScoreDetailSuccess(fromJson: XueQingGrade_StudentScoreDetailBean?) {
        fromJson?.returnValue?.let {
            this.higherScore = it.maxScore
        }
        mScoreAllData.clear()
        mScoreData.clear()
        if (fromJson?.returnValue != null) {
            fromJson?.returnValue?.oneStudentList?.let {
                mScoreAllData.addAll(it)
            }
            // Example: 10 exams with the expander unchecked show rows 0 to 6 and lift the expander
            // by 18dp; with it checked, all 10 show.
            if (mScoreAllData.size > 7) {
                getView()?.findViewById<LinearLayout>(R.id.textScoreExpend)
                    ?.visibility = View.VISIBLE
                // The checked state survives reloads, so changing subject or exam keeps the list
                // expanded if the user expanded it.
                if (getView()?.findViewById<CheckedTextView>(R.id.textScoreExpend1)!!.isChecked) {
                    mScoreData.addAll(mScoreAllData)
                } else {
                    mScoreData.addAll(mScoreAllData.subList(0, 7))
                    getView()?.findViewById<LinearLayout>(R.id.textScoreExpend)!!.translationY =
                        TStudentScoreDetailActivity.dip2px(context!!.applicationContext, -18f).toFloat()
                }
            } else {
                mScoreData.addAll(mScoreAllData)
                getView()?.findViewById<LinearLayout>(R.id.textScoreExpend)
                    ?.visibility = View.GONE
            }
        }
        getView()?.findViewById<TextView>(R.id.textOldAvgScore)?.text =
            fromJson?.returnValue?.avgScore.toString()
        getView()?.findViewById<TextView>(R.id.textOldAvgHigh)?.text =
            fromJson?.returnValue?.maxScore.toString()
        getView()?.findViewById<TextView>(R.id.textOldAvgLow)?.text =
            fromJson?.returnValue?.minScore.toString()
        // xValues is only filled by dealDaliyBightClassDatas, so an empty list means the chart has
        // not been built yet: the first response creates the datasets and shows the chart, and
        // later responses only replace series values through updateDaliyBightClassDatas.
        if (xValues.size == 0) {
            dealDaliyBightClassDatas(fromJson?.returnValue)
            mutlLineChartManager?.showLineChart(
                context,
                getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart),
                xValues
            )
        } else {
            updateDaliyBightClassDatas(fromJson?.returnValue)
        }
        // Keeps the selection inside the new list; an empty list gives -1, which the range check
        // in updatePoint then ignores.
        if (mClassSubjectScorePosition >= mScoreData.size) {
            mClassSubjectScorePosition = mScoreData.size - 1
        }
        recyclerScoreAdapter?.notifyDataSetChanged()
        updatePoint()
    }

    /**
     * Highest score from the last detail response; setAudioLayoutWidth divides by it to scale the
     * bars.
     */
    var higherScore = 0f

    /**
     * Moves the three highlighted points and the score labels to the exam selected in the list.
     * The series are built from reversed lists, so list row r sits at chart index size-1-r: with 5
     * exams, row 0 maps to index 4 and row 4 to index 0. Any index outside the series or labels
     * returns without touching the chart.
     */
    private fun updatePoint() {
        val position = studentValue.size - 1 - mClassSubjectScorePosition
        if (position < 0 || position >= classValue.size || position >= gradeValue.size || position >= xValues.size) {
            return
        }
        val studentEntry = studentValue[position]
        // Each series gets its own marker point name and color.
        mutlLineChartManager?.updatePointLineChart(
            getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart),
            studentEntry, studentPointName, Color.rgb(223, 163, 93)
        )
        getView()?.findViewById<TextView>(R.id.lineChartStudentScore)?.text =
            studentEntry.y.toString()
        val classEntry = classValue[position]
        mutlLineChartManager?.updatePointLineChart(
            getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart),
            classEntry, classPointName, Color.rgb(64, 187, 238)
        )
        getView()?.findViewById<TextView>(R.id.lineChartClassScore)?.text =
            classEntry.y.toString()
        val gradeEntry = gradeValue[position]
        mutlLineChartManager?.updatePointLineChart(
            getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart),
            gradeEntry,
            gradePointName, Color.rgb(223, 66, 225)
        )
        getView()?.findViewById<TextView>(R.id.lineChartGradeScore)?.text =
            gradeEntry.y.toString()
        getView()?.findViewById<TextView>(R.id.lineChartTestName)?.text = xValues[position]
        // Highlights the student point in dataset 0 so the marker view is drawn there.
        getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart)?.highlightValue(
            studentEntry.x,
            0
        )
        // Sets the highlight search distance to the chart's full width in dp, so a drag anywhere
        // over the chart still reaches a point.
        getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart)
            ?.let { it.setMaxHighlightDistance(DensityUtil.px2dip(context, it.width.toFloat()).toFloat()) }

    }


    /**
     * Rebuilds the subject tabs and resets the selection to the first tab and majorId to "0". When
     * the list is non-empty, a synthetic first entry is prepended, built from the first item's
     * totalScore with the arguments 0, "总分" and 0.0f, so the tabs read total first and then each
     * subject.
     */
    override fun loadSuccess(fromJson: XueQingGradeScoreBean?) {
        mSubjectData.clear()
        majorId = "0"
        mCheckedSubjectPosition = 0
        fromJson?.returnValue?.let {
            if (it!!.isNotEmpty()) {
                mSubjectData.add(ReturnValue(it[0].totalScore, 0, "总分", 0.0f))
            }
            mSubjectData.addAll(it)
        }
        subjectTypeAdapter?.notifyDataSetChanged()

    }

    override fun loadStudentPicSuccess(fromJson: StudentPicBean?) {
        val imaPath = fromJson?.returnValue?.headImageUrl
        glidePic(imaPath)
    }

    /**
     * Empty, so a failed request leaves every view showing what it held before.
     */
    override fun loadError(errorMsg: String) {

    }

    /**
     * Filled by the Dagger component in mPresenterCreate; as a lateinit property, reading it
     * before injection throws.
     */
    @Inject
    lateinit var mPresenter: SScoreActivityPresenter
    /**
     * inject must run before mPresenter is returned. The component is built from the shared
     * appCompcoent of AppApplication, so the context's application must be of that type.
     */
    override fun mPresenterCreate(): SScoreActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context!!.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    /**
     * Wires the click handlers. The evaluation lambda reads examTypeId, studentId and studentName
     * when it is clicked, not when it is created, so it always carries the last exam picked.
     */
    override fun setListener() {
        getView()?.findViewById<TextView>(R.id.text_id)?.setOnClickListener {
            context!!.finish()
        }
        val toPingYu = { view: View ->
            Router.newIntent(context).to(TeacherEvaDetailActivity::class.java)
                .putString("examTypeId", examTypeId)
                .putString("studentId", studentId)
                .putString("studentName", studentName).launch()
        }
        getView()?.findViewById<ImageView>(R.id.imageJiangZhuang)?.setOnClickListener {
            toPingYu(it)
        }
        getView()?.findViewById<ImageButton>(R.id.textIntoRight)?.setOnClickListener {
            toPingYu(it)
        }
        getView()?.findViewById<TextView>(R.id.textTeacherPingYu)?.setOnClickListener {
            toPingYu(it)
        }
        // Both this and the next handler open ShengXueGuiHuaActivity; only the dataType extra
        // differs.
        getView()?.findViewById<TextView>(R.id.textImprove)?.setOnClickListener {
            Router.newIntent(context).putInt("dataType", ShengXueGuiHuaAdapter.PIAN_KE_TI_SHENG)
                .to(ShengXueGuiHuaActivity::class.java).launch()
        }
        getView()?.findViewById<TextView>(R.id.checkBehave)?.setOnClickListener {
            Router.newIntent(context).putInt("dataType", ShengXueGuiHuaAdapter.SHENG_XUE_GUI_HUA)
                .to(ShengXueGuiHuaActivity::class.java).launch()
        }
        // imageMarkerView is the clickable image inside the chart marker built in initData. It
        // passes both period bounds from dateStr_upOrDown with the current exam and student.
        imageMarkerView?.setOnClickListener {
            PresidentTEvaluationActivity.startActivity(
                context,
                examTypeId,
                dateStr_upOrDown[0],
                dateStr_upOrDown[1],
                studentId,
                studentName
            )
        }
        // The help dialog is created and filled on the first tap only and reused afterwards.
        getView()?.findViewById<ImageView>(R.id.pieHelp)?.setOnClickListener {
            if (helpDialog == null) {
                helpDialog = XueQingFenXiHelpDialog(context!!)
                helpDialog!!.setContent(
                    "◆成绩记录\n" +
                            "学生家长可以录入学生近期的考试成绩进行综合记录，分析出学生的优势科目和劣势科目，方便家长辅导学生，方便学生查漏补缺。\n" +
                            "◆录入错题\n" +
                            "学生和家长可以对考试的错题进行分科记录，在线汇总生成错题记录，方便学生对错题进行回顾和复习。\n" +
                            "◆学生成绩\n" +
                            "单元考试所有科目的成绩相加=单元考试的总分\n" +
                            "成绩走势图：综合了年级+班级+学生的平均成绩分析，可以让学生看到区间学情的变化情况。\n" +
                            "◆成绩人数分布图：综合展示成绩区间学生人数分布情况。\n" +
                            "◆成绩对比：与上一次考试的综合对比。"
                )
            }
            helpDialog!!.show()
        }

        // A new dialog is inflated on each tap; recyclerView4 in that layout is hidden, and
        // dealDialog shows it at 96% of the screen width.
        getView()?.findViewById<TextView>(R.id.text_publish)?.setOnClickListener {
            val builder = AlertDialog.Builder(
                context
            )
            val view = LayoutInflater.from(context!!.applicationContext)
                .inflate(R.layout.xueqing_fenxi_weidu, null)
            builder.setView(view)
            val alertDialog = builder.create()

            view?.findViewById<View>(R.id.imageClose)?.setOnClickListener {
                alertDialog.dismiss()
            }
            view?.findViewById<View>(R.id.recyclerView4)?.visibility = View.GONE

            dealDialog(alertDialog)
        }
        // Toggles between the first 7 exams and all of them. The CheckedTextView's state records
        // the mode, and the container is shifted by -18dp when collapsed and 15dp when expanded.
        getView()?.findViewById<LinearLayout>(R.id.textScoreExpend)?.setOnClickListener {
            mScoreData.clear()
            if (getView()?.findViewById<CheckedTextView>(R.id.textScoreExpend1)!!.isChecked) {
                getView()?.findViewById<CheckedTextView>(R.id.textScoreExpend1)?.isChecked =
                    false
                // The expander is only visible when there are more than 7 exams, so this branch
                // normally refills 7 rows.
                if (mScoreAllData.size > 7) {
                    mScoreData.addAll(mScoreAllData.subList(0, 7))
                }
                getView()?.findViewById<LinearLayout>(R.id.textScoreExpend)
                    ?.translationY = TStudentScoreDetailActivity.dip2px(context!!.applicationContext, -18f).toFloat()
                // If collapsing hides the selected exam, the selection moves to the last visible
                // row and data are reloaded for it; for example, row 9 of 10 becomes row 6.
                if (mClassSubjectScorePosition >= mScoreData.size) {
                    mClassSubjectScorePosition = mScoreData.size - 1
                    changeExam()
                }
            } else {
                getView()?.findViewById<CheckedTextView>(R.id.textScoreExpend1)?.isChecked =
                    true
                mScoreData.addAll(mScoreAllData)
                getView()?.findViewById<LinearLayout>(R.id.textScoreExpend)
                    ?.translationY = TStudentScoreDetailActivity.dip2px(context!!.applicationContext, 15f).toFloat()
            }
            recyclerScoreAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Shows the dialog first, then widens its window to 96% of the display width and sets its
     * background; for example, a 1080px display gives 1036px. alertDialog must not be null.
     */
    private fun dealDialog(alertDialog: AlertDialog?) {
        alertDialog!!.show()

        val d = activity?.windowManager?.defaultDisplay // 获取屏幕宽、高用

        val p = alertDialog.window?.attributes  // 获取对话框当前的参数值
        if (d != null && p != null) {
            p.width = (d.width * 0.96).toInt()    // 宽度设置为屏幕的0.96
        }
        alertDialog.window?.attributes = p     // 设置生效
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Loads the URL into the round avatar with center crop, a placeholder while loading, an error
     * image on failure, and disk caching of both source and transformed images. The fragment's
     * view must exist.
     */
    private fun glidePic(imaPath: String?) {
        Glide.with(context!!)
            .load(imaPath)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.lapprove)
                    .error(R.drawable.ic_state_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(getView()!!.findViewById<RoundImageView>(R.id.roundImageView));
    }

    /**
     * Legend rows bound to mPieData; setData writes each item's color before notifying.
     */
    private var pieLegendAdapter: MyBaseRecyclerAdapter<Cricle>? = null

    private var subjectTypeAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null

    /**
     * Id of the exam in focus: null until a row is picked, then set by changeExam and sent with
     * the evaluation, exam-date and pie requests.
     */
    private var examTypeId: String? = null

    private var classId: String? = null

    private var imageMarkerView: View? = null

    private var mutlLineChartManager: MutlLineChartManager? = null

    /**
     * Enlarges the text before the first newline to three times its size, so "85.5\nname" shows
     * the score large above the name. The string must contain a newline; the only caller always
     * builds "score\nname".
     */
    fun spanString(oldString: String): SpannableString {
        val builder = SpannableString(oldString)
        builder.setSpan(
            RelativeSizeSpan(3f), 0, oldString.toString().indexOf("\n"),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return builder;
    }

    /**
     * Index in mSubjectData of the highlighted tab; 0 is the prepended total entry whenever the
     * list is non-empty.
     */
    private var mCheckedSubjectPosition = 0
    /**
     * Sets up the horizontal subject tabs and the vertical exam list. In both, a click on a new
     * item stores its index and rebinds only the old and new rows, so just those two change their
     * checked state.
     */
    private fun initRecyclerSubject() {
        getView()?.findViewById<RecyclerView>(R.id.recyclerViewType)!!.layoutManager =
            LinearLayoutManager(
                context!!.applicationContext, LinearLayoutManager
                    .HORIZONTAL, false
            )

        subjectTypeAdapter =
            object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, mSubjectData) {
                override fun convert(holder: BaseViewHolder?, item: ReturnValue?) {
                    holder?.setText(
                        com.quadanix.feedback.R.id.textView,
                        spanString("${item?.avgScore}\n${item?.majorName}")
                    )
                    holder?.setChecked(
                        com.quadanix.feedback.R.id.textView,
                        holder.adapterPosition == mCheckedSubjectPosition
                    )
                }
            }
        subjectTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mCheckedSubjectPosition != position) {
                val lastPosition = mCheckedSubjectPosition
                mCheckedSubjectPosition = position
                subjectTypeAdapter?.notifyItemChanged(position)
                subjectTypeAdapter?.notifyItemChanged(lastPosition)
                // majorId drives both reloads below and is reused by changeExam for the pie
                // request.
                majorId = mSubjectData[position].majorId.toString()

                //切换科目后加载
                mPresenter.loadClassExamData(
                    schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1],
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

        getView()?.findViewById<RecyclerView>(R.id.recyclerViewType)!!.adapter = subjectTypeAdapter
        // This layout manager has scrolling turned off.
        val layoutManager =
            CustomLinearLayoutManager(context!!.applicationContext, OrientationHelper.VERTICAL, 1, false)

        getView()?.findViewById<RecyclerView>(R.id.recyclerViewScore)!!.layoutManager = layoutManager
        layoutManager.setScrollEnabled(false)
        recyclerScoreAdapter =
            object : MyBaseRecyclerAdapter<Trend>(R.layout.item_class_subject_score, mScoreData) {
                override fun convert(holder: BaseViewHolder?, item: Trend?) {
                    val score = item?.avgScore
                    holder?.setText(R.id.textClassSubjectScore, "${score}分")
                    holder?.setText(R.id.textGradeName, item?.examName.toString())
                    holder?.setChecked(
                        R.id.progressScore,
                        holder.adapterPosition == mClassSubjectScorePosition
                    )
                    holder?.getView<View>(R.id.progressScore)?.let {
                        // The bar width follows the row's average score; score must be non-null
                        // here.
                        setAudioLayoutWidth(
                            it,
                            score!!.toLong()
                        )
                    }
                }

            }

        // Tapping the already-selected row does nothing; otherwise changeExam reloads data for the
        // new exam.
        recyclerScoreAdapter?.setOnItemClickListener { parent, view, position ->
            if (mClassSubjectScorePosition != position) {
                val lastPosition = mClassSubjectScorePosition
                mClassSubjectScorePosition = position
                parent.notifyItemChanged(lastPosition)
                parent.notifyItemChanged(mClassSubjectScorePosition)
                changeExam()
            }
        }

        getView()?.findViewById<RecyclerView>(R.id.recyclerViewScore)!!.adapter =
            recyclerScoreAdapter


    }

    /**
     * Switches to the exam in the selected row. It takes that row's id as examTypeId when the
     * index is valid (otherwise the previous id stays), reloads exam data and pie data for the
     * current subject, then moves the chart highlight.
     */
    private fun changeExam() {
        val text = mScoreData.getOrNull(-1)
        if (mClassSubjectScorePosition >= 0 && mClassSubjectScorePosition < mScoreData.size) {
            examTypeId = mScoreData[mClassSubjectScorePosition].id.toString()
        }
        //切换考试后加载
        mPresenter.loadDate(
            schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1],
            studentId,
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
        updatePoint()
    }

    /**
     * Legend for the pie chart. For example, section "80-90", sum 12 and scorePercent "0.25" show
     * as "80-90分:12人 (25%)". A non-numeric percent counts as 0, and a null one leaves the text
     * unset. Colors come from the value setData stored on each item.
     */
    private fun initPieLegendRecycler() {
        getView()?.findViewById<RecyclerView>(R.id.pieLegend)!!.layoutManager =
            LinearLayoutManager(context!!.applicationContext)
        pieLegendAdapter = object : MyBaseRecyclerAdapter<Cricle>(R.layout.item_pie_legend, mPieData) {
            override fun convert(holder: BaseViewHolder?, item: Cricle?) {
                item?.scorePercent?.let {
                    val scorePercent = it.toFloatOrNull() ?: 0f
                    holder?.setText(
                        R.id.textStudentSubjectScore,
                        "${item?.section}分:${item?.sum}人 (${(scorePercent * 100).toInt()}%)"
                    )
                }

                item?.color?.let {
                    holder?.setBackgroundColor(R.id.imageColor, it)
                }
            }

        }
        getView()?.findViewById<RecyclerView>(R.id.pieLegend)!!.adapter = pieLegendAdapter

    }

    var dialog: AlertDialog? = null

    /**
     * Exam list adapter, bound to mScoreData.
     */
    private var recyclerScoreAdapter: MyBaseRecyclerAdapter<Trend>? = null

    /**
     * Sizes a bar in proportion to a score. The dp per point is (screen width in dp - 200) /
     * higherScore; the product is clamped to 5..180 dp and converted to pixels. For example, a
     * 360dp screen and higherScore 100 give 1.6dp per point, so 80 becomes 128dp and 2 becomes
     * 3.2, raised to 5. With higherScore 0 the float division gives Infinity, so positive scores
     * hit the 180 cap.
     */
    fun setAudioLayoutWidth(layout: View, duration: Long) {
        val displayMetrics = context!!.resources.displayMetrics
        val px2dip = (DensityUtil.px2dip(
            context,
            displayMetrics.widthPixels.toFloat()
        ) - 200) / higherScore
        var audioLayoutWidth = duration * px2dip
        if (audioLayoutWidth < 5) {
            audioLayoutWidth = 5f
        } else if (audioLayoutWidth > 180) {
            audioLayoutWidth = 180f
        }
        val width =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                audioLayoutWidth,
                displayMetrics
            )
                .toInt()
        val params = layout.layoutParams
        params.width = width
        layout.layoutParams = params
    }

    /**
     * Rows shown in the exam list: either all of mScoreAllData or its first 7.
     */
    private var mScoreData = mutableListOf<Trend>()

    /**
     * Index in mScoreData of the selected exam; can become -1 after an empty response.
     */
    var mClassSubjectScorePosition = 0

    /**
     * Every exam from the last detail response, in response order.
     */
    private var mScoreAllData = mutableListOf<Trend>()

    /**
     * Student, class and grade series. Point i comes from element i of the reversed response
     * lists, and both builders give all three series the same length.
     */
    private val studentValue = ArrayList<Entry>()
    private val classValue = ArrayList<Entry>()
    private val gradeValue = ArrayList<Entry>()
    /**
     * X-axis exam names, filled by dealDaliyBightClassDatas; an empty list also marks that the
     * chart has not been built.
     */
    private val xValues = ArrayList<String>()
    var schoolId: String? = ""
    var studentId: String? = ""

    /**
     * initData handles only the values 4 and 3; any other value leaves studentId and schoolId at
     * their defaults.
     */
    var powerId: Int? = 0

    /**
     * Subject id sent with class-exam and pie requests: "0" until a tab is picked, and reset to
     * "0" whenever the tabs reload.
     */
    private var majorId = "0"
    private var gradeId: String? = null
    private var mSubjectData = ArrayList<ReturnValue>()
    private var mPieData = ArrayList<Cricle>()
    private var mTestTypeData = mutableListOf<Cricle>()
    private var studentName: String? = null
    /**
     * Sets the titles, then takes the ids from stored user info. For powerId 4 they come from the
     * user record and the photo is requested through the presenter; for powerId 3 they come from
     * schoolClassVo and the photo URL is loaded directly. Charts, adapters and the chart manager
     * are created before the first requests, so results arriving later find them in place.
     */
    override fun initData(savedInstanceState: Bundle?) {

        getView()?.findViewById<TextView>(R.id.text_id)!!.text = "学生成绩"

        getView()?.findViewById<TextView>(R.id.text_publish)!!.text = "分析维度"
        getView()?.findViewById<TextView>(R.id.text_publish)!!.setTextColor(
            ContextCompat.getColor(
                context!!.applicationContext,
                R.color.d_background
            )
        )

        val userInfo = SharePareUtil.getUserInfo(context!!.applicationContext)
        val minPower = SharePareUtil.getMinPower(context!!.applicationContext)
        powerId = minPower?.powerId
        classId = userInfo?.schoolClassVo?.classId?.toString()
        gradeId = userInfo?.schoolClassVo?.gradeId
        if (powerId == 4) {
            studentName = userInfo?.userName
            getView()?.findViewById<TextView>(R.id.textStudentName)?.text = studentName
            studentId = userInfo?.studentId
            schoolId = userInfo?.schoolId

            mPresenter.loadStudentPicData(
                studentId
            )
        } else if (powerId == 3) {
            studentId = userInfo?.schoolClassVo?.studentId?.toString()
            schoolId = userInfo?.schoolClassVo?.schoolId
            studentName = userInfo?.schoolClassVo?.studentName
            getView()?.findViewById<TextView>(R.id.textStudentName)?.text = studentName


            glidePic(userInfo?.schoolClassVo?.headImageUrl)
        }
        mutlLineChartManager = MutlLineChartManager()
        PieChartManager.initDataStyle(
            context, getView()!!.findViewById(R.id.piechart)
        )
        // The marker view is attached to the line chart, and its imageMarker child is made
        // clickable and kept so setListener can attach the evaluation link.
        val cercleMarkerView =
            CercleMarkerView(
                context
            )

        cercleMarkerView.setChartView(getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart))

        imageMarkerView = cercleMarkerView.findViewById<View>(R.id.imageMarker)
        imageMarkerView?.isClickable=true
        getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart)
            ?.markerView = cercleMarkerView

        // Chart highlighting follows drags but ignores taps; list selection drives the highlight
        // through updatePoint.
        getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart)
            ?.isHighlightPerDragEnabled = true
        getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart)
            ?.isHighlightPerTapEnabled = false

        initRecyclerSubject()

        initPieLegendRecycler()

        mPresenter.loadPingYuData(
            examTypeId, studentId
        )
        mPresenter.loadDate(
            schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1],
            studentId,
            ""
        )
        mPresenter.loadStudentSpecialData(
            studentId, classId
        )
        mPresenter.loadClassExamData(
            schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1],
            "0",
            studentId,
            gradeId,
            classId,
            examTypeId
        )

        mPresenter.loadStudentCircleData(
            schoolId, dateStr_upOrDown[0],
            dateStr_upOrDown[1],
            classId,
            "", majorId
        )
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Builds the pie from score bands. Each slice's value is its percent times 100, and 0 or less
     * is raised to 1 so empty bands still show a thin slice; for example, "0.35" gives 35 and "0"
     * gives 1. Colors are taken by index from Constant.PIE_COLORS, so there can be no more bands
     * than colors, and each color is stored on its item for the legend.
     */
    private fun setData(
        dataList: List<Cricle>
    ) {
        val entries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        dataList.forEachIndexed { index, cricle ->
            val scorePercent = cricle.scorePercent?.toFloatOrNull() ?: 0f
            val per = scorePercent * 100
            val range = if (per <= 0) {
                1f
            } else {
                per
            }
            val color = Constant.PIE_COLORS[index]
            colors.add(color)
            cricle.color = color
            entries.add(
                PieEntry(
                    range,
                    "", null
                )
            )
        }
        mPieData.clear()
        mPieData.addAll(dataList)
        pieLegendAdapter?.notifyDataSetChanged()
        val dataSet = PieDataSet(entries, "")

        dataSet.sliceSpace = 3f
        dataSet.selectionShift = 5f

        // Adds one color past the last slice, so the dataset holds one more color than entries.
        colors.add(ColorTemplate.getHoloBlue())

        dataSet.colors = colors

        val data = PieData(dataSet)

        // Slice values are neither drawn nor visible; the legend carries the numbers.
        data.setDrawValues(false)
        data.setValueFormatter(PercentFormatter(getView()!!.findViewById(R.id.piechart)))
        data.setValueTextSize(0.1f)
        data.setValueTextColor(Color.TRANSPARENT)

        getView()!!.findViewById<PieChart>(R.id.piechart).data = data

        // undo all highlights
        getView()!!.findViewById<PieChart>(R.id.piechart).highlightValues(null)
        getView()!!.findViewById<PieChart>(R.id.piechart).invalidate()
    }

    /**
     * Two date strings from TimeUtil, set when the fragment is constructed and passed as a pair to
     * every date-ranged request and to the evaluation screen.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()

    /**
     * Replaces the values of the three existing line datasets. The lists are reversed and cut to
     * the shortest of the three; if any list is missing, the series are cleared and the method
     * returns before calling the chart manager. The y-axis top is the highest average across all
     * three lines plus 10, so maxima of 85, 78 and 90 give 100.
     */
    private fun updateDaliyBightClassDatas(
        dataList: com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.ReturnValue?
    ) {
        val oneStudentList = dataList?.oneStudentList?.reversed()
        val scoreList = dataList?.scoreList?.reversed()
        val trendList = dataList?.trendList?.reversed()
        this.studentValue.clear()
        this.classValue.clear()
        this.gradeValue.clear()
        if (oneStudentList == null || scoreList == null || trendList == null) {
            return
        }
        val maxSize = Math.min(Math.min(oneStudentList.size, scoreList.size), trendList.size)

        // highest average among all three lines, used for the chart's upper bound
        var score = 0f

        for (i in 0 until maxSize) {

            val studentScore = oneStudentList[i]
            val sBean = scoreList[i]
            val gradeScore = trendList[i]

            score =
                Math.max(
                    Math.max(Math.max(score, studentScore.avgScore), sBean.avgScore),
                    gradeScore.avgScore
                )

            this.studentValue.add(
                Entry(
                    i.toFloat(),
                    studentScore.avgScore
                )
            )
            this.classValue.add(
                Entry(
                    i.toFloat(),
                    sBean.avgScore
                )
            )
            this.gradeValue.add(
                Entry(
                    i.toFloat(),
                    gradeScore.avgScore
                )
            )
        }
        mutlLineChartManager?.updateSingleLineChart(
            getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart),
            studentValue, com.selvono.rxb.home.XueQingFenXi.teacher.studentLineName, R.color.yin_se,
            score + 10
        )
        mutlLineChartManager?.updateSingleLineChart(
            getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart),
            classValue, com.selvono.rxb.home.XueQingFenXi.teacher.classLineName,
            R.color.d_background, score + 10
        )
        mutlLineChartManager?.updateSingleLineChart(
            getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart),
            gradeValue, com.selvono.rxb.home.XueQingFenXi.teacher.gradeLineName,
            R.color.grade_score_line, score + 10
        )
    }

    /**
     * Builds the chart for the first time. For each index up to the shortest list, it appends one
     * label (examName, or "" when missing) and one point per series, then creates the three line
     * datasets with their names and colors. Missing lists still produce empty datasets.
     */
    private fun dealDaliyBightClassDatas(
        dataList: com.selvono.rxb.home.XueQingFenXi.bean.t_score_detail.ReturnValue?
    ) {
        val oneStudentList = dataList?.oneStudentList?.reversed()
        val scoreList = dataList?.scoreList?.reversed()
        val trendList = dataList?.trendList?.reversed()
        if (oneStudentList != null && scoreList != null && trendList != null) {
            val maxSize = Math.min(Math.min(oneStudentList.size, scoreList.size), trendList.size)

            for (i in 0 until maxSize) {

                val studentScore = oneStudentList[i]
                val sBean = scoreList[i]
                val gradeScore = trendList[i]

                this.xValues.add(studentScore.examName ?: "")
                this.studentValue.add(
                    Entry(
                        i.toFloat(),
                        studentScore.avgScore
                    )
                )
                this.classValue.add(
                    Entry(
                        i.toFloat(),
                        sBean.avgScore
                    )
                )
                this.gradeValue.add(
                    Entry(
                        i.toFloat(),
                        gradeScore.avgScore
                    )
                )
            }
        }
        mutlLineChartManager?.initSingleLineChart(
            context,
            studentValue, com.selvono.rxb.home.XueQingFenXi.teacher.studentLineName, R.color.yin_se
        )
        mutlLineChartManager?.initSingleLineChart(
            context,
            classValue, com.selvono.rxb.home.XueQingFenXi.teacher.classLineName,
            R.color.d_background
        )
        mutlLineChartManager?.initSingleLineChart(
            context,
            gradeValue, com.selvono.rxb.home.XueQingFenXi.teacher.gradeLineName,
            R.color.grade_score_line
        )
    }

    /**
     * Stops chart animation and pending viewport jobs and clears the chart's data before the view
     * is torn down.
     */
    override fun onDestroyView() {
        getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart)?.clearAnimation()
        getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart)?.clearAllViewportJobs()
        getView()?.findViewById<MarkerClickableLineChart>(R.id.linechart)?.clear()
        super.onDestroyView()
    }

    /**
     * Created on the first help tap and reused afterwards.
     */
    private var helpDialog: XueQingFenXiHelpDialog? = null
}
