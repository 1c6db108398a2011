/*
 * Shows one user's summary records as a paged list, filtered by two tabs that map to a status of
 * "0" or "1". initData reads the mobile id from SharePareUtil, then builds the tabs and the list.
 * A tab switch, every onResume, and each scroll to the end ask the presenter for a page. The
 * presenter answers through loadSuccess or loadError, which update mSchoolDatas (the list the
 * adapter shows) and the load-more state. Tapping a row opens SSXSummaryDetailActivity with the
 * current status and that row's item.
 */
package com.selvono.rxb.home.sxpq.student.activity.summary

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
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_company_apply.*

import javax.inject.Inject

class SSXRSummaryActivity :
    BaseMVPActivity<IViewInterface.SSXSummaryActivityView, SSXSummaryActivityPresenter>(),
    IViewInterface.SSXSummaryActivityView {
    /**
     * Filled by Dagger inside mPresenterCreate, so it is only usable after that call has run.
     */
    @Inject
    lateinit var mPresenter: SSXSummaryActivityPresenter
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentSummaryVo>? = null
    /**
     * The adapter holds this same list object, so it is always changed in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private val mSchoolDatas = mutableListOf<StudentSummaryVo>()
    /**
     * Page index starting at 0. onLoadMore advances it before the request, and loadError rolls it
     * back.
     */
    private var mDataPage: Int = 0
    private var mobileId:String? = null
    private var powerType:Int? = null
    /**
     * Holds "0" or "1". It is sent as the request's status and passed on to the detail screen.
     */
    private var mDataSatus  = "0"

    override fun loadSuccess(homeBannerModule: StudentSummaryJson?, page: Int) {
        // Page 0 means a fresh query, so old rows are dropped; later pages are appended.
        if (page == 0){
            mSchoolDatas.clear()
        }
        homeBannerModule?.returnValue?.listVo?.let {
            mSchoolDatas.addAll(it)
        }
        // A missing or empty page ends paging. For example, if page 2 returns [], no further pages
        // are requested until a refresh resets the index to 0.
        if (homeBannerModule?.returnValue?.listVo==null || homeBannerModule?.returnValue?.listVo!!.isEmpty()){
            schoolAdapter?.loadMoreEnd()
        }else{
            schoolAdapter?.loadMoreComplete()
        }
        showContentView(null)
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        // Only a failed load-more rolls back. For example, if page 3 fails, mDataPage returns to
        // 2, so the next scroll asks for page 3 again.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }


    override fun mPresenterCreate(): SSXSummaryActivityPresenter {
        // Builds the component from the application-level one and injects this activity, which
        // sets mPresenter before it is returned.
        val appCompcoent = (this.context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build()
            .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refeshLayout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }


    private fun initIconRecycle() {
        recyclerView.layoutManager = LinearLayoutManager(this.context.applicationContext)
        schoolAdapter = object : MyBaseRecyclerAdapter<StudentSummaryVo>(
                R.layout.item_sx_report,
            mSchoolDatas
        ) {
            override fun convert(holder: BaseViewHolder, iconBean: StudentSummaryVo) {
                holder.setText(
                    com.quadanix.common.R.id.tv_content, "${iconBean?.summaryTitle}")
                holder.setText(
                    R.id.tv_content2, "${iconBean?.commentScore?:"待评"}分")
                holder.setText(R.id.tv_time, "${iconBean?.summaryTimeStr}")
            }

        }

        recyclerView.adapter = schoolAdapter
        schoolAdapter!!.setOnItemClickListener { _, _, i: Int ->
            val  sb = mSchoolDatas.getOrNull(i)
            Router.newIntent(this.context).to(SSXSummaryDetailActivity::class.java)
                .putString("status",mDataSatus)
                .putParcelable("bean",sb)
                .launch()
        }
        // Fires onLoadMore whenever the list is scrolled to its end.
        schoolAdapter!!.setOnLoadMoreListener({ onLoadMore() }, recyclerView)
        recyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }

    override fun setListener() {
        //返回键
        text_id.setOnClickListener(View.OnClickListener { finish() })
        text_publish.setOnClickListener({
            Router.newIntent(this.context).to(SNewSXSummaryActivity::class.java).launch()
        })
    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.setText("实习总结")
        text_publish.setText("新建")
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        mobileId =  userInfo?.mobileId?.toString()
        val maxPower =  SharePareUtil.getMaxPower(applicationContext)
        powerType = maxPower?.powerType
        initTabLayout()
        initIconRecycle()
    }

    private fun initTabLayout() {
        //添加tab数据
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        var tab = tabLayout.getTabAt(0)
        tab?.setText("待审批")
        tab = tabLayout.getTabAt(1)
        tab?.setText("已批改")
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The status is chosen by matching the tab's text, so the labels set above must
                // stay identical to these strings.
                if (tab?.text =="待审批"){
                mDataSatus  = "0"
                }else if (tab?.text =="已批改"){
                    mDataSatus  = "1"
                }
                // Every tab switch starts again from page 0 with the new status.
                startRefresh(true)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 0 of the current tab on each return to this screen.
        startRefresh(true)
    }
    override fun startRefresh(isShowLoadingView: Boolean) {
        // Resetting to 0 makes loadSuccess clear the list before adding the new rows.
        mDataPage=0
        mPresenter.loadData(mobileId,mDataSatus,mDataPage)
    }


    fun onLoadMore() {
        mDataPage++
        mPresenter.loadData(mobileId,mDataSatus,mDataPage)
    }
}
