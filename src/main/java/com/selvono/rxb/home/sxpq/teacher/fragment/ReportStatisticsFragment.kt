/*
 * Shows a teacher's report statistics for one class as a tabbed list: the pending-correction tab,
 * the corrected tab and, only when dataType is "0", a late-submission tab. Choosing a tab sets
 * mDataStatus and selectedTab, swaps the RecyclerView adapter, clears that tab's list, resets the
 * page and calls startRefresh. startRefresh asks the presenter for a paged report list or for a
 * date-filtered late-submission list. The presenter answers through loadSuccess or loadError.
 * loadSuccess tells the two replies apart by their bean type and appends the rows to the list the
 * matching adapter reads from.
 */
package com.selvono.rxb.home.sxpq.teacher.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.helper.DialogHelper
import com.selvono.rxb.home.report.StudentReportBuJiaoActivity
import com.selvono.rxb.home.sxpq.bean.BaseBean
import com.selvono.rxb.home.sxpq.bean.StudentReportJson
import com.selvono.rxb.home.sxpq.bean.StudentReportVo
import com.selvono.rxb.home.sxpq.bean.StudentUnsubmitData
import com.selvono.rxb.home.sxpq.bean.StudentUnsubmitJson
import com.selvono.rxb.home.sxpq.teacher.PReportStatisticsActivity
import com.selvono.rxb.home.sxpq.teacher.TSXReportDetailActivity
import com.selvono.rxb.home.sxpq.teacher.presenters.ReportStatisticsFragmentPresenter
import com.selvono.rxb.util.GlideUtils
import com.selvono.rxb.util.SharePareUtil

import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject

/**
 * The fragment is both the MVP view and the host of its presenter, so every result from the
 * presenter comes back into the shared fields declared below.
 */
class ReportStatisticsFragment :
    BaseMVPFragment<IViewInterface.ReportStatisticsFragmentIView, ReportStatisticsFragmentPresenter>(),
    IViewInterface.ReportStatisticsFragmentIView {


    /**
     * Filled by the Dagger injection in mPresenterCreate and unset before it runs, so reading it
     * any earlier throws.
     */
    @Inject
    lateinit var mPresenter: ReportStatisticsFragmentPresenter

    /**
     * Builds the Dagger component from the application's component and injects this fragment, then
     * returns the injected presenter. The inject call must come before the return, or the lateinit
     * read fails.
     */
    override fun mPresenterCreate(): ReportStatisticsFragmentPresenter {
        // The non-null assertion on context means this must run while the fragment is attached.
        DaggerDaggerCompcoent.builder().appCompcoent((context!!.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }


    /**
     * The three titles are both the visible tab texts and the keys of statusMutableMap. Tab logic
     * compares tab text against them, so renaming one changes both the label and the matching.
     */
    companion object {

        const val TITLE_REPORT_REVISED = "已批改"
        const val TITLE_REPORT_NOT_REVISED = "批改"
        const val TITLE_REPORT_ADDITION = "补交人员"
        /**
         * Packs dataType and classId into the arguments, which initData reads back. A null classId
         * makes initData fall back to the stored class id.
         */
        fun getInstance(dataType: String?, classId: String?): ReportStatisticsFragment {
            val fragment = ReportStatisticsFragment()
            val bundle = Bundle()
            bundle.putString("dataType", dataType)
            bundle.putString("classId", classId)
            bundle.putString("dataType", dataType)
            bundle.putString("classId", classId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The statistics link always opens PReportStatisticsActivity for the current classId,
     * whichever tab is selected.
     */
    override fun setListener() {
        requireView().findViewById<TextView>(R.id.typeCheck).setOnClickListener {
            Router.newIntent(context)
                .to(PReportStatisticsActivity::class.java)
                .putString("classId", classId)
                .launch()
        }
    }

    /**
     * Only set for users whose max power type is 3 or 4. Otherwise it stays null and is passed as
     * null in every presenter request.
     */
    private var mobileId: String? = null


    /**
     * Order matters: arguments and mobileId must be set before the tabs and adapters are built and
     * before the first startRefresh, which uses them in its request.
     */
    override fun initData(savedInstanceState: Bundle?) {
        dataType = arguments?.getString("dataType")
        // Arguments take priority. The value saved in SharePareUtil is used only when the argument
        // is absent.
        classId = arguments?.getString("classId") ?: SharePareUtil.getClassId(context?.applicationContext)
        requireView().findViewById<View>(R.id.title).visibility = View.GONE
        val maxPower = SharePareUtil.getMaxPower(context!!.applicationContext)
        maxPower?.apply {
            if (powerType == 3 || powerType == 4) {
                val userInfo = SharePareUtil.getUserInfo(context?.applicationContext)
                mobileId = userInfo?.mobileId?.toString()
            }
        }

        // Turns the typeCheck view into a plain coloured text link with no compound drawables.
        requireView().findViewById<TextView>(R.id.typeCheck).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.typeCheck).text = "查看统计报告 >>>"
        requireView().findViewById<TextView>(R.id.typeCheck).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        requireView().findViewById<TextView>(R.id.typeCheck)
            .setTextColor(ContextCompat.getColor(context!!.applicationContext, R.color.d_background))
        // Shows today's date on the date button before any picker choice, matching the date the
        // first late-submission request would use.
        requireView().findViewById<TextView>(R.id.btn_date_select).text = selectedDate
        initTabLayout()
        initIconRecycle()
        // The first tab is selected when it is added, before the listener exists, so no tab event
        // fires. This call makes the initial load, using the default mDataStatus "0" and page 0.
        startRefresh(true)
    }

    /**
     * Swaps the loading state for the content view so the screen does not stay on a spinner, then
     * shows the message as a toast.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        ToToast(errorMsg)

    }

    /**
     * Both adapters read the fragment's own lists directly. Refreshing the screen means changing
     * the list and then calling notifyDataSetChanged.
     */
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentReportVo>? = null
    private var unsubmitAdapter: MyBaseRecyclerAdapter<StudentUnsubmitData>? = null

    private fun initIconRecycle() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context!!.applicationContext)
        XLog.d(tag, "type = $dataType")
        // At this point selectedTab is still the placeholder tab with no text, so the date button
        // is hidden. It only appears when the late-submission tab is chosen.
        if (selectedTab?.text != TITLE_REPORT_ADDITION) {
            requireView().findViewById<TextView>(R.id.btn_date_select).visibility = View.GONE
        }
        // Report rows use the avatar half of item_t_report. A missing title shows "无", and a
        // missing score shows "待评" before the 分 suffix.
        schoolAdapter = object : MyBaseRecyclerAdapter<StudentReportVo>(R.layout.item_t_report, mSchoolDatas) {
            // The row count is tied to the backing list, which the fragment changes directly.
            override fun getItemCount(): Int {
                return mSchoolDatas.size
            }

            override fun convert(holder: BaseViewHolder, iconBean: StudentReportVo) {
                holder.setVisible(R.id.group_layout_without_avatar, false)
                holder.setVisible(R.id.group_layout_with_avatar, true)
                holder.setText(
                    com.quadanix.common.R.id.tv_content,
                    iconBean.reportTitle ?: "无"
                )
                holder.setText(R.id.tv_student, iconBean.studentName)
                holder.setText(R.id.tv_grade, "${iconBean.commentScore ?: "待评"}分")
                holder.setText(R.id.tv_time, iconBean.writeTimeStr)
                GlideUtils.loadAvatar(
                    context,
                    iconBean.headImageUrl,
                    holder.getView<ImageView>(com.quadanix.common.R.id.iv_photo)
                )
            }
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = schoolAdapter
        // Opens the report detail with the current tab's status and the tapped report. getOrNull
        // keeps an out-of-range position from throwing here.
        schoolAdapter?.setOnItemClickListener { _, _, i ->
            mSchoolDatas.getOrNull(i).let {
                Router.newIntent(context)
                    .to(TSXReportDetailActivity::class.java)
                    .putString("status", mDataStatus)
                    .putParcelable("bean", it)
                    .launch()
            }
        }
        // Paging is wired only on the report adapter. The late-submission list never triggers
        // onLoadMore.
        schoolAdapter?.setOnLoadMoreListener({
            onLoadMore()
        }, requireView().findViewById<RecyclerView>(R.id.recyclerView))
        // Late-submission rows reuse item_t_report but show the group without the avatar.
        unsubmitAdapter = object : MyBaseRecyclerAdapter<StudentUnsubmitData>(R.layout.item_t_report, mUnSubmitDatas) {
            override fun getItemCount(): Int {
                return mUnSubmitDatas.size
            }

            override fun convert(holder: BaseViewHolder, data: StudentUnsubmitData) {
                holder.setVisible(R.id.group_layout_without_avatar, true)
                holder.setVisible(R.id.group_layout_with_avatar, false)
                // Colours only the count. For a 10-character upTimeStr and hasSubmitNum 3, the
                // span runs from index 12, the space after 补交, to 15, covering " 3 ".
                val ss = SpannableString("${data.upTimeStr}补交 ${data.hasSubmitNum} 人")
                ss.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.d_background)),
                    data.upTimeStr.length + 2,
                    "${data.upTimeStr}补交 ${data.hasSubmitNum} ".length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.setText(R.id.item_report_detail, ss)
                // upStatus 0 means not yet approved, shown in white on the open background. Any
                // other value counts as approved and is shown grey on the done background.
                holder.setText(R.id.item_report_status, if (data.upStatus == 0) "未审批" else "已审批")
                holder.setTextColor(
                    R.id.item_report_status,
                    resources.getColor(if (data.upStatus == 0) R.color.white else R.color.Color_999999)
                )
                holder.setBackgroundRes(
                    R.id.item_report_status,
                    if (data.upStatus == 0) R.drawable.status_report_open else R.drawable.status_report_done
                )
            }
        }
        // Opens the late-submission detail, passing that row's date and the class in a nested
        // bundle under "to_detail_b".
        unsubmitAdapter?.setOnItemClickListener { _, _, i ->
            val bundle = Bundle()
            bundle.putString("date", mUnSubmitDatas[i].upTimeStr)
            bundle.putString("classId", classId)
            Router
                .newIntent(context)
                .to(StudentReportBuJiaoActivity::class.java)
                .putBundle("to_detail_b", bundle)
                .launch()
        }

        // Picking a date stores it, updates the button, empties the current rows and reloads. The
        // reload runs the date request only while the late-submission tab is selected.
        requireView().findViewById<TextView>(R.id.btn_date_select).setOnClickListener {
            DialogHelper(context)
                .showDatePicker {
                    selectedDate = it
                    requireView().findViewById<TextView>(R.id.btn_date_select).text = selectedDate
                    mUnSubmitDatas.clear()
                    startRefresh(true)
                }
        }

        // Added once per initIconRecycle call, and initData is the only caller here.
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL))

    }

    /**
     * 上拉加载更多
     */
    fun onLoadMore() {
        // Advances the page before requesting, so the first load-more after a reset asks for page
        // 1. Rows arrive through loadSuccess and are appended.
        mDataPage++
        mPresenter.loadData(
            mobileId,
            classId,
            mDataStatus,
            dataType,
            mDataPage
        )

    }


    /**
     * Turns tab text into the status string sent to the presenter and passed to the detail screen.
     * Text that is not a key gives null.
     */
    val statusMutableMap = mutableMapOf(
        TITLE_REPORT_NOT_REVISED to "0",
        TITLE_REPORT_REVISED to "1",
        TITLE_REPORT_ADDITION to "2"
    )

    /**
     * Formatted with the default locale when the fragment is created, as year-month-day. It only
     * changes when the date picker is used.
     */
    var selectedDate = SimpleDateFormat("yyyy-MM-dd").format(Date())

    /**
     * Starts as a detached tab with no text, so every "is late-submission tab" check is false
     * until a tab is actually selected.
     */
    private var selectedTab: TabLayout.Tab? = TabLayout.Tab()
    /**
     * Clears existing tabs first so calling this again does not duplicate them. Only the third tab
     * depends on dataType.
     */
    private fun initTabLayout() {
        if (requireView().findViewById<TabLayout>(R.id.tabLayout).tabCount > 0) {
            requireView().findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        }

        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().apply {
                text = TITLE_REPORT_NOT_REVISED
            })
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().apply {
                text = TITLE_REPORT_REVISED
            })
        // A null or non-"0" dataType leaves just the two correction tabs, and no status "2"
        // request is ever made.
        if (dataType == "0") {
            requireView().findViewById<TabLayout>(R.id.tabLayout)
                .addTab(requireView().findViewById<TabLayout>(R.id.tabLayout).newTab().apply {
                    text = TITLE_REPORT_ADDITION
                })
        }
        // Reselecting the current tab is ignored, so it does not reload or reset paging.
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(p0: TabLayout.Tab?) {
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                }

                // Each selection resets the shown list and the page to 0 before reloading. This
                // keeps rows from different tabs from mixing in the appended lists.
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    selectedTab = p0
                    // For the late-submission tab this stores "2", but that tab's request uses
                    // selectedDate rather than the status.
                    mDataStatus = statusMutableMap[p0?.text.toString()]
                    if (p0?.text == TITLE_REPORT_ADDITION) {
                        requireView().findViewById<TextView>(R.id.btn_date_select).visibility = View.VISIBLE
                        mUnSubmitDatas.clear()
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = unsubmitAdapter
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = schoolAdapter
                        requireView().findViewById<TextView>(R.id.btn_date_select).visibility = View.GONE
                        mSchoolDatas.clear()
                    }
                    mDataPage = 0
                    startRefresh(true)
                }
            })
    }

    /**
     * Chooses the request by the selected tab. The date request has no paging, while the report
     * request sends the current status, dataType and page.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        XLog.d("开始加载了", "isShowLoadingView=$isShowLoadingView, userVisibleHint=$userVisibleHint")
        // Nothing is requested unless the fragment is visible to the user and a loading refresh
        // was asked for. A call with false does nothing.
        if (userVisibleHint&&isShowLoadingView) {
            if (selectedTab?.text == TITLE_REPORT_ADDITION) {
                mPresenter.loadData(mobileId, classId, selectedDate)
            } else {
                mPresenter.loadData(
                    mobileId,
                    classId,
                    mDataStatus,
                    dataType,
                    mDataPage
                )
            }
        }

    }

    /**
     * Defaults to "0", but initData replaces it with the argument value, which may be null.
     */
    private var dataType: String? = "0"
    private var classId: String? = null
    /**
     * "0" matches the pending-correction tab, which is the first tab shown.
     */
    private var mDataStatus: String? = "0"
    /**
     * Page index for the report list. Tab changes reset it to 0 and onLoadMore increases it.
     */
    private var mDataPage = 0
    private val mSchoolDatas: MutableList<StudentReportVo> = arrayListOf()
    /**
     * Rows of the late-submission adapter. Tab changes and date picks empty it before reloading.
     */
    val mUnSubmitDatas: MutableList<StudentUnsubmitData> = arrayListOf()
    /**
     * Dispatches on the concrete bean type, because both presenter requests report through this
     * one callback.
     */
    override fun loadSuccess(fromJson: BaseBean?, page: Int) {
        showContentView(null);
        when (fromJson) {
            is StudentReportJson -> {
                fromJson?.returnValue?.listVo?.apply {
                    mSchoolDatas.addAll(this)
                }
                // An empty or missing page ends load-more for the report adapter. A non-empty page
                // lets it ask again.
                if (fromJson?.returnValue?.listVo.isNullOrEmpty()) {
                    schoolAdapter?.loadMoreEnd()
                } else {
                    schoolAdapter?.loadMoreComplete()
                }
                // The empty view depends on the accumulated list, so a later empty page after some
                // rows does not blank the screen.
                if (mSchoolDatas.isNullOrEmpty()) {
                    showEmptyView("当前没有查询信息")
                }
                schoolAdapter?.notifyDataSetChanged()

            }
            is StudentUnsubmitJson -> {
                // Unlike the report branch, this reads returnValue without null checks.
                val temTotalList = fromJson.returnValue
                // A reply with fewer than 10 rows replaces the list, and one with 10 or more is
                // appended. For example, 10 held plus 4 new gives 4, while 10 held plus 10 new
                // gives 20.
                if (temTotalList.size < 10) {
                    mUnSubmitDatas.clear()
                }
                mUnSubmitDatas.addAll(temTotalList)

                unsubmitAdapter?.notifyDataSetChanged()
                if (mUnSubmitDatas.isNullOrEmpty()) {
                    showEmptyView("当前没有查询信息")
                }
            }
            // A null result still leaves the content view shown by the first line, with no list
            // change.
            null -> {}
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The fragment inflates a shared layout. The tab bar, date button, list, pull-refresh and
     * state layout views are all looked up in it by id.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply;
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_refresh_layout;
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout;
    }

}
