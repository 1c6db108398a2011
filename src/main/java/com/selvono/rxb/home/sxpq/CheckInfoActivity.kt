/*
 * Shows sign-in and alarm statistics for a school's classes or students, filtered by time range,
 * industry, company, grade or class, area and a status tab. Every filter change goes through
 * startRefresh, which resets paging and asks the presenter for both the header counts and the
 * first list page. The presenter answers through loadHeadSuccess, loadListSuccess, loadError,
 * loadGradeSuccess or loadGradeError. The page counter is shared by startRefresh, onLoadMore and
 * loadError. Each loaded row is stamped with the status code of its request, so binding and click
 * routing follow that code. initData must settle a grade or class before the first refresh.
 */
package com.selvono.rxb.home.sxpq

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.home.sxpq.student.activity.AllCategoryActivity
import com.selvono.rxb.home.sxpq.teacher.CompanyFilterActivity
import com.selvono.rxb.home.sxpq.teacher.StudentWarnDetailActivity
import com.selvono.rxb.home.sxpq.view.CityPopWindow
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_check_info.*
import java.util.Date
import java.util.Locale
import java.util.Vector
import javax.inject.Inject

/**
 * Acts as its own MVP view: the injected presenter calls back into the overrides below, and every
 * callback updates the same swipe layout, header views and list.
 */
class CheckInfoActivity : BaseMVPActivity<IViewInterface.ICheckInfoActivityView, CheckInfoActivityPresenter>(),
    IViewInterface.ICheckInfoActivityView {
    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * School of the logged-in user, read once in initData and sent with every header, list and
     * grade request.
     */
    private var schoolId: String? = null
    @Inject
    lateinit var mPresenter: CheckInfoActivityPresenter;
    private var gradeId: String?=null
    private var classId:String?=null
    /**
     * Status code sent with list requests and set from the selected tab; the default "0" matches
     * the first tab, because tab setup itself triggers no refresh.
     */
    private var mDataSatus = "0"
    /**
     * Zero-based list page; reset by startRefresh, raised by onLoadMore and rolled back by
     * loadError.
     */
    private var mDataPage = 0
    /**
     * Backing list handed to the adapter, so it is cleared or extended in place rather than
     * replaced.
     */
    private val mSchoolDatas = Vector<TClassSignListVo>()


    private var beginTime: String? = null
    private var endTime: String? = null
    /**
     * Must differ from AllCategoryActivity.REQUEST_CODE and schoolBranchRequestCode, since
     * onActivityResult tells the three results apart by code alone.
     */
    private val COMPANY_FILTER_REQUEST_CODE = 5
    private var schoolAdapter: MyBaseRecyclerAdapter<TClassSignListVo>? = null

    /**
     * Area filter set only by the city popup's confirm callback.
     */
    var address: String? = null

    private var categoryId: String? = null

    private var companyId: String? = null


    private var durationPopWindow: DateDurationPopWindow? = null

    var mCityPopWindow: CityPopWindow? = null

    /**
     * Page 0 replaces the rows and later pages append. For example, a first page of 10 rows
     * followed by an empty page 1 leaves 10 rows and calls loadMoreEnd, which stops further
     * paging.
     */
    override fun loadListSuccess(homeBannerModule: TClassSignList?, dataStatus: String?, page: Int) {

        swipe_refresh.isRefreshing = false;
        showContentView(null)
        if (page == 0) {
            mSchoolDatas.clear()
        }
        // Each row keeps the status of the request that produced it, so rows already shown keep
        // their own layout and click target.
        homeBannerModule?.returnValue?.listVo?.forEach {
            it.mDataSatus = dataStatus
        }
        homeBannerModule?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }
        if (homeBannerModule?.returnValue?.listVo.isNullOrEmpty()) schoolAdapter?.loadMoreEnd()
        else schoolAdapter?.loadMoreComplete()
        schoolAdapter?.notifyDataSetChanged()

    }

    /**
     * Undoes onLoadMore's increment so the next scroll asks for the same page again. If page 2
     * fails, mDataPage drops back to 1, and the next onLoadMore requests 2 again; on page 0 it
     * stays 0.
     */
    override fun loadError(errorMsg: String) {
        swipe_refresh.isRefreshing = false;
        if (mDataPage > 0) mDataPage -= 1
        schoolAdapter?.loadMoreFail()
        showContentView(null);
        showMessage(errorMsg)
    }

    /**
     * Dagger fills the lateinit mPresenter as a side effect of inject, so this must run before
     * anything touches mPresenter.
     */
    override fun mPresenterCreate(): CheckInfoActivityPresenter {
        val build = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(build).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        swipe_refresh.setOnRefreshListener { startRefresh(true) }
        imageBack.setOnClickListener { finish() }
        // The date popup is built on first click only, so its upper bound is the endTime held at
        // that moment.
        tv_time.setOnClickListener {
            if (durationPopWindow == null) {
                initDurationPopWindow()
            }
            durationPopWindow?.showMinute(true)
            durationPopWindow?.showAtCenter(tv_time, rootView)
        }
        tv_industry_selection.setOnClickListener {
            Router.newIntent(context)
                    .to(AllCategoryActivity::class.java)
                    .requestCode(AllCategoryActivity.REQUEST_CODE)
                    .launch()
        }
        tv_company_filter.setOnClickListener {
            Router.newIntent(context)
                    .to(CompanyFilterActivity::class.java)
                    .requestCode(COMPANY_FILTER_REQUEST_CODE)
                    .launch()
        }
        text_grade.setOnClickListener {
            SchoolBranchView.startFromActivity(this, PresidentPriorityFragment.schoolBranchRequestCode, 1, schoolId)
        }

        // The popup is built once, and its height is measured from the selector's position at the
        // first click.
        tv_area_selection.setOnClickListener {
            if (mCityPopWindow == null) {
                val rect = Rect()
                tv_area_selection.getGlobalVisibleRect(rect);
                // space left below the area selector, used as the popup height
                val height = tv_area_selection.resources.displayMetrics.heightPixels - rect.bottom;
                mCityPopWindow = CityPopWindow(context, height,
                object : CityPopWindow.ConfimListener {
                    // The first argument becomes the area filter and the second only the label,
                    // then the list reloads from page 0.
                    override fun confim(province: String?, salary: String?) {
                        this@CheckInfoActivity.address = province;
                        tv_area_selection.text = salary
                        mCityPopWindow!!.dismiss()
                        startRefresh(true)
                    }
                })
            }
            mCityPopWindow?.showAsDropDown(tv_area_selection)
        }
    }

    /**
     * Picking a range stores both ends, shows them as "begin~end" and reloads from page 0.
     */
    private fun initDurationPopWindow() {
        durationPopWindow = DateDurationPopWindow(context, "2018-10-10 01:00:00", "$endTime 01:00:00") { beginTime, endTime ->
            this.beginTime = beginTime
            this.endTime = endTime
            tv_time.text = "$beginTime~$endTime"
            startRefresh(true)
        }
        durationPopWindow?.setIsLoop(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_info
    }

    /**
     * Both ends of the range start as today in SIMPLE_DAY_FORMAT, so the first load covers a
     * single day.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        beginTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        endTime = beginTime
        tv_time.text = "$beginTime~$endTime"
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId

        // Only the first teacher class is used; when it is absent, the first refresh waits for
        // loadGradeSuccess.
        val teacherSclassVos = SharePareUtil.getUserInfo(applicationContext)?.teacherSclassVos?.getOrNull(0)

        initIconRecycle()
        initTabLayout()
        tv_student_count_detail.text =""
        if (teacherSclassVos!=null){
            gradeId=teacherSclassVos.gradeId
            classId=teacherSclassVos.classId.toString()
            tv_class_name.setText(teacherSclassVos.className?:"全部数据")
            startRefresh(true)
        }else{
            mPresenter.loadGradeData(schoolId)
        }

    }

    /**
     * Tabs are matched by their label text, not their position, so renaming a label without
     * changing its branch leaves mDataSatus unchanged. The mapping is "0", "1", "2", "4", "3" in
     * tab order.
     */
    private fun initTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText("签到"))
        tabLayout.addTab(tabLayout.newTab().setText("未实习"))
        tabLayout.addTab(tabLayout.newTab().setText("位置警报"))
        tabLayout.addTab(tabLayout.newTab().setText("企业警报"))
        tabLayout.addTab(tabLayout.newTab().setText("学生警报"))
        // Reselecting a tab does nothing; only a change of tab resets paging and reloads.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                val text = p0?.text
                if (text == "签到"){
                    mDataSatus="0"
                }else if (text == "未实习"){
                    mDataSatus="1"
                }else if (text == "位置警报"){
                    mDataSatus="2"
                }else if (text == "企业警报"){
                    mDataSatus="4"
                }else if (text == "学生警报"){
                    mDataSatus="3"
                }
                startRefresh(true)
            }
        })

    }

    /**
     * Fills the header from one response; the counts are not paged and reload on every
     * startRefresh.
     */
    override fun loadHeadSuccess(fromJson: StudentSignRateJson?) {
        val returnValue = fromJson?.returnValue
        tv_checked_count.text = returnValue?.hasSignNum?.toString()
        tv_position_alarm.text = "位置警报${returnValue?.locationWarnNum}人"
        tv_none_count.text = returnValue?.noSignNum?.toString()
        tv_student_count.text = "实习${returnValue?.workNum}人|免实习${returnValue?.applyNoWorkNum}人|未实习${returnValue?.noWorkNum}人"
        tv_company_alarm.text = "企业警报${returnValue?.companyWarnNum}人"
        // signRate is a ratio scaled to a percentage with one decimal in the default locale, so
        // 0.8567 shows as "85.7%".
        tv_check_percentage.text = "${String.format(Locale.getDefault(), "%.1f", returnValue?.signRate?.times(100))}%"
        tv_student_alarm.text = "学生警报${returnValue?.studentWarnNum}人"
    }

    /**
     * Takes the first grade and clears classId so the whole grade is queried; an empty list leaves
     * gradeId null and shows the fallback label.
     */
    override fun loadGradeSuccess(fromJson: GradeBean?) {
        val returnValue = fromJson?.returnValue
        val gradeBean = returnValue?.getOrNull(0)
        gradeId=gradeBean?.gradeId
        classId=null
        tv_class_name.text =gradeBean?.gradeName ?:"全部数据"
        startRefresh(true)

    }

    /**
     * Shares loadError's handling, including the page rollback and the message.
     */
    override fun loadGradeError(message: String?) {
        loadError(message ?: "")
    }

    /**
     * All status codes bind the same item layout and differ only in which texts they fill. setGone
     * with false hides the location line for "0", "1" and "2"; "3" and "4" show student name, job
     * and location.
     */
    private fun initIconRecycle() {
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter = object : MyBaseRecyclerAdapter<TClassSignListVo>(R.layout.item_p_class_sign_message, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: TClassSignListVo) {
                when (iconBean.mDataSatus) {
                    "0" -> {
                        holder.setText(R.id.tv_class_name, iconBean.className.toString())
                        holder.setText(R.id.tv_first_count, "已签到" + iconBean.hasSignNum + "人/次")
                        holder.setText(R.id.tv_second_count, "未签到" + iconBean.noSignNum + "人/次")
                        holder.setText(R.id.tv_third_count, "")
                        holder.setGone(R.id.tv_log_location, false)
                        holder.setText(R.id.tv_detail, "查看详情")
                    }
                    "1" -> {
                        holder.setText(R.id.tv_class_name, iconBean.className.toString())
                        holder.setText(R.id.tv_first_count, "未实习" + iconBean.noWorkNum + "人")
                        holder.setText(R.id.tv_second_count, "")
                        holder.setText(R.id.tv_detail, "查看详情")
                        holder.setGone(R.id.tv_log_location, false)
                    }
                    "2" -> {
                        holder.setText(R.id.tv_class_name, iconBean.className.toString())
                        holder.setText(R.id.tv_first_count, "位置警报" + iconBean.locationWarnNum + "人/次")
                        holder.setText(R.id.tv_second_count, "")
                        holder.setText(R.id.tv_third_count, "")
                        holder.setText(R.id.tv_four_count, "")
                        holder.setGone(R.id.tv_log_location, false)
                        // The city is used when present; otherwise positionArea is concatenated
                        // onto an empty string.
                        holder.setText(R.id.tv_log_location, iconBean.positionCity ?: ("" + iconBean.positionArea))
                        holder.setText(R.id.tv_detail, "查看详情")
                    }
                    "3" -> {
                        holder.setText(R.id.tv_class_name, iconBean.studentName.toString())
                        holder.setText(R.id.tv_first_count, iconBean.jobName + " ")
                        holder.setText(R.id.tv_second_count, "")
                        holder.setText(R.id.tv_third_count, "")
                        holder.setText(R.id.tv_four_count, "")
                        holder.setGone(R.id.tv_log_location, true)
                        holder.setText(R.id.tv_log_location, iconBean.positionCity ?: ("" + iconBean.positionArea))

                    }
                    "4" -> {
                        holder.setText(R.id.tv_class_name, iconBean.studentName.toString())
                        holder.setText(R.id.tv_first_count, iconBean.jobName + " ")
                        holder.setText(R.id.tv_second_count, "")
                        holder.setText(R.id.tv_third_count, "")
                        holder.setText(R.id.tv_four_count, "")
                        holder.setGone(R.id.tv_log_location, true)
                        holder.setText(R.id.tv_log_location, iconBean.positionCity ?: ("" + iconBean.positionArea))

                    }


                }


            }
        }

        mRecyclerView.adapter = schoolAdapter;
        // Routes by the clicked row's stored status, not the current tab, so older rows open the
        // screen that matches their data.
        schoolAdapter?.setOnItemClickListener { adapter, view, position ->

            val tClassSignListVo = mSchoolDatas.getOrNull(position)
            when (tClassSignListVo?.mDataSatus) {
                "0" -> {//班级签到统计详情
                    Router.newIntent(context)
                            .to(TStudentSignMessageActivity::class.java)
                            .putString("classId",tClassSignListVo?.classId?.toString())
                            .putString("gradeId",gradeId)
                            .putString("className",tClassSignListVo?.className)

                            .launch()

                }
                "1" -> {//未实习列表
                    // Codes "1" and "2" open the same activity and differ only in the extra key
                    // that carries the row.
                    Router.newIntent(context)
                            .to(PNoworkActivity::class.java)
                            .putParcelable("dataBean", tClassSignListVo)
                            .launch()
                }
                "2" -> {//进入到位置信息列表
                    Router.newIntent(context)
                            .to(PNoworkActivity::class.java)
                            .putParcelable("bean", tClassSignListVo)
                            .launch()
                }
                "3" -> {//位置日志
                    Router.newIntent(context)
                            .to(TSSignLogActivity::class.java)
                            .putParcelable("bean", tClassSignListVo)
                            .launch()
                }
                "4","5" -> {//跳入学生警报信息
                    Router.newIntent(context)
                            .to(StudentWarnDetailActivity::class.java)
                            .putParcelable("bean", tClassSignListVo)
                            .putString("dataType", tClassSignListVo?.mDataSatus)

                            .launch()
                }


            }


        }
        // Reaching the end of the list calls onLoadMore, which requests the next page with the
        // current filters.
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() }, mRecyclerView);
        mRecyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }


    /**
     * Both requests take the same snapshot of every filter, so the header and the first list page
     * always match.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadHeadData(companyId, categoryId, classId, gradeId, schoolId, beginTime, endTime)
        mPresenter.loadListData(schoolId, companyId, categoryId, classId, gradeId, address, beginTime, endTime, mDataSatus, mDataPage, "api/studentSign/masterDepartmentDetailList")

    }


    /**
     * The page is raised before the request is sent; a failure is undone in loadError.
     */
    fun onLoadMore() {
        mDataPage += 1;
        mPresenter.loadListData(schoolId, companyId, categoryId, classId, gradeId, address, beginTime, endTime, mDataSatus, mDataPage, "api/studentSign/masterDepartmentDetailList")
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This request code matches the industry selection launch. It and COMPANY_FILTER_REQUEST_CODE
        // must stay distinct from each other and from schoolBranchRequestCode.
        if (requestCode == AllCategoryActivity.REQUEST_CODE) {
            // When no data comes back, the label and categoryId both become null, which clears the
            // industry filter.
            tv_industry_selection.text = data?.getStringExtra("categoryName")
            categoryId = data?.getStringExtra("categoryId")
            startRefresh(true)
        } else if (requestCode == COMPANY_FILTER_REQUEST_CODE) {
            // The picker's 全部公司 has no id (0), which clears the company filter. Without a reply
            // the filter stays, while the label is still overwritten.
            val intExtra = data?.getIntExtra("companyId", -1)
            if (intExtra != null) {
                companyId = if (intExtra > 0) intExtra.toString() else null
            }
            tv_company_filter.text = data?.getStringExtra("companyName")
            startRefresh(true)
        } else if (requestCode == PresidentPriorityFragment.schoolBranchRequestCode) {
            // The branch picker returns either a specific class as a parcelable or a whole grade
            // as a "gradeId" string. If neither is present, the filters stay as they were, but the
            // list still reloads.
            val parcelableExtra = data?.getParcelableExtra<PClassMoreReturnValue>("resultBranchClass")
            if (parcelableExtra != null) {
                classId = parcelableExtra.classId.toString()
                gradeId = parcelableExtra.gradeId
                tv_class_name.text = parcelableExtra.className.toString()
            } else {
                val key = data?.getStringExtra("gradeId");
                if (!TextUtils.isEmpty(key)) {
                    gradeId = key;
                    classId = null;
                    val name = data?.getStringExtra("gradeName")
                    tv_class_name.text = name.toString();
                }
            }
            startRefresh(true)
        }
    }


}
