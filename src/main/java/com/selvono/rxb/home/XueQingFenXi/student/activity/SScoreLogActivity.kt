/*
 * Shows one student's score history as a subject summary strip, a per-exam score list with
 * proportional bars, and a line chart with one highlighted point. initData picks the student from
 * stored user info, then asks the presenter for chart data, strengths and weaknesses, and score
 * details; the presenter answers through the load*Success callbacks, which refill the lists and
 * chart in place. Picking a subject reloads the details for that subject, and picking an exam row
 * reloads by exam name and moves the chart highlight. The selected row index is shared state
 * between the list, the chart and the expand toggle, and the chart stores its entries in the
 * reverse of the list's order.
 */
package com.selvono.rxb.home.XueQingFenXi.student.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.MutlLineChartManager
import com.selvono.rxb.home.XueQingFenXi.bean.StudentSpecialBean
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Cricle
import com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.ReturnValue as ScoreDetailReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.s_student_score_detail.XueQingStudent_ScoreDetailBean
import com.selvono.rxb.home.XueQingFenXi.student.presenter.SScoreLogActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity
import com.selvono.rxb.home.beans.StudentPicBean
import com.selvono.rxb.util.CustomLinearLayoutManager
import com.selvono.rxb.util.SharePareUtil
import com.xiaochao.lcrapiddeveloplibrary.utils.DensityUtil
import kotlinx.android.synthetic.main.activity_s_score_log.*

import javax.inject.Inject

/**
 * Implements its own view interface so the presenter's callbacks land directly on this activity.
 */
class SScoreLogActivity : BaseMVPActivity<IViewInterface.SScoreLogActivityIView, SScoreLogActivityPresenter>(), IViewInterface.SScoreLogActivityIView {
    /**
     * Filled only when mPresenterCreate runs the Dagger inject call; reading it before that
     * throws, since it is lateinit.
     */
    @Inject
    lateinit var mPresenter: SScoreLogActivityPresenter
    private val StudentLineName = "StudentLine"

    var mutlLineChartManager: MutlLineChartManager? = null
    /**
     * Highest score seen across all loads. It starts at 1 so the division in setAudioLayoutWidth
     * never divides by zero, and it is never lowered, so it only grows.
     */
    var higherScore = 1f
    private var majorId = "0"
    /**
     * Chart points where x 0 is the last element of the score list; updatePoint relies on that
     * reversed order.
     */
    private var yValue = ArrayList<Entry>()
    private var gradeValue = ArrayList<Entry>()
    /**
     * Exam labels filled on the first detail load only; an empty list is how
     * loadScoreDetailSuccess tells a first load from a later one.
     */
    private var xValues = ArrayList<String>()
    private var subjectTypeAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private var recyclerScoreAdapter: MyBaseRecyclerAdapter<ScoreDetailReturnValue>? = null
    /**
     * Backs the subject strip; when the server list is non-empty, position 0 is a synthetic
     * total-score entry.
     */
    private val mSubjectData = ArrayList<ReturnValue>()
    /**
     * Visible rows, either the first 7 of mScoreAllData or all of it; the adapter holds this exact
     * list, so it is changed in place and never reassigned.
     */
    private val mScoreData: MutableList<ScoreDetailReturnValue> = ArrayList()
    private val mScoreAllData: MutableList<ScoreDetailReturnValue> = ArrayList()
    private val mPieData = ArrayList<Cricle>()
    @JvmField
    var mCheckedSubjectPosition = 0
    private var examName: String? = null
    private val mTestTypeData: MutableList<Cricle> = ArrayList()
    /**
     * Index into mScoreData of the selected exam row; it can become -1 when the list empties, and
     * every reader range-checks it.
     */
    var mClassSubjectScorePosition = 0
    private var studentId: String? = null
    var dialog: AlertDialog? = null

    /**
     * Sets each text only when the value is non-empty, so the layout's default text stays
     * otherwise.
     */
    override fun loadStudentSpecialSuccess(fromJson: StudentSpecialBean?) {
        val returnValue = fromJson?.returnValue

        var goodProject = returnValue?.goodProject
        if (!TextUtils.isEmpty(goodProject)) textPerfect.text = goodProject

        var badProject = returnValue?.badProject

        if (!TextUtils.isEmpty(badProject)) textPoor.text = badProject

    }

    override fun loadStudentPicSuccess(fromJson: StudentPicBean?) {
        val headImageUrl = fromJson?.returnValue?.headImageUrl
        glidePic(headImageUrl)
    }

    /**
     * Rebuilds the strip by prepending a total-score item built from the first element's
     * totalScore, e.g. [math, english] becomes [总分, math, english]; a null or empty list leaves
     * the strip empty. mCheckedSubjectPosition is not reset here.
     */
    override fun loadSuccess(fromJson: XueQingGradeScoreBean?) {
        mSubjectData.clear()
        val returnValue = fromJson?.returnValue
        if (returnValue != null) {
            if (returnValue.isNotEmpty()) {
                mSubjectData.add(ReturnValue(returnValue[0].totalScore, 0, "总分", 0f))

            }
            mSubjectData.addAll(returnValue)
        }
        subjectTypeAdapter?.notifyDataSetChanged()

    }

    /**
     * Replaces both score lists, refreshes the chart, then clamps the selection and redraws the
     * rows.
     */
    override fun loadScoreDetailSuccess(fromJson: XueQingStudent_ScoreDetailBean?) {
        mScoreAllData.clear()
        mScoreData.clear()
        if (fromJson != null && fromJson.returnValue != null) {
            mScoreAllData.addAll(fromJson.returnValue)
        }

        // More than 7 rows: show the toggle and, unless it is checked, only rows 0 to 6, e.g. 10
        // exams collapsed show 7 rows, with the toggle lifted 18dp.
        if (mScoreAllData.size > 7) {
            textScoreExpend.visibility = View.VISIBLE
            if (textScoreExpend1.isChecked) {
                mScoreData.addAll(mScoreAllData)
            } else {
                mScoreData.addAll(mScoreAllData.subList(0, 7))
                textScoreExpend.translationY = TStudentScoreDetailActivity.dip2px(context.applicationContext, -18f).toFloat()
            }
        } else {
            mScoreData.addAll(mScoreAllData)
            textScoreExpend.visibility = View.GONE
        }


        // The chart is built on the first load and updated later; this runs before the clamp
        // below, so the chart highlight uses the unclamped position, checked against the full
        // list.
        if (xValues.size == 0) {
            dealDaliyBightClassDatas(mScoreAllData)
        } else {
            updateDaliyBightClassDatas(mScoreAllData)
        }
        if (mClassSubjectScorePosition >= mScoreData.size) {
            mClassSubjectScorePosition = mScoreData.size - 1

        }
        recyclerScoreAdapter?.notifyDataSetChanged()


    }


    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }


    override fun getLayoutId() = R.layout.activity_s_score_log

    /**
     * Builds the Dagger component from the application's appCompcoent and injects this activity;
     * this must happen before anything touches mPresenter.
     */
    override fun mPresenterCreate(): SScoreLogActivityPresenter {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)

        return this.mPresenter
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {
        text_id.setOnClickListener { finish() }
        text_publish.setOnClickListener { Router.newIntent(context).to(SInputScoreActivity::class.java).launch() }
        text_publish2.setOnClickListener { Router.newIntent(context).to(SChangeScoreActivity::class.java).launch() }
        // Toggles between 7 rows and all rows, moving the toggle 18dp up when collapsed or 15dp
        // down when expanded.
        textScoreExpend.setOnClickListener {
            mScoreData.clear()
            if (textScoreExpend1.isChecked) {
                textScoreExpend1.isChecked = false
                if (mScoreAllData.size > 7) {
                    mScoreData.addAll(mScoreAllData.subList(0, 7))
                }
                textScoreExpend.translationY = TStudentScoreDetailActivity.dip2px(context.applicationContext, -18f).toFloat()
                // If the selected row is hidden by collapsing, e.g. row 9, the selection moves to
                // the last visible row (6) and changeExam reloads for it.
                if (mClassSubjectScorePosition >= mScoreData.size) {
                    mClassSubjectScorePosition = mScoreData.size - 1
                    changeExam()
                }
            } else {
                textScoreExpend1.isChecked = true
                mScoreData.addAll(mScoreAllData)
                textScoreExpend.translationY = TStudentScoreDetailActivity.dip2px(context.applicationContext, 15f).toFloat()


            }

            recyclerScoreAdapter?.notifyDataSetChanged()

        }


    }

    /**
     * Reads the selected row, so the caller must keep mClassSubjectScorePosition within
     * mScoreData. It remembers the exam name, asks the presenter for that exam's data and moves
     * the chart highlight.
     */
    private fun changeExam() {
        val item = mScoreData[mClassSubjectScorePosition]
        examName = item.examName
        mPresenter.loadDate(studentId, examName)
        updatePoint(item)
    }

    /**
     * Sets the titles, then picks the student by powerId: for 4 the logged-in user's own id, with
     * the photo fetched through the presenter; for 3 the id and photo from schoolClassVo. Any
     * other value leaves studentId null.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "成绩记录"
        text_publish.text = "录入成绩"
        text_publish2.text = "修改成绩"
        text_publish2.visibility = View.VISIBLE
        mutlLineChartManager = MutlLineChartManager()
        var userInfoReturnValue = SharePareUtil.getUserInfo(applicationContext)
        var schoolClassVo = userInfoReturnValue?.schoolClassVo
        val minPower = SharePareUtil.getMinPower(applicationContext)
        val powerId = minPower?.powerId

        when (powerId) {
            4 -> {
                textName.text = userInfoReturnValue?.userName
                studentId = userInfoReturnValue?.studentId.toString()
                mPresenter.loadStudentPicData(studentId)

            }
            3 -> {
                textLogGradeName.text = schoolClassVo?.gradeName.toString()
                textTeacherName.text = "班主任:" + schoolClassVo?.headTeacherName
                textName.text = schoolClassVo?.studentName
                studentId = schoolClassVo?.studentId?.toString()
                glidePic(schoolClassVo?.headImageUrl)
            }
        }
        // Overwrites the grade text set in branch 3 with grade plus class; orEmpty drops null
        // parts.
        textLogGradeName.text = schoolClassVo?.gradeName.orEmpty() + schoolClassVo?.className.orEmpty()

        initRecyclerSubject()
        // examName is still null here, so the first chart request carries no exam name.
        mPresenter.loadDate(studentId, examName)
        mPresenter.loadStudentSpecialData(studentId)
        mPresenter.loadScoreDetailData(studentId, majorId)
    }


    override fun startRefresh(isShowLoadingView: Boolean) {}
    /**
     * Center-crops into imagePic, shows a placeholder while loading and an error drawable on
     * failure, and caches on disk under DiskCacheStrategy.ALL.
     */
    private fun glidePic(imagePath: String?) {
        Glide.with(context)
                .load(imagePath)
                .apply(RequestOptions().centerCrop().placeholder(R.drawable.lapprove).error(R.drawable.ic_state_error).diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imagePic)
    }

    /**
     * Triples the size of the text before the first newline, e.g. "85.5\n数学" shows 85.5 large
     * above the subject name. Callers here always include a newline, since indexOf returning -1
     * would give setSpan an invalid end.
     */
    fun spanString(oldString: String): SpannableString {
        val returnString = SpannableString(oldString)
        val RELATIVE_SIZE = RelativeSizeSpan(3.0f)
        returnString.setSpan(RELATIVE_SIZE, 0, returnString.toString().indexOf("\n"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return returnString
    }

    /**
     * Sets up both lists: a horizontal subject strip and a vertical score list whose scrolling is
     * turned off.
     */
    private fun initRecyclerSubject() {
        recyclerViewType.layoutManager = LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        subjectTypeAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, mSubjectData) {
            protected override fun convert(holder: BaseViewHolder?, item: ReturnValue?) {
                holder?.setText(R.id.textView, spanString("${item?.avgScore}\n${item?.majorName}"))
                holder?.setChecked(R.id.textView, holder.adapterPosition == mCheckedSubjectPosition)
            }
        }
        // A click on a new subject moves the checked state, redraws the old and new items, and
        // reloads details for that subject's majorId; clicking the checked item does nothing.
        subjectTypeAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, viewHolder, position ->
            val lastCheckedPostion = mCheckedSubjectPosition
            if (lastCheckedPostion != position) {
                mCheckedSubjectPosition = position
                subjectTypeAdapter?.notifyItemChanged(position)
                subjectTypeAdapter?.notifyItemChanged(lastCheckedPostion)
                val item = mSubjectData[position]
                mPresenter.loadScoreDetailData(studentId, item.majorId.toString())
            }
        }
        recyclerViewType.adapter = subjectTypeAdapter
        val layoutManager = CustomLinearLayoutManager(applicationContext, LinearLayoutManager.VERTICAL)
        recyclerViewScore.layoutManager = layoutManager
        layoutManager.setScrollEnabled(false)
        recyclerScoreAdapter = object : MyBaseRecyclerAdapter<ScoreDetailReturnValue>(R.layout.item_class_subject_score, mScoreData) {
            protected override fun convert(holder: BaseViewHolder?, item: ScoreDetailReturnValue?) {
                val score = item?.score
                holder?.setText(R.id.textScore, score.toString() + "分")
                holder?.setText(R.id.textGradeName, item?.examName.toString())
                holder?.setChecked(R.id.textCheckedGrade, holder.adapterPosition == mClassSubjectScorePosition)
                val audioLayout = holder?.getView<View>(R.id.progressScore)
                // Bar length scales with the row's score; see setAudioLayoutWidth.
                if (audioLayout != null) setAudioLayoutWidth(audioLayout, score!!.toLong())
            }
        }
        // A click on a new row redraws the old and new rows, then changeExam reloads and
        // re-highlights.
        recyclerScoreAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, holder, position ->
            val lastPosition = mClassSubjectScorePosition
            if (lastPosition != position) {
                mClassSubjectScorePosition = position
                recyclerScoreAdapter?.notifyItemChanged(lastPosition)
                recyclerScoreAdapter?.notifyItemChanged(mClassSubjectScorePosition)
                changeExam(

                )
            }
        }
        recyclerViewScore.adapter = recyclerScoreAdapter
    }

    /**
     * Width in dp = score × (screen width in dp − 200) / higherScore, clamped to 5..180, then
     * converted to pixels. For example, on a 360dp screen with higherScore 100, a score of 80
     * gives 80 × 160 / 100 = 128dp.
     */
    fun setAudioLayoutWidth(audioLayout: View, score: Long) {
        var layoutWidth = score * ((DensityUtil.px2dip(context, context.resources.displayMetrics.widthPixels) - 200) / higherScore)
        if (layoutWidth < 5) {
            layoutWidth = 5f
        } else if (layoutWidth > 180) {
            layoutWidth = 180f
        }
        val width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, layoutWidth, context.resources.displayMetrics).toInt()
        val layoutParams = audioLayout.layoutParams
        layoutParams.width = width
        audioLayout.layoutParams = layoutParams
    }

    /**
     * Walks the list backwards so list[i] gets x = size−1−i, e.g. with 3 exams list[2] lands at x
     * 0 and list[0] at x 2. It also raises higherScore and collects the labels.
     */
    private fun dealDaliyBightClassDatas(bean: MutableList<ScoreDetailReturnValue>) {
        for (i in bean.size - 1 downTo 0) {
            val value = bean[i]
            val temp = value.score
            if (temp > higherScore) {
                higherScore = temp

            }
            xValues.add(value.examName)
            // the newest exam comes first in the list, so it is plotted last
            yValue.add(Entry((bean.size - 1 - i).toFloat(), value.score))
        }
        mutlLineChartManager?.initSingleLineChart(context, yValue, StudentLineName, R.color.d_background)
        mutlLineChartManager?.showLineChart(context, linechart, xValues)
        // The labels and the highlighted point both follow the selected row.
        if (mClassSubjectScorePosition in 0 until bean.size) {
            val `val` = bean[mClassSubjectScorePosition]
            updatePoint(`val`)
        }
    }

    /**
     * Rebuilds only the y points with the same reversed x order; the labels from the first load
     * are kept. The chart top is set to higherScore + 10, e.g. 105 when the best score is 95.
     */
    private fun updateDaliyBightClassDatas(bean: MutableList<ScoreDetailReturnValue>) {
        yValue.clear()
        for (i in bean.size - 1 downTo 0) {
            val temp = bean[i].score
            if (temp > higherScore) {
                higherScore = temp
            }
            yValue.add(Entry((bean.size - 1 - i).toFloat(), temp))
        }
        mutlLineChartManager?.updateSingleLineChart(linechart, yValue, StudentLineName, R.color.d_background, higherScore + 10)
        if (mClassSubjectScorePosition in 0 until bean.size) {
            val `val` = bean[mClassSubjectScorePosition]
            updatePoint(`val`)
        }
    }

    /**
     * Maps a row index to its chart point as size−1−position, e.g. with 5 points row 1 maps to
     * point 3, matching the x order above. It then shows that point's score, the row's exam name
     * and its average score.
     */
    private fun updatePoint(`val`: ScoreDetailReturnValue) {
        /**
         * 放到一点的时候需要将坐标进行转换
         */

        if (mClassSubjectScorePosition in 0 until yValue.size) {
            val realCheckPos = yValue.size - 1 - mClassSubjectScorePosition
            val entry = yValue[realCheckPos]
            lineChartScore3.text = "${entry.y}分"
            mutlLineChartManager?.updatePointLineChart(linechart, entry, "point1", Color.rgb(64, 187, 238))
            lineChartTestName.text = `val`.examName
            lineChartScore.text = "${`val`.avgScore}分"
        }

    }
}
