/*
 * Shows a paged list of feedback entries, filtered by two tabs into pending and replied items.
 * initData reads the school, mobile, class and power values through SharePareUtil, builds the list
 * and the tabs, then starts a refresh. Each refresh or load-more sends those values, the status
 * flag and the page number to the presenter's loadData. The presenter answers through loadSuccess
 * or loadError. These fill the shared mSchoolDatas vector that the adapter shows, and on a failed
 * load-more they roll back the page counter. Tapping an item opens TFadeBackDetailActivity with
 * that entry as a parcelable.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.selvono.rxb.home.sxpq.bean.SSuggertJsonBean
import com.selvono.rxb.home.sxpq.bean.SSuggertJsonVo
import com.selvono.rxb.home.sxpq.teacher.presenters.TFadeBackActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import java.util.Vector

import javax.inject.Inject

/**
 * 意见反馈
 */
class TFadeBackActivity : BaseMVPActivity<IViewInterface.ISFadeBackActivityView, TFadeBackActivityPresenter>(), IViewInterface.ISFadeBackActivityView {
    /**
     * Status flag passed to loadData: "0" while the pending tab is selected and "1" for the
     * replied tab, as set in onTabSelected.
     */
    private var mDataSatus = "0"
    /**
     * Set only when powerType is 3 or 4; otherwise it stays null and null is passed to loadData.
     */
    private var classIds: String?=null
    private var schoolId: String? = null
    private var mobileId: String? = null
    private var powerType: Int? = null
    private var powerId: Int? = null

    @Inject
    lateinit var mPresenter: TFadeBackActivityPresenter
    private var schoolAdapter: MyBaseRecyclerAdapter<SSuggertJsonVo>? = null
    /**
     * Handed to the adapter by reference in initIconRecycle, so clearing or adding here changes
     * the list once notifyDataSetChanged runs.
     */
    private val mSchoolDatas = Vector<SSuggertJsonVo>()
    /**
     * Zero-based page index: startRefresh sets it to 0, onLoadMore increments it and a failed
     * load-more decrements it.
     */
    private var mDataPage: Int = 0

    /**
     * Page 0 replaces the list and later pages append to it, so a refresh never shows stale rows
     * under new ones.
     */
    override fun loadSuccess(homeBannerModule: SSuggertJsonBean?, page: Int) {
        showContentView(null)
        if (page == 0) {
            this.mSchoolDatas.clear()
        }
        if (homeBannerModule != null) {
            val returnValue = homeBannerModule.returnValue
            if (returnValue != null) {
                val listVo = returnValue.listVo
                if (listVo != null) {
                    this.mSchoolDatas.addAll(listVo)
                }
            }
        }

        // Any null link in the chain gives null, which isNullOrEmpty treats like an empty page;
        // for example, page 2 returning no items calls loadMoreEnd and stops further load-more
        // requests.
        if (homeBannerModule?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
        // Only a failed load-more is rolled back: if page 3 fails, mDataPage returns to 2, so the
        // next onLoadMore asks for page 3 again. A failed page-0 refresh leaves the current rows
        // in place.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
    }


    /**
     * Builds the Dagger component from the application's appCompcoent and injects this activity,
     * which sets mPresenter before it is returned; the cast throws if the application is not an
     * AppApplication.
     */
    override fun mPresenterCreate(): TFadeBackActivityPresenter {
       var  appCompcoent =context.application.let {
            it as AppApplication
        }.let { it.appCompcoent }
         DaggerDaggerCompcoent. builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }
    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getLayoutId(): Int {
       return  R.layout.activity_company_apply
    }
    override fun setListener() {
       val textId: TextView = findViewById(R.id.text_id)
        textId.setOnClickListener { finish() }
    }
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        val textId: TextView =findViewById(R.id.text_id)
        textId.text = "意见反馈"
        // Values come from the stored user info and max power, and each stays null when nothing is
        // stored.
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId?.toString()
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId

        if (powerType==4||powerType==3){
            classIds = SharePareUtil.getClassId(applicationContext)
        }
        // The adapter and tabs are set up before startRefresh, so the first loadSuccess finds
        // schoolAdapter ready.
        initIconRecycle()
        initTabLayout()
        startRefresh(true)
    }

    private fun initTabLayout() {
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())

        val tab = tabLayout.getTabAt(0)
        // onTabSelected compares the tab text to these exact strings, so a label changed here must
        // also be changed there.
        tab?.text = "待回复"

        val tab1 = tabLayout.getTabAt(1)
        tab1?.text = "已回复"
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
            // Any other tab text keeps the previous status but still triggers a refresh.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val chartText = tab?.text
                if (chartText == "待回复") {
                    mDataSatus = "0"
                } else if (chartText == "已回复"){
                    mDataSatus = "1"
                }
                startRefresh(true)
            }
        })

    }

    private fun initIconRecycle() {
        val recyclerView: RecyclerView = findViewById(R.id.recyclerView);
        recyclerView
                .setLayoutManager(LinearLayoutManager(context.applicationContext))
        schoolAdapter = object : MyBaseRecyclerAdapter<SSuggertJsonVo>(R.layout.item_fade_back, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: SSuggertJsonVo) {
                holder.setText(R.id.item_content, "${iconBean.content}");
                holder.setText(R.id.item_time, "${iconBean.suggestTimeStr}");
            }
        }
        recyclerView.adapter = schoolAdapter

        // Replaced by the listener set below
        schoolAdapter?.setOnItemClickListener { adapter, view, i ->
            val t = mSchoolDatas.getOrNull(i)
            when (powerType) {
                4 -> {
                }
                3 -> {
                }
            }
        }
        // 点击跳转
        schoolAdapter?.setOnItemClickListener { adapter, view, i ->
            val t = mSchoolDatas.getOrNull(i)
            // getOrNull returns null for an index outside mSchoolDatas, and that value is passed
            // on unchanged.
            Router.newIntent(context).to(TFadeBackDetailActivity::class.java).putParcelable("bean", t).launch()
        }

        // 上拉加载回调
        schoolAdapter?.setOnLoadMoreListener({
            // The adapter calls this when the list scrolls near its end, while load-more has not
            // been ended.
            onLoadMore()
        }, recyclerView)
        recyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
    }

    /**
     * Resetting to page 0 makes loadSuccess clear the list before adding the new results for the
     * current status.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        this.mDataPage = 0
        mPresenter.loadData(mobileId,classIds, schoolId, mDataSatus, mDataPage)
    }

    /**
     * The page is advanced before the request so that loadSuccess appends the results, and
     * loadError undoes the step if the request fails.
     */
    fun onLoadMore() {
        this!!.mDataPage++
        mPresenter.loadData(mobileId,classIds, schoolId, mDataSatus, mDataPage)
    }

}
