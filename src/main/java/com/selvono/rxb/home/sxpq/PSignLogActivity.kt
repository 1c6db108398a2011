/*
 * Shows a paged list of sign records for one class, filtered by sign status and a time range.
 * initData reads the class item and the range from the intent, builds the tabs and the list, and
 * then loads page 0. A tab change, a new range from the picker or a pull refresh all go through
 * startRefresh, which resets to page 0. Reaching the list end calls onLoadMore for the next page.
 * Every request reads the shared mDataPage, mDataSatus, beginTime and endTime. loadListSuccess
 * replaces the list on page 0 and appends otherwise, and loadError steps the page counter back.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow

import kotlinx.android.synthetic.main.activity_company_apply.*

import java.util.ArrayList

import javax.inject.Inject

class PSignLogActivity :
    BaseMVPActivity<IViewInterface.ITStudentSignMessageActivityView, TStudentSignMessageActivityPresenter>(),
    IViewInterface.ITStudentSignMessageActivityView {
    /**
     * Index of the last requested page, starting at 0.
     */
    private var mDataPage = 0
    private var durationPopWindow: DateDurationPopWindow? = null
    private var beginTime: String? = null
    private var endTime: String? = null
    private var dataBean: TClassSignListVo? = null
    /**
     * schoolId, companyId, categoryId and address are never assigned in this class, so every
     * request passes them as null.
     */
    private var schoolId: String? = null
    private var companyId: String? = null
    private var categoryId: String? = null
    private var address: String? = null
    /**
     * Status filter sent with each request. It stays "0" until a tab is selected, and then becomes
     * "1" or "2".
     */
    private var mDataSatus = "0"
    private var schoolAdapter: MyBaseRecyclerAdapter<TClassSignListVo>? = null
    private val mSchoolDatas: MutableList<TClassSignListVo> = ArrayList()
    @Inject
    lateinit var mPresenter: TStudentSignMessageActivityPresenter

    override fun mPresenterCreate(): TStudentSignMessageActivityPresenter? {
        // Injection must fill mPresenter before it is returned, or the lateinit access throws.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId() = R.layout.activity_company_apply

    override fun getPullRefreshLayoutID() =
        R.id.pullToRefreshLayout

    override fun getStateLayoutID() = R.id.state_layout

    override fun setListener() {
        typeCheck.setOnClickListener {
            // The popup is built on the first tap and reused after that.
            if (durationPopWindow == null) {
                initDurationPopWindow()
            }
            durationPopWindow?.showMinute(true)
            durationPopWindow?.showAtCenter(typeCheck, rootView)
        }
        text_id.setOnClickListener {
            finish()
        }

    }

    private fun initDurationPopWindow() {
        // The upper limit of the picker comes from endTime at the moment the popup is built.
        // Because the popup is only built once, later range changes do not move this limit.
        // Choosing a range stores it, shows it as "begin~end" and reloads from page 0.
        durationPopWindow = DateDurationPopWindow(
            context,
            "2019-08-08 01:00:00",
            "$endTime 01:00:00"
        ) { beginTime, endTime ->
            this@PSignLogActivity.beginTime = beginTime
            this@PSignLogActivity.endTime = endTime
            typeCheck.text = "$beginTime~$endTime"
            startRefresh(true)
        }
        durationPopWindow?.setIsLoop(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // If an extra is missing, its field stays null, and the label then shows the text "null"
        // in that place.
        dataBean = intent.getParcelableExtra("dataBean")
        beginTime = intent.getStringExtra("beginTime")
        endTime = intent.getStringExtra("endTime")
        text_id.text = dataBean?.className ?: ""
        typeCheck.text = "$beginTime~$endTime"
        typeCheck.setTextColor(
            ContextCompat.getColor(
                context.applicationContext,
                R.color.d_background
            )
        )
        // Tabs and the adapter are set up before the first load because loadListSuccess and
        // loadError use the adapter.
        initTabLayout();
        initIconRecycle()
        startRefresh(true)
    }

    override fun loadHeadSuccess(fromJson: StudentSignRateJson?) {
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        // When a later page fails, the counter is rolled back so the next load-more asks for the
        // same page again. For example, a failed page 3 leaves mDataPage at 2, and the next
        // onLoadMore requests 3 again.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        ToToast(errorMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initIconRecycle() {
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter =
            object : MyBaseRecyclerAdapter<TClassSignListVo>(
                R.layout.item_student_sign_message,
                mSchoolDatas
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    iconBean: TClassSignListVo
                ) {

                }

            }
        recyclerView.adapter = schoolAdapter
        // Reaching the end of the list calls onLoadMore.
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() }, recyclerView)
        recyclerView.addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL))
    }

    fun onLoadMore() {
        // The counter is raised before the request. On failure, loadError lowers it again.
        mDataPage++
        mPresenter.loadListData(
            schoolId, companyId, categoryId, dataBean?.classId?.toString(),
            dataBean?.gradeId?.toString(), address,
            beginTime, endTime, mDataSatus, mDataPage, "api/studentSign/departmentDetailList"
        )
    }

    private fun initTabLayout() {
        // The two tabs are added first and labelled afterwards. The selection listener maps those
        // labels back to status codes.
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        val tabAt = tabLayout.getTabAt(0)
        tabAt?.text = "已签到"
        val tabAt1 = tabLayout.getTabAt(1)
        tabAt1?.text = "未签到"
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The match is on the label text, so changing a label string here without changing
                // the matching case breaks the mapping. A label that matches neither case leaves
                // the status as it was, but the list still reloads.
                when (tab?.text) {
                    "已签到" -> {
                        mDataSatus = "1"
                    }
                    "未签到" -> {
                        mDataSatus = "2"
                    }
                }

                startRefresh(true)
            }
        })
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Every refresh starts again from page 0, so loadListSuccess replaces the list instead of
        // appending to it.
        mDataPage = 0
        mPresenter.loadListData(
            schoolId, companyId, categoryId, dataBean?.classId?.toString(),
            dataBean?.gradeId?.toString(), address,
            beginTime, endTime, mDataSatus, mDataPage, "api/studentSign/departmentDetailList"
        )
    }

    override fun loadListSuccess(
        homeBannerModule: TClassSignList?,
        dataStatus: String?,
        page: Int
    ) {
        showContentView(null)
        // Page 0 replaces the list, and any later page is added to the end.
        if (page == 0) {
            mSchoolDatas.clear()
        }
        // Each item is tagged with the status sent back by the presenter. A null list adds
        // nothing.
        mSchoolDatas.addAll(homeBannerModule?.returnValue?.listVo?.map {
            it.mDataSatus = dataStatus
            return@map it
        } ?: emptyList())

        // The check "!= false" is true both when the list is null and when it is empty, and either
        // case stops further load-more.
        if (homeBannerModule?.returnValue?.listVo?.isEmpty() != false) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }

        // The whole list is redrawn after every page.
        schoolAdapter?.notifyDataSetChanged()
    }
}
