/*
 * Shows one class's subject averages as a horizontal strip above a paged list of student scores,
 * with a pop-up picker for the exam type. initData starts a chain of presenter calls:
 * loadTestType, then loadExamTypeSuccess, which calls loadExamScoreList when a class is known.
 * After that, loadSuccess rebuilds the strip and calls startRefresh, and
 * loadStudentScoreListSuccess fills the student list. Every request reads the shared fields
 * schoolId, gradeId, classId, mExamTypeId, majorId, studentName, mPage and dateStr_upOrDown, so
 * any entry point that changes them re-queries. The host-facing methods loadExamScoreList(classId,
 * gradeId), onYearClick and setQueryKey do nothing until mPresenterCreate has injected the
 * presenter.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.XueQingFenXi.bean.exam_type.XueQingExamType
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.ReturnValue
import com.selvono.rxb.home.XueQingFenXi.bean.gradeScore.XueQingGradeScoreBean
import com.selvono.rxb.home.XueQingFenXi.bean.grade_classScore.Trend
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScore
import com.selvono.rxb.home.XueQingFenXi.bean.t_student_score_list.TStudentScoreVo
import com.selvono.rxb.home.XueQingFenXi.teacher.TStudentScoreDetailActivity
import com.selvono.rxb.home.XueQingFenXi.teacher.TXueQingFenXiListener
import com.selvono.rxb.home.XueQingFenXi.teacher.presenter.TStudentScoreListActivityPresenter
import com.selvono.rxb.home.XueQingFenXi.view.ChooseTestTypeWindow
import com.selvono.rxb.presidenthome.ClassVosbean
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class TStudentScoreListFragment : BaseMVPFragment<IViewInterface.TStudentScoreListActivityIView, TStudentScoreListActivityPresenter>(), IViewInterface.TStudentScoreListActivityIView {
    /**
     * Sent as the subject filter of every student-list request. The leading row built in
     * loadSuccess carries 0, so selecting it sends "0" again.
     */
    private var majorId = "0"
    /**
     * onActivityResult only acts on results that carry this code together with RESULT_OK.
     */
    private val CHOOSE_CLASS_REQUEST_CODE = 8
    /**
     * A two-element array whose entries 0 and 1 go into every presenter request and into the
     * detail screen. onYearClick overwrites the entries in place rather than replacing the array.
     */
    val dateStr_upOrDown = TimeUtil.getUpOrDown()

    private var gradeId: String? = ""
    private var classId: String? = ""

    /**
     * Stays null until setQueryKey runs, and is passed unchanged into every student-list request.
     */
    private var studentName: String? = null //输入框查询的Key

    var dialog: AlertDialog? = null

    private var mExamTypeId: String? = null

    private var schoolId: String? = ""

    private var powerType: Int? = 0 //权限类型

    private var subjectTypeAdapter: MyBaseRecyclerAdapter<ReturnValue>? = null
    private var mStudentAdapter: MyBaseRecyclerAdapter<TStudentScoreVo>? = null
    /**
     * Both lists are handed to their adapters at construction, so they are cleared and refilled in
     * place and never reassigned.
     */
    private val mSubjectData = ArrayList<ReturnValue>()
    private val mStudentData = mutableListOf<TStudentScoreVo>()

    private var mChooseTestTypeWindow: ChooseTestTypeWindow? = null

    /**
     * One Trend per exam type, with score 0f and id holding examTypeId as a string. The picker
     * reports indices into this list.
     */
    private var trendList = ArrayList<Trend>()

    /**
     * Zero-based page index. startRefresh resets it to 0, load-more increments it and a failed
     * load decrements it.
     */
    private var mPage: Int = 0
    @Inject
    lateinit var mPresenter: TStudentScoreListActivityPresenter

    var tXueQingFenXiListener: TXueQingFenXiListener? = null

    /**
     * Rolling the page back makes the retry ask for the same page: if page 2 fails, mPage drops to
     * 1 and the next load-more raises it to 2 again.
     */
    override fun loadStudentScoreError(errorMsg: String) {
        ToToast(errorMsg)
        if (mPage > 0) {
            mPage--
        }
        mStudentAdapter?.loadMoreFail()
        hideDiaLogView()
    }

    /**
     * Rebuilds the exam-type list and selects the first entry. Subject scores are requested only
     * when classId is non-empty, so without a class the chain stops here.
     */
    override fun loadExamTypeSuccess(fromJson: XueQingExamType?) {
        trendList.clear()
        fromJson?.returnValue?.forEach {
            trendList.add(Trend(0f, it.examName, it.examTypeId.toString()))
        }

        if (!trendList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.textTestType).text = trendList[0].examName
            mExamTypeId = trendList[0].id.toString()
        }

        mChooseTestTypeWindow?.setData(trendList)
        if (!TextUtils.isEmpty(classId)) {
            loadExamScoreList()
        }
    }

    /**
     * The result arrives in loadSuccess or loadExamScoreListError, and both of those then reload
     * page 0 of the student list.
     */
    fun loadExamScoreList() {
        mPresenter.loadData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], gradeId, classId, mExamTypeId)
    }

    /**
     * When the presenter is not yet injected, the arguments are dropped, not stored for later.
     */
    fun loadExamScoreList(classId: String?, gradeId: String?) {
        if (::mPresenter.isInitialized) {
            classId.let {
                this.classId = it
            }
            this.gradeId = gradeId
            mPresenter.loadData(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], gradeId, classId, mExamTypeId)
        }
    }

    /**
     * Page 0 replaces the list while later pages append. An empty or missing page calls
     * loadMoreEnd(false) to stop further load-more.
     */
    override fun loadStudentScoreListSuccess(fromJson: TStudentScore?, page: Int) {
        hideDiaLogView()

        if (page == 0) {
            mStudentData.clear()
        }
        val returnValue = fromJson?.returnValue?.listVo
        when {
            returnValue.isNullOrEmpty() -> mStudentAdapter?.loadMoreEnd(false)
            else -> {
                mStudentData.addAll(returnValue)
                mStudentAdapter?.loadMoreComplete()
            }
        }
        mStudentAdapter?.notifyDataSetChanged()
    }


    override fun loadError(errorMsg: String) {
        ToToast(errorMsg)
    }

    /**
     * Clears the strip but still reloads students, using whatever majorId was selected before.
     */
    override fun loadExamScoreListError(errorMsg: String) {
        ToToast(errorMsg)
        mSubjectData.clear()
        subjectTypeAdapter?.notifyDataSetChanged()
        startRefresh(true)
    }

    /**
     * Prepends a synthetic row built from the first entry's totalScore with 0, "总分" and 0f, then
     * appends the server rows. Three subjects therefore yield four strip entries.
     */
    override fun loadSuccess(returnValue: XueQingGradeScoreBean?) {

        mSubjectData.apply {
            clear()
            if (returnValue != null && returnValue.returnValue.isNotEmpty()) {
                add(
                        ReturnValue(
                                returnValue.returnValue[0].totalScore,
                                0, "总分", 0f
                        )
                )
                addAll(returnValue.returnValue)
            }
        }
        // Keeps the selection inside the new list. For example, position 5 with 4 rows becomes 3,
        // and an empty list gives 0.
        if (mCheckedSubjectPosition >= mSubjectData.size) {
            mCheckedSubjectPosition = Math.max(0, mSubjectData.size - 1)
        }
        if (mSubjectData.isNotEmpty()) {
            majorId = mSubjectData.get(mCheckedSubjectPosition).majorId.toString()
        }
        startRefresh(true)
        subjectTypeAdapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_student_score_list
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.student_refresh_layout
    }

    /**
     * Builds the Dagger component from the application's component and injects mPresenter. The
     * isInitialized guards pass only after this runs.
     */
    override fun mPresenterCreate(): TStudentScoreListActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * The picker is created on the first tap that finds more than one exam type. Its callback
     * receives a list of indices, and each in-range index updates the label and mExamTypeId and
     * reloads. With several indices, the last one is left selected.
     */
    override fun setListener() {
        requireView().findViewById<TextView>(R.id.textTestType).setOnClickListener {
            //选择考试
            if (trendList.size > 1) {
                if (mChooseTestTypeWindow == null) {
                    mChooseTestTypeWindow = ChooseTestTypeWindow(context) {
                        mChooseTestTypeWindow?.dismiss()
                        it.forEach { i ->
                            if (i in 0 until trendList.size) {
                                val trend = trendList[i]
                                requireView().findViewById<TextView>(R.id.textTestType).text = trend.examName
                                mExamTypeId = trend.id.toString()
                                loadExamScoreList()
                            }
                        }
                    }
                    mChooseTestTypeWindow?.setData(trendList)
                }
                mChooseTestTypeWindow?.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
            } else {
                ToToast("没有可选项")
            }
        }
    }

    /**
     * Reads a ClassVosbean under "bean" and stores its ids as strings. Only the student list is
     * reloaded here, not the subject strip.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_CLASS_REQUEST_CODE) {
            val classVosbean = data?.getParcelableExtra<ClassVosbean>("bean")
            if (classVosbean != null) {
                gradeId = classVosbean.gradeId.toString()
                classId = classVosbean.classId.toString()
                startRefresh(true)
            }
        }
    }

    /**
     * The two init calls use requireView, so this must run after the view exists. classId is taken
     * from the host captured in onAttach before loadTestType starts the load chain.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val userInfoReturnValue = SharePareUtil.getUserInfo(context.applicationContext)
        val userInfoRole = SharePareUtil.getMaxPower(context.applicationContext)
        powerType = userInfoRole?.powerType
        schoolId = userInfoReturnValue?.schoolId
        initRecyclerSubject()
        initStudentList()
        if (tXueQingFenXiListener != null) {
            classId = tXueQingFenXiListener?.classId
        }
        mPresenter.loadTestType(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1])
    }

    /**
     * Enlarges the text before the first newline three times. "85.5\nname" shows "85.5" large.
     */
    internal fun spanString(oldString: String): SpannableString {//设置文字大小
        val upSpannableString = SpannableString(oldString)
        val sizeSpan = RelativeSizeSpan(3f)
        upSpannableString.setSpan(sizeSpan, 0, upSpannableString.toString().indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return upSpannableString
    }

    /**
     * Index into mSubjectData of the highlighted subject. After loadSuccess, 0 is the synthetic
     * leading row.
     */
    private var mCheckedSubjectPosition = 0
    private fun initRecyclerSubject() {
        requireView().findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext, RecyclerView.HORIZONTAL, false)
        subjectTypeAdapter = object : MyBaseRecyclerAdapter<ReturnValue>(R.layout.item_subject_type, mSubjectData) {
            override fun convert(helper: BaseViewHolder?, item: ReturnValue?) {
                // Each cell shows the average over the name, and a cell is checked only when its
                // position equals mCheckedSubjectPosition.
                helper?.setText(R.id.textView, spanString("${item?.avgScore}\n${item?.majorName}"))
                helper?.setChecked(R.id.textView, helper.adapterPosition == mCheckedSubjectPosition)
            }
        }

        // Tapping the selected cell does nothing. Otherwise both the old and new cells are rebound
        // so their checked states swap, then students reload for the new subject.
        subjectTypeAdapter?.setOnItemClickListener { adapter, view, position ->
            val oldPosition = mCheckedSubjectPosition

            if (oldPosition != position) {
                mCheckedSubjectPosition = position
                subjectTypeAdapter?.notifyItemChanged(position)
                subjectTypeAdapter?.notifyItemChanged(oldPosition)
                majorId = mSubjectData.get(mCheckedSubjectPosition).majorId.toString()
                mPage = 0
                startRefresh(true)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerViewType).adapter = subjectTypeAdapter
    }

    /**
     * Enlarges from index 2 up to the first "分". "本次92分" enlarges "92" because "本次" takes indices
     * 0 and 1.
     */
    private fun spanString1(oldString: String): SpannableString {//设置文字大小
        val upSpannableString = SpannableString(oldString)
        val sizeSpan = RelativeSizeSpan(3f)
        upSpannableString.setSpan(sizeSpan, 2, upSpannableString.toString().indexOf("分"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return upSpannableString
    }

    private fun initStudentList() {
        val layoutManager = LinearLayoutManager(context.applicationContext)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewStudent).layoutManager = layoutManager
        mStudentAdapter = object : MyBaseRecyclerAdapter<TStudentScoreVo>(R.layout.item_student_score_list, mStudentData) {
            override fun convert(helper: BaseViewHolder?, item: TStudentScoreVo?) {
                helper?.setText(R.id.textScoreBefore, spanString1("本次${item?.score}分"))
                helper?.setText(R.id.textName, item?.studentName)
                val imageView = helper?.getView<ImageView>(R.id.imageHead)
                imageView?.let {
                    Glide.with(context)
                            .load(item?.studentImage)
                            .apply(RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.drawable.lapprove)
                                    .error(R.drawable.ic_state_error)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(it)
                }
                // A negative upScore shows "分数上升" and one that truncates to 0 shows "分数持平". Any
                // other value shows "分数下降". So 0.5 is 持平, while -0.5 is caught by the first test.
                val upOrDownScore = item?.upScore
                if (upOrDownScore != null) {
                    val upOrDown = if (0f > upOrDownScore) {
                        "分数上升"
                    } else if (upOrDownScore.toInt() == 0) {
                        "分数持平"
                    } else {
                        "分数下降"
                    }

                    helper?.setText(R.id.up_down,
                            upOrDown)

                } else {
                    // Clears the text so a recycled row does not keep a previous student's label.
                    helper?.setText(R.id.up_down, "")

                }
            }
        }

        // Opens the detail screen with the current exam type, class, grade and date array plus the
        // tapped student.
        mStudentAdapter?.setOnItemClickListener { adapter, view, position ->
            Router.newIntent(context).to(TStudentScoreDetailActivity::class.java)
                    .putString("examTypeId", mExamTypeId)
                    .putString("classId", classId)
                    .putString("gradeId", gradeId)
                    .putStringArray("dateStr_upOrDown", dateStr_upOrDown)
                    .putParcelable("studentBean", mStudentData[position])
                    .launch()
        }

        // Advances the page first, so loadData requests the next page.
        mStudentAdapter?.setOnLoadMoreListener({
            mPage++
            loadData()
        }, requireView().findViewById(R.id.recyclerViewStudent))
        mStudentAdapter?.emptyView = LayoutInflater.from(context).inflate(R.layout.empty, null)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewStudent).adapter = mStudentAdapter
    }

    /**
     * Always restarts from page 0, which loadStudentScoreListSuccess treats as a full replacement.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPage = 0
        mPresenter.loadStudentScoreList(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], mExamTypeId, majorId, gradeId, classId, studentName, mPage)

    }

    /**
     * Clamps mPage at 0 before requesting the current page, so a negative value never reaches the
     * presenter.
     */
    fun loadData() {
        if (mPage < 0) {
            mPage = 0
        }
        mPresenter.loadStudentScoreList(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1], mExamTypeId, majorId, gradeId, classId, studentName, mPage)
    }

    /**
     * Writes into the shared date array and reloads exam types. When a class is set, subjects and
     * students reload in turn. A null argument writes nulls into both entries.
     */
    fun onYearClick(datestrUpordown: Array<String?>?) {
        if (::mPresenter.isInitialized) {
            dateStr_upOrDown[0] = datestrUpordown?.get(0)
            dateStr_upOrDown[1] = datestrUpordown?.get(1)

            mPresenter.loadTestType(schoolId, dateStr_upOrDown[0], dateStr_upOrDown[1])
        }
    }


    /**
     * Stores the search key and reloads the student list from page 0.
     */
    fun setQueryKey(query: String?) {
        if (::mPresenter.isInitialized) {
            query.let {
                this.studentName = it
            }
            startRefresh(true)
        }
    }

    /**
     * Keeps the host as the listener only if it implements TXueQingFenXiListener. initData reads
     * classId from it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TXueQingFenXiListener) {
            this.tXueQingFenXiListener = context
        }
    }
}
