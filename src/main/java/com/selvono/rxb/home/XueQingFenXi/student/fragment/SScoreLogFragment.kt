/*
 * Shows one student's score history as a horizontal strip of subjects with averages, a list of
 * exam scores with proportional bars, and a line chart of those scores. initData finds the student
 * from stored user info and power level, builds both adapters and calls startRefresh, which asks
 * the presenter for strengths, exam data and score details; each answer comes back through its own
 * load…Success callback. Picking a subject reloads the score details for its majorId, and those
 * details rebuild the list, the bars and the chart. Picking an exam row sets examName, reloads for
 * that exam and moves the highlighted chart point. The selections are held as positions into
 * mSubjectData and mScoreData, and higherScore scales both the bars and the chart axis.
 */
package com.selvono.rxb.home.XueQingFenXi.student.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.MutlLineChartManager
import com.selvono.rxb.home.XueQingFenXi.bean.StudentSpecialBean
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle
import com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.XueQingStudent_ScoreDetailBean
import com.selvono.rxb.home.XueQingFenXi.student.activity.SChangeScoreActivity
import com.selvono.rxb.home.XueQingFenXi.student.activity.SInputScoreActivity
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreLogActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity
import com.selvono.rxb.home.beans.StudentPicBean
import com.selvono.rxb.util.CustomLinearLayoutManager
import com.selvono.rxb.util.SharePareUtil
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_s_score_log.*

class SScoreLogFragment : BaseMVPFragment<IViewInterface.SScoreLogActivityIView, SScoreLogActivityPresenter>(), IViewInterface.SScoreLogActivityIView {

    // Label of the student's data set, passed both when the line is first built and when it is
    // updated, so both calls address the same line.
    private val StudentLineName = "StudentLine"
    // Divides the bar width in setAudioLayoutWidth and, plus 10, sets the chart ceiling on each
    // update.
    var higherScore = 1f

    var mutlLineChartManager: MutlLineChartManager? = null
    var dialog: AlertDialog? = null
    // Subject filter sent with score-detail requests; "0" matches the majorId of the total entry
    // that loadSuccess puts first, so the first request agrees with the preselected first chip.
    private var majorId: String? = "0"

    // Chart points in plotted order, rebuilt on every detail response, while xValues, the exam
    // labels, are filled only on the first one.
    private var yValue = ArrayList<Entry>()
    private var gradeValue = ArrayList<Entry>()
    private var xValues = ArrayList<String>()

    // Subject chips: index 0 is the built total entry, followed by the subjects as returned.
    private val mSubjectData: ArrayList<com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue> = ArrayList()
    private val mScoreData: MutableList<com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue> =
        ArrayList()//科目的成绩数据
    // Full score list from the last detail response; the chart is drawn from this, not from the
    // collapsed copy in mScoreData.
    private val mScoreAllData: MutableList<com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue> =
        ArrayList()//科目的成绩数据

    private val mPieData = ArrayList<Cricle>()
    private val mTestTypeData: List<Cricle> = ArrayList()

    // Index of the highlighted chip in mSubjectData, starting on the total entry.
    var mCheckedSubjectPosition = 0
    // Index of the highlighted row in mScoreData; updatePoint maps it onto a chart point.
    var mClassSubjectScorePosition = 0

    private var subjectTypeAdapter: MyBaseRecyclerAdapter<com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue>? = null
    private var recyclerScoreAdapter: MyBaseRecyclerAdapter<com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue>? =
        null

    @Inject
    lateinit var mPresenter: SScoreLogActivityPresenter

    private var studentId: String? = null
    private var examName: String? = null
    override fun mPresenterCreate(): SScoreLogActivityPresenter {
        // Injection has to run before the return, because mPresenter is lateinit and is filled
        // only by inject(this).
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    override fun loadSuccess(fromJson: XueQingGradeScoreBean?) {
        mSubjectData.clear()
        // A total entry is built from the first subject's totalScore with majorId 0 and name 总分
        // and placed before the subjects, so position 0 of the strip stands for all subjects
        // whenever the response has any.
        if (fromJson?.returnValue?.isNotEmpty() == true)
            mSubjectData.add(
                com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue(
                    fromJson.returnValue!![0].totalScore,
                    0,
                    "总分",
                    0.0f
                )
            )

        if (fromJson != null) {
            fromJson.returnValue?.let { mSubjectData.addAll(it) }
        }
        subjectTypeAdapter?.notifyDataSetChanged()
    }

    override fun loadScoreDetailSuccess(fromJson: XueQingStudent_ScoreDetailBean?) {
        hideDiaLogView()
        mScoreAllData.clear()
        mScoreData.clear()
        if (fromJson != null) {
            fromJson.returnValue?.let {
                mScoreAllData.addAll(
                    it
                )
            }
        }
        // With more than 7 rows the toggle appears, and the checked state of textScoreExpend1
        // decides whether a reload keeps all rows or only the first 7; when collapsed, the toggle
        // is moved up by 18dp.
        if (mScoreAllData.size > 7) {
            textScoreExpend.visibility = View.VISIBLE
            if (textScoreExpend1.isChecked) {
                mScoreData.addAll(mScoreAllData)
            } else {
                mScoreData.addAll(mScoreAllData.subList(0, 7))
                textScoreExpend.setTranslationY(
                    TStudentScoreDetailActivity.dip2px(
                        context.applicationContext, -18f
                    ).toFloat()
                )
            }
        } else {
            mScoreData.addAll(mScoreAllData)
            textScoreExpend.visibility = View.GONE
        }
        // xValues is empty only before the first chart is built; later responses keep those labels
        // and only replace the y values.
        if (xValues.size == 0) {
            dealDaliyBightClassDatas(mScoreAllData)
        } else {
            updateDaliyBightClassDatas(mScoreAllData)
        }

        // Keeps the highlighted row inside a shorter new list; for example, row 9 selected and a
        // new list of 5 rows moves the highlight to row 4.
        if (mClassSubjectScorePosition >= mScoreData.size) {
            mClassSubjectScorePosition = mScoreData.size - 1
        }

        recyclerScoreAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        ToToast(errorMsg)
        hideDiaLogView()
    }

    // Three separate requests, each answered through its own callback, which fills only its own
    // views.
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadStudentSpecialData(studentId)
        mPresenter.loadDate(studentId, examName)
        mPresenter.loadScoreDetailData(studentId, majorId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_score_log
    }

    override fun initData(savedInstanceState: Bundle?) {
        text_id.text = "成绩记录"
        text_publish.text = "录入成绩"
        text_publish2.text = "修改成绩"
        text_publish2.visibility = View.VISIBLE
        mutlLineChartManager = MutlLineChartManager()
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        val schoolClassVo = userInfo?.schoolClassVo
        textTeacherName.text = "班主任:${schoolClassVo?.headTeacherName}"
        val minPower = SharePareUtil.getMinPower(context.applicationContext)
        // powerId 4 takes the student from the logged-in user and fetches the photo through the
        // presenter; powerId 3 takes the student and photo URL from schoolClassVo; any other value
        // leaves studentId null.
        when (minPower?.powerId) {
            4 -> {
                textName.text = userInfo?.userName
                studentId = userInfo?.studentId
                mPresenter.loadStudentPicData(studentId)
            }

            3 -> {
                textLogGradeName.text = schoolClassVo?.gradeName.toString()
                textName.text = schoolClassVo?.studentName
                studentId = schoolClassVo?.studentId?.toString()
                glidePic(schoolClassVo?.headImageUrl)
            }

            else -> {}
        }

        // Replaces the grade text set in the powerId 3 branch with grade plus class name, using
        // empty strings for missing parts.
        textLogGradeName.text = "${schoolClassVo?.gradeName.orEmpty()}${schoolClassVo?.className.orEmpty()}"
        initRecyclerSubject()
        // The adapters are created first, so the responses that startRefresh triggers find lists
        // to notify.
        startRefresh(true)
    }

    override fun loadStudentPicSuccess(fromJson: StudentPicBean?) {
        val returnValue = fromJson?.returnValue
        glidePic(returnValue?.headImageUrl)
    }

    override fun loadStudentSpecialSuccess(fromJson: StudentSpecialBean?) {
        val returnValue = fromJson?.returnValue
        returnValue?.run {
            // An empty value leaves the previous text in place.
            if (!TextUtils.isEmpty(goodProject)) {
                textPerfect.text = goodProject
            }
            if (!TextUtils.isEmpty(badProject)) {
                textPoor.text = badProject
            }
        }
    }

    override fun setListener() {
        text_id.setOnClickListener { context.finish() }
        text_publish.setOnClickListener { Router.newIntent(context).to(SInputScoreActivity::class.java).launch() }
        text_publish2.setOnClickListener { Router.newIntent(context).to(SChangeScoreActivity::class.java).launch() }
        // Switches between the first 7 rows and all rows. The checked state of textScoreExpend1
        // records which view is showing, and loadScoreDetailSuccess reads it again. Collapsing
        // shifts the toggle up 18dp and expanding shifts it down 15dp.
        textScoreExpend.setOnClickListener {
            mScoreData.clear()
            if (textScoreExpend1.isChecked) {
                textScoreExpend1.isChecked = false
                if (mScoreAllData.size > 7) {
                    mScoreData.addAll(mScoreAllData.subList(0, 7))
                }
                textScoreExpend.setTranslationY(
                    TStudentScoreDetailActivity.dip2px(
                        context.applicationContext,
                        -18f
                    ).toFloat()
                )
                // If collapsing hid the highlighted row, the last visible row becomes highlighted
                // and its exam is loaded.
                if (mClassSubjectScorePosition >= mScoreData.size) {
                    mClassSubjectScorePosition = mScoreData.size - 1
                    changeExam()
                }
            } else {
                textScoreExpend1.isChecked = true
                mScoreData.addAll(mScoreAllData)
                textScoreExpend.setTranslationY(
                    TStudentScoreDetailActivity.dip2px(
                        context.applicationContext,
                        15f
                    ).toFloat()
                )

            }
            recyclerScoreAdapter?.notifyDataSetChanged()
        }
    }

    // Runs after the highlighted row changes. It stores the exam name so that later startRefresh
    // calls ask for the same exam, reloads that exam's data and moves the chart marker.
    private fun changeExam() {
        val returnValue = mScoreData[mClassSubjectScorePosition]
        examName=returnValue.examName
        mPresenter.loadDate(studentId, examName)
        updatePoint(returnValue)
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_refresh
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    // Loads the photo into imagePic center-cropped, with a placeholder while loading and an error
    // image on failure; Glide caches both the source and the transformed image on disk.
    private fun glidePic(imagePath: String?) {
        Glide.with(context).load(imagePath)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.lapprove)
                    .error(R.drawable.ic_state_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(imagePic)
    }

    // Enlarges the text before the first line break to three times its size; for example,
    // "85.5\n语文" shows 85.5 large above a normal-size subject name.
    fun spanString(oldString: String): SpannableString {
        val spannableString = SpannableString(oldString)
        spannableString.setSpan(
            RelativeSizeSpan(3f),
            0,
            spannableString.toString().indexOf("\n"),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    private fun initRecyclerSubject() {
        // Subject chips scroll horizontally.
        recyclerViewType.layoutManager =
            LinearLayoutManager(context.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        subjectTypeAdapter =
            object : MyBaseRecyclerAdapter<com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue>(
                R.layout.item_subject_type,
                mSubjectData
            ) {
                override fun convert(
                    helper: BaseViewHolder?,
                    item: com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue?
                ) {
                    helper?.setText(
                        R.id.textView,
                        spanString("${item?.avgScore}\n${item?.majorName}")
                    )
                    // The selected look comes only from mCheckedSubjectPosition, so a change of
                    // selection needs both the old and the new chip redrawn.
                    helper?.setChecked(
                        R.id.textView,
                        helper.adapterPosition == mCheckedSubjectPosition
                    )
                }
            }
        subjectTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val lastCheckPosition = mCheckedSubjectPosition
            // Tapping the chip that is already selected does nothing; otherwise only the two
            // affected chips are rebound before scores for the chosen subject are requested.
            if (lastCheckPosition != position) {
                mCheckedSubjectPosition = position
                subjectTypeAdapter?.notifyItemChanged(position)
                subjectTypeAdapter?.notifyItemChanged(lastCheckPosition)
                // Chip 0 is the built total entry with majorId 0, so choosing it asks for the
                // total scores.
                majorId = mSubjectData[position].majorId.toString()
                mPresenter.loadScoreDetailData(
                    studentId,
                    majorId
                )
            }
        }
        recyclerViewType.adapter = subjectTypeAdapter

        val linearLayoutManager = CustomLinearLayoutManager(context.applicationContext, LinearLayoutManager.VERTICAL)
        recyclerViewScore.layoutManager = linearLayoutManager
        linearLayoutManager.isScrollEnabled = false
        recyclerScoreAdapter =
            object : MyBaseRecyclerAdapter<com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue>(
                R.layout.item_class_subject_score,
                mScoreData
            ) {
                override fun convert(
                    helper: BaseViewHolder?,
                    item: com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue?
                ) {
                    val score = item?.score
                    helper?.setText(R.id.textTotalScore, "${score}分")
                    helper?.setText(R.id.textGradeName, item?.examName.toString())
                    helper?.setChecked(
                        R.id.textSubjectName,
                        helper.adapterPosition == mClassSubjectScorePosition
                    )
                    // Each row's bar length follows its own score relative to higherScore.
                    val audioLayout = helper?.getView<View>(R.id.progressScore)
                    if (audioLayout != null) {
                        audioLayout.let { setAudioLayoutWidth(it, score!!.toLong()) }
                    }
                }
            }
        recyclerScoreAdapter?.setOnItemClickListener { adapter, view, position ->
            val lastCheckPosition = mClassSubjectScorePosition
            // Redraws the old and new rows, then loads the chosen exam and moves the chart marker.
            if (lastCheckPosition != position) {
                mClassSubjectScorePosition = position
                adapter.notifyItemChanged(lastCheckPosition)
                adapter.notifyItemChanged(mClassSubjectScorePosition)
                changeExam()
            }
        }
        recyclerViewScore.adapter = recyclerScoreAdapter
    }

    // The width in dp is the score times (screen width in dp minus 200) divided by higherScore.
    // For example, a 360dp screen with higherScore 150 and score 90 gives 90 × 160 / 150 = 96dp.
    fun setAudioLayoutWidth(audioLayout: View, length: Long) {
        var width: Float =
            (length * ((DensityUtil.px2dip(
                context,
                context.resources.displayMetrics.widthPixels
            ) - 200) / higherScore))
        // Keeps each bar visible and bounded: a score of 3 on the same screen gives 3.2dp, which
        // is raised to 5dp; anything above 180dp is cut to 180dp.
        if (width < 5) {
            width = 5f
        } else if (width > 180) {
            width = 180f
        }
        // The dp width is converted to pixels for the current display density before it is set on
        // the layout params.
        val tmp = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, width, context.getResources().getDisplayMetrics()
        ).toInt()
        val params: ViewGroup.LayoutParams = audioLayout.getLayoutParams()
        params.width = tmp
        audioLayout.setLayoutParams(params)
    }

    /*************每日好班级趋势图部分**************/

    private fun dealDaliyBightClassDatas(bean: List<com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue>) {
        // Walks the list backwards, so its last item lands at x = 0 and its first at x = size − 1;
        // with 3 exams, index 2 is plotted at 0 and index 0 at 2.
        for (i in bean.size - 1 downTo 0) {
            val returnValue = bean[i]
            // higherScore starts at 1, so the bar-width divisor is never zero. It only ever grows.
            // Like the update path, it tracks the largest own score, which the bars are drawn from.
            if (returnValue.score > higherScore) higherScore = returnValue.score
            // Labels are added in the same reversed order as the points, so label n names point n.
            xValues.add(returnValue.examName!!)
            yValue.add(Entry((bean.size - 1 - i).toFloat(), returnValue.score))
        }

        //线1数据集，初始化线1
        mutlLineChartManager?.initSingleLineChart(
            context,
            yValue,
            StudentLineName,
            R.color.d_background
        )

        // Line data is set up first, then drawn into linechart with the labels.
        mutlLineChartManager?.showLineChart(
            context,
            linechart,
            xValues
        )

        // The selected exam is highlighted only when its index exists in this list.
        if (mClassSubjectScorePosition in bean.indices) {
            updatePoint(bean[mClassSubjectScorePosition])
        }
    }

    private fun updateDaliyBightClassDatas(bean: List<com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue>) {
        // Uses the same reversed mapping as the first load but rebuilds only the y values. The
        // axis ceiling is higherScore plus 10, for example 108 for a best score of 98.
        yValue.clear()
        for (i in bean.size - 1 downTo 0) {
            val returnValue = bean[i]
            if (returnValue.score!! > higherScore) higherScore = returnValue.score!!
            yValue.add(Entry((bean.size - 1 - i).toFloat(), returnValue.score))
        }

        mutlLineChartManager?.updateSingleLineChart(
            linechart,
            yValue,
            StudentLineName,
            R.color.d_background,
            (higherScore + 10)
        )
        if (mClassSubjectScorePosition in bean.indices) {
            updatePoint(bean[mClassSubjectScorePosition])
        }
    }

    /**
     * 更新交点坐标点
     */
    private fun updatePoint(returnValue: com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue) {
        //因为是倒叙的，拿到高亮点id所在的正序id
        val currentPosition = yValue.size - 1 - mClassSubjectScorePosition
        // Rows count from the start of the list while points were plotted reversed, so row k sits
        // at point size − 1 − k; with 5 points, row 1 is point 3. If the row has no point, the
        // marker and texts are left unchanged.
        if (mClassSubjectScorePosition < yValue.size && currentPosition < yValue.size && currentPosition >= 0) {
            val entry = yValue[currentPosition]
            // The score shown comes from the chart point, while the exam name and average below
            // come from the row that was passed in.
            lineChartScore3.text = "${entry.y}分"
            // Marks the point as the single-point set "point1" in a fixed blue.
            mutlLineChartManager?.updatePointLineChart(
                linechart,
                entry,
                "point1",
                Color.rgb(
                    64, 187, 238
                )
            )

            lineChartTestName.text = returnValue.examName
            lineChartScore.text = "${returnValue.avgScore}分"
        }
    }
}
