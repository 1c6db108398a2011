/*
 * Shows overall report submission totals and a paged list of per-class submitted and unsubmitted
 * counts, filtered by a period and optionally by a grade or class. initData picks a default period
 * for today based on the dataType argument, reads the school from stored user info, builds the
 * list and asks the injected presenter for page 0. The period pickers and the branch picker result
 * each update the query fields and call startRefresh again, and the adapter's load-more callback
 * asks for the next page. The presenter answers through loadListSuccess or loadError, which change
 * mSchoolDatas, the list the adapter shares.
 */
package com.selvono.rxb.home.sxpq

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.home.sxpq.teacher.ReportStatisticsActivity
import com.selvono.rxb.home.sxpq.teacher.presenters.PReportJson
import com.selvono.rxb.home.sxpq.teacher.presenters.PReportJsonVo
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.WeekPicker.WeekPickerDialog
import com.selvono.rxb.view.WeekPicker.entity.DateUtil
import com.selvono.rxb.view.WeekPicker.entity.Week
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the view for PReportStatisticsFragmentPresenter, which reports back through
 * loadListSuccess and loadError.
 */
class PReportStatisticsFragment :
    BaseMVPFragment<IViewInterface.PReportStatisticsFragmentView?, PReportStatisticsFragmentPresenter?>(),
    IViewInterface.PReportStatisticsFragmentView {
    /**
     * Built on the first tvTime tap and then reused, so the picker keeps its state between
     * openings.
     */
    private var datePopWindow: DatePopWindow? = null
    private var monthPopWindow: DatePopWindow? = null

    /**
     * "0" means a day, "1" a week and "2" a month. initData replaces it with the argument, and if
     * that is missing no when branch matches, so tvTime taps do nothing.
     */
    private var dataType: String? = "0"
    /**
     * This field and the five below it are passed to loadListData in this order on every request.
     */
    private var beginTime: String? = null
    private var endTime: String? = ""
    private var mobileId: String? = null
    private var schoolId: String? = ""
    private var classId: String? = null
    private var gradeId: String? = null
    private var schoolAdapter: MyBaseRecyclerAdapter<PReportJsonVo>? = null

    /**
     * Sent as the "status" extra when a row is opened, and it holds "0" throughout this code.
     */
    private var mDataSatus = "0"
    /**
     * The adapter gets this same list instance, so every clear or addAll here shows up after
     * notifyDataSetChanged.
     */
    private val mSchoolDatas: MutableList<PReportJsonVo> = arrayListOf()
    /**
     * Index of the last page requested, where 0 is the first page.
     */
    private var mDataPage = 0

    @Inject
    lateinit var mPresenter: PReportStatisticsFragmentPresenter

    /**
     * Injection must run before mPresenter is returned, because reading the lateinit field earlier
     * throws.
     */
    override fun mPresenterCreate(): PReportStatisticsFragmentPresenter? {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }



    override fun setListener() {
        requireView().findViewById<View>(R.id.tvTime).setOnClickListener {
            // Opens the picker that matches dataType and creates it lazily on the first tap.
            when (dataType) {
                "0" -> {
                    if (datePopWindow == null) {
                        initDayPopWindow()
                    }
                    datePopWindow?.showAtCenter(requireView().findViewById(R.id.tvTime), rootView)
                }
                "1" -> {
                    if (durationPopWindow == null) {
                        initDurationPopWindow()
                    }
                    durationPopWindow?.show()
                }
                "2" -> {
                    if (monthPopWindow == null) {
                        initMonthPopWindow()
                    }
                    monthPopWindow?.showAtCenter(requireView().findViewById(R.id.tvTime), rootView)
                }
            }
        }



        // The chosen grade or class comes back in onActivityResult under the same request code.
        requireView().findViewById<View>(R.id.tvClassLabel).setOnClickListener {
            SchoolBranchView.startFromFragment(this@PReportStatisticsFragment, PresidentPriorityFragment.schoolBranchRequestCode, 1, schoolId)
        }


    }

    private var durationPopWindow: WeekPickerDialog? = null
    private fun initDurationPopWindow() {


        // The week picker opens on the current week. A null week only resets the label to the
        // placeholder and leaves the old range and list in place.
        durationPopWindow = WeekPickerDialog(context, Calendar.getInstance(), object : WeekPickerDialog.OnWeekSelectListener {
            override fun onWeekSelect(week: Week?) {
                if (week == null) {
                    requireView().findViewById<TextView>(R.id.tvTime).text="请选择"
                } else {
                    requireView().findViewById<TextView>(R.id.tvTime).text = week.selectWeekBeginAndEnd
                    // Replaces slashes with dashes so the picked range uses dashes, then adds the
                    // year of each end in front.
                    beginTime = week.beginYear.toString() + "-" + week.weekBegin?.replace("/", "-")
                    endTime = week.endYear.toString() + "-" + week.weekEnd?.replace("/", "-")
                    startRefresh(true)
                }
            }

        })

    }

    private fun initDayPopWindow() {
        val mTempRect = Rect()
        requireView().findViewById<View>(R.id.tvTime).getGlobalVisibleRect(mTempRect)
        // Height of the area below tvTime. For example, a 1920 px screen with tvTime's visible
        // bottom at 400 gives 1520 px.
        val mHeight = requireView().findViewById<View>(R.id.tvTime).resources.displayMetrics.heightPixels - mTempRect.bottom
        // Dates can be picked from the fixed start up to now, which is formatted with
        // SIMPLE_DATE_FORMAT because the picker parses bounds and results in that form.
        datePopWindow = DatePopWindow(context, mHeight, "2010-01-01 00:00",
            DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { result ->
            requireView().findViewById<TextView>(R.id.tvTime).text = result
            // Turns the picker's full date-time text into the day-only form that initData uses for
            // beginTime.
            beginTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(result))
            startRefresh(true)

        }
        datePopWindow!!.showSpecificTime(false)
        datePopWindow!!.setIsLoop(false)
    }

    private fun initMonthPopWindow() {
        val mTempRect = Rect()
        requireView().findViewById<View>(R.id.tvTime).getGlobalVisibleRect(mTempRect)
        val mHeight = requireView().findViewById<View>(R.id.tvTime).resources.displayMetrics.heightPixels - mTempRect.bottom
        // Works like the day picker, but keeps only the month form of the result and shows that
        // same text.
        monthPopWindow = DatePopWindow(context, mHeight, "2010-01-01 00:00",
            DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { result ->
            try {
                // A ParseException is caught here, and then beginTime, the label and the list stay
                // as they were.
                beginTime = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(result))
                requireView().findViewById<TextView>(R.id.tvTime).text = beginTime
                startRefresh(true)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        monthPopWindow!!.showMinute(false)
        monthPopWindow!!.setIsLoop(false)
    }


    override fun initData(savedInstanceState: Bundle?) {
        // The key matches the one getInstance writes.
        dataType=(arguments?.getString("dataType"))
        val calendar = Calendar.getInstance()

        when(dataType){
            "0"->{
                beginTime=DateFormatUtil.SIMPLE_DAY_FORMAT.format(calendar.time)
                requireView().findViewById<TextView>(R.id.tvTime).text = beginTime
                // Limits the label to 10 characters, the length of a day string.
                requireView().findViewById<TextView>(R.id.tvTime).filters= arrayOf(InputFilter.LengthFilter( 10))
            }
            "1"->{
                // Week mode starts with the current week. Both ends use slashes and are shown
                // joined by "~".
                endTime = java.text.SimpleDateFormat("yyyy/MM/dd").format(DateUtil.getLastDayOfWeek(calendar.time))
                beginTime = java.text.SimpleDateFormat("yyyy/MM/dd").format(DateUtil.getFirstDayOfWeek(calendar.time))
                requireView().findViewById<TextView>(R.id.tvTime).text = "$beginTime~$endTime"
            }
            "2"->{
                // Limits the label to 7 characters, the length of a month string.
                requireView().findViewById<TextView>(R.id.tvTime).filters= arrayOf(InputFilter.LengthFilter( 7))
                beginTime = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(calendar.time)
                requireView().findViewById<TextView>(R.id.tvTime).text = beginTime
            }
        }

        mobileId =
            SharePareUtil.getUserInfo(context?.applicationContext)?.mobileId?.toString()
        // Becomes null when no user info or no schoolId is stored.
        schoolId = SharePareUtil.getUserInfo(context?.applicationContext)?.schoolId?.toString()
        // The adapter must exist before the first response, or loadListSuccess would find
        // schoolAdapter null and the rows would not appear.
        initIconRecycle()
        startRefresh(true)
    }



    /**
     * After a failed load-more the page counter steps back, so the next onLoadMore asks for the
     * same page again. For example, if page 2 fails the counter drops to 1 and the retry asks for
     * 2. A failure on page 0 leaves the counter alone.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        ToToast(errorMsg)
    }

    /**
     * Page 0 clears the old rows and sets the three totals, showing "0" when a total is missing.
     * Later pages only append rows.
     */
    override fun loadListSuccess(fromJson: PReportJson?, page: Int) {
        showContentView(null)
        if (page == 0) {
            mSchoolDatas.clear()
            requireView().findViewById<TextView>(R.id.tvYiTiJiaoCount).text = (fromJson?.returnValue?.totalHasSubmitNum ?: "0").toString()
            requireView().findViewById<TextView>(R.id.tvWeiTiJiaoCount).text = (fromJson?.returnValue?.totalNoSubmitNum ?: "0").toString()
            requireView().findViewById<TextView>(R.id.tvWeiShenPiCount).text = (fromJson?.returnValue?.totalNoCheckNum ?: "0").toString()

        }
        fromJson?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }
        // A missing or empty page marks loading as finished, so the adapter stops calling
        // onLoadMore until the next refresh.
        if (fromJson?.returnValue?.listVo == null || fromJson.returnValue?.listVo?.isEmpty() == true) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    private fun initIconRecycle() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context!!.applicationContext)
        // Binds each row to its class name and the submitted and unsubmitted counts, each placed
        // after a fixed label.
        schoolAdapter = object : MyBaseRecyclerAdapter<PReportJsonVo>(R.layout.item_p_sx_report, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: PReportJsonVo) {
                holder.setText(R.id.tv_class_name,iconBean.className.toString())

                holder.setText(R.id.tv_tijiao, "已提交" + iconBean.hasSubmitNum)
                holder.setText(R.id.tv_weitijiao, "未提交" + iconBean.noSubmitNum)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = schoolAdapter
        // getOrNull passes a null bean when the position lies outside the list.
        schoolAdapter?.setOnItemClickListener { _, _, position: Int ->
            val data = mSchoolDatas.getOrNull(position)
            Router.newIntent(context).to(ReportStatisticsActivity::class.java)
                    .putString("status", mDataSatus).putParcelable("bean", data)
                    .launch()
        }
        // Calls onLoadMore when the list is scrolled to its end.
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() },requireView().findViewById(R.id.recyclerView))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL))

    }

    /**
     * Increments before the request so that loadError can undo it if the request fails.
     */
    fun onLoadMore() {
        mDataPage++
        mPresenter.loadListData(beginTime, endTime, classId, gradeId, schoolId, dataType, mDataPage)
    }

    /**
     * Resets to page 0 so that loadListSuccess replaces the rows and totals instead of appending
     * to them.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage=0
        mPresenter.loadListData(beginTime, endTime, classId, gradeId, schoolId, dataType, mDataPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_p_report_statics
    }

    override fun getPullRefreshLayoutID(): Int {
        return 2131298353
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }
    companion object {
        /**
         * Stores the mode code that initData reads, which should be "0", "1" or "2".
         */
        fun getInstance(dataType: String): PReportStatisticsFragment {
            val fragment = PReportStatisticsFragment()
            val bundle = Bundle()
            bundle.putString("dataType", dataType)
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful result of the branch picker started in setListener.
        if (resultCode == Activity.RESULT_OK && requestCode == PresidentPriorityFragment.schoolBranchRequestCode) {
            val pClassMoreReturnValue = data?.getParcelableExtra<PClassMoreReturnValue>("resultBranchClass")
            // A class result sets both classId and gradeId and shows the grade name followed by
            // the class name.
            if (pClassMoreReturnValue != null) {
                this.classId = pClassMoreReturnValue.classId.toString()
                gradeId = pClassMoreReturnValue.gradeId
                requireView().findViewById<TextView>(R.id.tvClass)
                        .text = pClassMoreReturnValue.gradeName + pClassMoreReturnValue.className
                startRefresh(true)
            } else {
                // A whole grade was picked instead of a single class
                val pGradeId = data?.getStringExtra("gradeId")
                // An empty or missing gradeId is ignored. Otherwise classId becomes "" so the
                // query covers the whole grade.
                if (!TextUtils.isEmpty(pGradeId)) {
                    gradeId = pGradeId
                    this.classId = ""
                    requireView().findViewById<TextView>(R.id.tvClass)?.text = data?.getStringExtra("gradeName")
                    startRefresh(true)
                }
            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()

    }


}
