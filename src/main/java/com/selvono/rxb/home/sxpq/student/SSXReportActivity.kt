/*
 * Shows a student's internship reports as a paged list, filtered by approval status (tabs) and
 * report period (popup menu). Each refresh, tab change or menu pick resets the page to 0 and asks
 * the injected presenter for data. Scrolling to the end asks for the next page. The presenter
 * answers through loadSuccess or loadError, which merge results into mSchoolDatas, the list the
 * adapter draws from. The Dagger injection in mPresenterCreate must run before any loadData call.
 */
package com.selvono.rxb.home.sxpq.student

import android.os.Bundle
import android.view.View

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
import com.selvono.rxb.home.sxpq.bean.StudentReportJson
import com.selvono.rxb.home.sxpq.bean.StudentReportVo
import com.selvono.rxb.home.sxpq.student.presenters.SSXReportActivityPresenter
import com.selvono.rxb.home.sxpq.view.PopListMenu
import com.selvono.rxb.new_pages.utils.AppUtil
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_company_apply.*

/**
 * 实习报告
 */
class SSXReportActivity : BaseMVPActivity<IViewInterface.SSXReportActivityView, SSXReportActivityPresenter>(), IViewInterface.SSXReportActivityView {
    // Current page index. It is reset to 0 on refresh, raised on load-more, and lowered again when
    // a load-more request fails.
    private var mDataPage = 0
    private var mobileId: String? = null
    private var powerType: Int? = null
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentReportVo>? = null
    private val mSchoolDatas: MutableList<StudentReportVo> = ArrayList()
    private var mDataSatus = "0" //0 待审批，1.已批改
    private var dataType = "0" //0-日报告，1-周报告，2-月报告


    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }

    @Inject
    lateinit var mPresenter: SSXReportActivityPresenter

    // Page 0 replaces the list and later pages append to it. A page with items calls
    // loadMoreComplete so paging can go on. A null or empty page calls loadMoreEnd, so page 3
    // returning nothing stops further load-more calls.
    override fun loadSuccess(homeBannerModule: StudentReportJson?, page: Int) {
        if (page == 0) {
            mSchoolDatas.clear()
        }
        homeBannerModule?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }
        if (!homeBannerModule?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreComplete()
        } else {
            schoolAdapter?.loadMoreEnd()
        }
        showContentView(null)
        schoolAdapter?.notifyDataSetChanged()
    }

    // Only load-more requests undo the page increment, so the next scroll retries the same page.
    // On page 0 the index stays 0 and the old list is kept.
    override fun loadError(errorMsg: String) {
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refresh_layout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    // The inject call fills the lateinit mPresenter. Returning before it runs would throw
    // UninitializedPropertyAccessException.
    override fun mPresenterCreate(): SSXReportActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    /**
     * 显示二级弹窗
     */
    private fun showPopupMenu(view: View) {
        val menu = PopListMenu<Any>(this)
        val list = ArrayList<String>()
        list.add("日报告")
        list.add("周报告")
        list.add("月报告")
        menu.setData(list)

        menu.setOnActionSelectListener { position, data ->
            dataType = "$position"
            typeCheck!!.text = data?.toString()
            startRefresh(true)
        }
        menu.showPopupWindow(view)
    }


    private fun initIconRecycle() {
        recyclerView!!.layoutManager = LinearLayoutManager(
            context.applicationContext
        )
        schoolAdapter = object :
            MyBaseRecyclerAdapter<StudentReportVo>(R.layout.item_sx_report, mSchoolDatas) {
            override fun convert(helper: BaseViewHolder, iconBean: StudentReportVo) {
                helper.setText(com.quadanix.common.R.id.tv_content, iconBean.reportTitle.toString())
                // A null score shows "待评分". A score such as 85 shows "85分".
                helper.setText(R.id.tv_time, (iconBean.commentScore ?: "待评") + "分")
                helper.setText(R.id.tv_date, iconBean.writeTimeStr.toString())
            }
        }
        recyclerView!!.adapter = schoolAdapter
        schoolAdapter!!.setOnItemClickListener { adapter, view, position ->
            var bean = mSchoolDatas.getOrNull(position)
            Router.newIntent(context)
                .to(SSXReportDetailActivity::class.java)
                .putString("status", mDataSatus)
                .putParcelable("bean", bean)
                .launch()
        }
        // Reaching the list end calls onLoadMore, which requests the next page.
        schoolAdapter!!.setOnLoadMoreListener({ onLoadMore() }, recyclerView)
        recyclerView!!.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }

    override fun setListener() {
        text_id.setOnClickListener { finish() }
        typeCheck!!.setOnClickListener { view ->
            showPopupMenu(view)
        }
        text_publish.setOnClickListener {
            Router.newIntent(context)
                .to(SNewSXReportActivity::class.java)
                .launch()
        }
        text_publish2.setOnClickListener {
            AppUtil.jumpToContainerActivity(this, "daily_report_submit") {}
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "实习报告"
        text_publish!!.text = "新建"
        text_publish2!!.visibility = View.VISIBLE
        text_publish2!!.text = "日报补交"
        // The mobile ID is read once here and sent with every loadData request.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        initTabLayout()
        initIconRecycle()
    }

    private fun initTabLayout() {
        typeCheck!!.visibility = View.VISIBLE
        typeCheck!!.text = "日报告"

        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.getTabAt(0)?.text = "待审批"
        tabLayout.getTabAt(1)?.text = "已批改"

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The branch matches on the tab text, so these strings must stay identical to the
                // ones set on the tabs above.
                when (tab?.text) {
                    "待审批" -> mDataSatus = "0"
                    "已批改" -> mDataSatus = "1"
                }
                startRefresh(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    // Reloads page 0 every time the screen returns to the foreground, so reports created on the
    // new-report screen appear.
    override fun onResume() {
        super.onResume()
        startRefresh(true)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Resetting to 0 makes loadSuccess clear the list before adding the reply.
        mDataPage = 0
        mPresenter.loadData(mobileId, mDataSatus, dataType, mDataPage)
    }

    fun onLoadMore() {
        // The page is raised before the request is sent, and loadError lowers it again if the
        // request fails.
        mDataPage++
        mPresenter.loadData(mobileId, mDataSatus, dataType, mDataPage)
    }

}
