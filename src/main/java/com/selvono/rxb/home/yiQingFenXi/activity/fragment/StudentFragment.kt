/*
 * Shows the epidemic-report questionnaires for the stored user and a paged list of student records
 * for the selected questionnaire, filtered by date, class and filled/unfilled status. initData
 * binds views and installs handlers, then startRefresh asks the presenter for the questionnaire
 * tabs. findQuestionnaireSuccess fills the tabs and calls loadList, which asks for one page of
 * records; findNotWriteRecordListSuccess then replaces or appends rows. The handlers share
 * mSelectedPos, page, writeStatus, writeDate, classId and gradeId. Each filter change resets page
 * to 0 before reloading.
 */
package com.selvono.rxb.home.yiQingFenXi.activity.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.view.PullRefreshLayout
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.home.yiQingFenXi.NewPersonalReportActivity
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJson
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJsonReturnValue
import com.selvono.rxb.home.yiQingFenXi.adapter.FilledStudentAdapter
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import kotlin.jvm.JvmStatic

/***
 *
 * 填报疫情
 *
 **/
class StudentFragment : BaseMVPFragment<IViewInterface.IYiQingStudentFragmentView, YiQingStudentFragmentPresenter>() ,IViewInterface.IYiQingStudentFragmentView{
    /**
     * Backing list given to FilledStudentAdapter when it is built; later setNewData and addData
     * calls on the adapter change what it shows.
     */
    private val dataList = ArrayList<StudentQuestionnaireListReturnValue>()
    private var mFilledAdapter: FilledStudentAdapter? = null
    private var mRv: RecyclerView?=null
    private var datePopWindow: DatePopWindow? = null
    private var writeDate: String? = null
    /**
     * Passed to SchoolBranchView.startFromFragment and checked again in onActivityResult to
     * recognise the class-picker result.
     */
    private val SchoolRequestCode = 9


    private var mRg: RadioGroup? = null
    private var mDateTv: TextView? = null
    private var mClassTv: TextView? = null
    private var mTopRv: RecyclerView? = null
    private var mNumberRv: RecyclerView? = null
    private var mTopMoreIv: ImageView? = null
    private var mNumberMoreIv: ImageView? = null
    private var mNumberLayout: RelativeLayout? = null
    var mTopAdapter: MyBaseRecyclerAdapter<QuestionnaireListJsonReturnValue>? = null
    /**
     * Index of the highlighted questionnaire tab. The tab binder reads it for the checked state,
     * and loadList and the row click read it to pick the questionnaire.
     */
    var mSelectedPos = 0
    @Inject
    lateinit var mPresenter: YiQingStudentFragmentPresenter

    /**
     * classId and gradeId stay null until updateClass sets them, and they are sent unchanged to
     * writeZeroReport.
     */
    private  var classId: String? = null
    private  var gradeId: String? = null
    /**
     * Sent to both presenter queries and to the report screen; the radio group switches it between
     * "1" and "0".
     */
    private  var writeStatus = "1" //0 未填 1 已填
    private var roleType="1"
    private var mobileId//用户id
            : String? = null
    private var userName//用户姓名
            : String? = null
    /**
     * Fixed value passed as the type argument of findQuestionnaireList.
     */
    private var mType="2"
    private var schoolId: String? = null
    /**
     * Zero-based page index for writeZeroReport; pull-up loading increments it and each filter
     * change sets it back to 0.
     */
    private var page: Int = 0//加载页数


    override fun initData(savedInstanceState: Bundle?) {
        // Each of these three fields becomes null when no user info is stored or the field is
        // absent.
        mobileId = SharePareUtil.getUserInfo(context?.applicationContext)?.mobileId?.toString()
        userName = SharePareUtil.getUserInfo(context?.applicationContext)?.userName?.toString()
        schoolId = SharePareUtil.getUserInfo(context?.applicationContext)?.schoolId?.toString()


        // requireView throws if the fragment has no view yet, so initData must run after the
        // layout is inflated.
        mRg = requireView().findViewById(R.id.fragment_fill_form_student_rg)
        mDateTv = requireView().findViewById(R.id.fragment_fill_form_student_date_tv)
        mClassTv = requireView().findViewById(R.id.fragment_fill_form_student_class_tv)
        mTopRv = requireView().findViewById(R.id.fragment_fill_form_student_top_rv)
        mNumberRv = requireView().findViewById(R.id.fragment_fill_form_student_number_rv)
        mRv = requireView().findViewById(R.id.fragment_fill_form_rv)
        mTopMoreIv = requireView().findViewById(R.id.fragment_fill_form_student_top_more_iv)
        mNumberMoreIv = requireView().findViewById(R.id.fragment_fill_form_student_number_more_iv)
        mNumberLayout = requireView().findViewById(R.id.fragment_fill_form_student_number_layout)
        val lm = LinearLayoutManager(activity?.applicationContext)
        lm.orientation = LinearLayoutManager.HORIZONTAL
        mTopRv?.layoutManager = lm
        // Each tab shows its questionnaire title and is checked only when its adapter position
        // equals mSelectedPos.
        mTopAdapter = object :
            MyBaseRecyclerAdapter<QuestionnaireListJsonReturnValue>(R.layout.item_tab, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: QuestionnaireListJsonReturnValue?) {
                helper.setText(R.id.item_tab_tv, item?.questionnaireTitle)
                        .setChecked(R.id.item_tab_tv, mSelectedPos == helper.adapterPosition)
            }
        }
        // Tapping the current tab does nothing. Otherwise both the old and new positions are
        // rebound so only one stays checked, and the first page for the new tab loads. For
        // example, tapping tab 2 while tab 0 is selected rebinds 0 and 2 and then calls loadList
        // with page 0.
        mTopAdapter?.setOnItemClickListener { adapter, _, position ->
            if (mSelectedPos != position) {
                adapter.notifyItemChanged(mSelectedPos)
                mSelectedPos = position
                adapter.notifyItemChanged(mSelectedPos)
                page = 0
                loadList()
            }
        }

        mTopRv?.adapter = mTopAdapter
        val lm2 = LinearLayoutManager(activity)
        lm2.orientation = LinearLayoutManager.HORIZONTAL
        mNumberRv?.layoutManager = lm2

        // When scrolling stops, the more-arrow hides if the last tab is fully visible and shows
        // otherwise.
        mTopRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (lm.findLastCompletelyVisibleItemPosition() == mTopAdapter!!.itemCount - 1) {
                        mTopMoreIv?.visibility = View.GONE
                    } else {
                        mTopMoreIv?.visibility = View.VISIBLE
                    }
                }
            }
        })

        mFilledAdapter = FilledStudentAdapter(dataList)
        mRv?.adapter = mFilledAdapter

        // Only rows with a writeQuestionnaireId open the report. The selected tab's own object is
        // updated with that id and the user name, then sent along with the current date and
        // status.
        mFilledAdapter?.setOnItemClickListener { adapter, _, position ->
            val returnValue = adapter?.getItem(position) as StudentQuestionnaireListReturnValue?
            val writeQuestionnaireId = returnValue?.writeQuestionnaireId
            if (writeQuestionnaireId != null) {
                val pQuestionnaireListJsonReturnValue = mTopAdapter?.getItem(mSelectedPos)
                pQuestionnaireListJsonReturnValue?.writeQuestionnaireId =writeQuestionnaireId
                pQuestionnaireListJsonReturnValue?.writeName=userName
                NewPersonalReportActivity.intoIntent(context, pQuestionnaireListJsonReturnValue,writeDate,writeStatus)
            }
        }
        // Defaults to today as yyyy-MM-dd, the same ten-character form that the date picker
        // callback keeps.
        writeDate = DateTimeUtil.formatDateTime(Date(), "yyyy-MM-dd")
        mDateTv?.text = writeDate
        mNumberLayout?.visibility=View.GONE

        // Either radio button updates writeStatus and reloads page 0 of the current tab; the
        // questionnaire tabs are not fetched again here.
        mRg?.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.fragment_fill_form_student_filled_rb -> writeStatus = "1"
                R.id.fragment_fill_form_student_unfill_rb -> writeStatus = "0"
            }
            page = 0
            loadList()
        }

        // The first load only fetches the tabs; the record list follows from
        // findQuestionnaireSuccess.
        startRefresh(true)
    }



    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        ToastUtil.showShort(context?.applicationContext,errorMsg)
    }






    /**
     * 已填 未填 列表
     */
    override fun findNotWriteRecordListSuccess(fromJson: StudentQuestionnaireListJson?, writeReportType:String, page: Int) {
        // The page argument is the page reported back by the presenter, not the field. Page 0 sets
        // the report type and replaces all rows, and later pages append. A null or empty page
        // turns load-more off until a refresh turns it back on.
        hideDiaLogView()
        if (page == 0) {
            mFilledAdapter?.setWriteReportType(writeReportType)
            mFilledAdapter?.setNewData(fromJson?.returnValue)
        } else {
            fromJson?.returnValue?.let { mFilledAdapter?.addData(it) }
        }
        mPullRefreshLayout?.loadMoreComplete()
        mPullRefreshLayout?.refreshComplete()
        if (fromJson?.returnValue.isNullOrEmpty()) {
            mPullRefreshLayout?.setLoadMoreEnable(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_fill_form_student
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getRecyerViewID(): Int {
        return 2131298353
    }



    override fun setListener() {
        // The picker is built on the first tap and reused after that.
        mDateTv?.setOnClickListener {
            if (datePopWindow == null) {
                initDayPopWindow()
            }
            datePopWindow?.showAtCenter(mDateTv, rootView)
        }
        mClassTv?.setOnClickListener {
            // The chosen class comes back through onActivityResult under SchoolRequestCode.
            SchoolBranchView.startFromFragment(this, SchoolRequestCode, 0,schoolId)
        }

        // Pull-down turns load-more back on and reloads page 0; pull-up asks for the next page.
        // Both reload only the record list, not the tabs.
        mPullRefreshLayout?.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override // 下拉刷新
            fun onRefresh() {
                super.onRefresh()
                mPullRefreshLayout?.setLoadMoreEnable(true)
                page = 0
                loadList()
            }

            override // 上拉加载更多数据
            fun onLoading() {
                super.onLoading()
                page++
                loadList()
            }
        })


    }


    override fun mPresenterCreate(): YiQingStudentFragmentPresenter {
        // Builds the Dagger component from the application's component and injects this fragment,
        // which fills mPresenter; the injection must happen before mPresenter is returned.
        val mAppComponent = (context?.application as MyApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(mAppComponent).build().inject(this)
        return mPresenter
    }

    private fun initDayPopWindow() {
        val outRect = Rect()
        mDateTv?.getGlobalVisibleRect(outRect)
        // Space below the date text: screen height minus the view's bottom on screen. For example,
        // a 1920 px screen with the bottom at 400 gives 1520; this falls back to 0 when
        // unavailable.
        val dis = mDateTv?.resources?.displayMetrics?.heightPixels?.minus(outRect.bottom)
        datePopWindow = DatePopWindow(context, dis ?: 0,
                "2010-01-01 00:00",
                DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { inputDate ->
            writeDate = inputDate.substring(0, 10)
            mDateTv?.text = writeDate
            startRefresh(true)
        }
        datePopWindow?.showSpecificTime(false)
        datePopWindow?.setIsLoop(false)
    }




    /**
     * Turns load-more back on and asks for the questionnaires for the user, type, status and date;
     * the record list reloads when that answer arrives.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPullRefreshLayout?.setLoadMoreEnable(true)
        mPresenter.findQuestionnaireList(mobileId, mType,writeStatus,writeDate)
    }

    /**
     * 查询问卷列表成功
     * 刷新问卷列表
     * @param json
     */
    override fun findQuestionnaireSuccess(json:QuestionnaireListJson?) {
        hideDiaLogView()
        // Keeps the selection in range of the new tabs. For example, with mSelectedPos 3 and two
        // tabs returned, it falls back to 0; a null list counts as size 0.
        if (mSelectedPos >= (json?.returnValue?.size ?: 0)) {
            mSelectedPos = 0
        }
        mTopAdapter?.setNewData(json?.returnValue)
        // Records are requested only when at least one tab exists.
        if(mTopAdapter?.itemCount?:0 >0){
            page = 0
            loadList()
        }

    }
     fun loadList(){
         // questionnaireId is null when there is no tab at mSelectedPos.
         val pQuestionnaireListJsonReturnValue=mTopAdapter?.getItem(mSelectedPos)
         val questionnaireId = pQuestionnaireListJsonReturnValue?.questionnaireId
        mPresenter.writeZeroReport(questionnaireId,writeDate,classId,gradeId,roleType,writeStatus,page)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with this request code and non-null data updates the class.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SchoolRequestCode) {
                if (data != null) {
                    val branchClassReturnValue: PClassMoreReturnValue? = data.getParcelableExtra("resultBranchClass")
                    updateClass(branchClassReturnValue)
                }
            }
        }
    }

    fun updateClass(branchClassReturnValue: PClassMoreReturnValue?) {
        // A null result clears both classId and gradeId; either way the tabs and records are
        // fetched again.
        classId=branchClassReturnValue?.classId?.toString()
       mClassTv?.text = branchClassReturnValue?.className
        gradeId=branchClassReturnValue?.gradeId?.toString()
        startRefresh(true)

    }

    /**
     * Factory that creates the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): StudentFragment = StudentFragment()
    }

}
