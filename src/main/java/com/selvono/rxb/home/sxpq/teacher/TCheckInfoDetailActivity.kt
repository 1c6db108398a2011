/*
 * Shows a paged list of feedback entries, split by two tabs into unanswered and answered. initData
 * reads the filter values from the launching intent and the user's power from SharePareUtil,
 * builds the list and the tabs, then asks the presenter for page 0. The presenter answers through
 * loadListSuccess or loadError. Those callbacks, startRefresh and onLoadMore all share mDataPage
 * and mSchoolDatas. Tapping a row opens TFadeBackDetailActivity with that row's item.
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
import com.selvono.rxb.home.sxpq.TClassSignList
import com.selvono.rxb.home.sxpq.TClassSignListVo
import com.selvono.rxb.home.sxpq.teacher.presenters.TCheckInfoDetailActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import java.util.Vector

import javax.inject.Inject

class TCheckInfoDetailActivity : BaseMVPActivity<IViewInterface.ITCheckInfoDetailActivityView, TCheckInfoDetailActivityPresenter>(), IViewInterface.ITCheckInfoDetailActivityView {

    /**
     * Dagger fills this only inside mPresenterCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: TCheckInfoDetailActivityPresenter
    private var schoolAdapter: MyBaseRecyclerAdapter<TClassSignListVo>? = null
    override fun getStateLayoutID(): Int {
        return R.id.state_layout;
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }


    /**
     * Reply-status filter sent with every request: "0" for the first tab, "1" for the second.
     */
    private var mDataSatus = "0"
    private var categoryId: String? = null
    private var companyId: String? = null
    private var classId: String? = null
    private var gradeId: String? = null
    private var address: String? = null
    private var beginTime: String? = null
    private var endTime: String? = null
    private var classIds: String? = null
    /**
     * Zero-based page index of the latest request; onLoadMore moves it forward and loadError moves
     * it back.
     */
    private var mDataPage = 0
    private var powerType: Int? = null
    private var powerId: Int? = null
    private var schoolId: String? = null

    /**
     * Passed to the adapter as its data, so rows change only after this list is changed and
     * notifyDataSetChanged is called.
     */
    private val mSchoolDatas = Vector<TClassSignListVo>()

    override fun loadListSuccess(homeBannerModule: TClassSignList?, page: Int) {
        showContentView(null)
        // Page 0 means a refresh or a tab switch, so old rows are dropped before the new ones are
        // added.
        if (page == 0) {
            mSchoolDatas.clear()
        }
        homeBannerModule?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }
        // A null or empty page marks the end of paging; any rows already shown stay in place.
        if (homeBannerModule?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()

    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        // A failed load-more rolls the index back so the same page is requested again. For
        // example, if page 2 fails, the index returns to 1 and the next scroll requests 2 again. A
        // failed page 0 is left as is.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }

    override fun mPresenterCreate(): TCheckInfoDetailActivityPresenter {
        // Injection must finish before mPresenter is returned, or the lateinit read fails.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this);//依赖注入
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "意见反馈"

        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId?.toString()
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        // These extras are read before startRefresh because every loadData call sends them.
        companyId = intent.getStringExtra("companyId")
        categoryId = intent.getStringExtra("categoryId")
        classId = intent.getStringExtra("classId")
        gradeId = intent.getStringExtra("gradeId")
        address = intent.getStringExtra("address")
        beginTime = intent.getStringExtra("beginTime")
        endTime = intent.getStringExtra("endTime")
        // The adapter is built before the first request so that the result callbacks find it in
        // place.
        initIconRecycle()
        initTabLayout()
        startRefresh(true)
    }

    private fun initTabLayout() {
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.text = "待回复"
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.text = "已回复"
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when {
                    // Tabs are matched by their label text, so these strings must stay the same as
                    // the ones set in initTabLayout.
                    tab?.text == "待回复" -> {
                        mDataSatus = "0";
                    }
                    tab?.text == "已回复" -> {
                        mDataSatus = "1";
                    }
                }
                // Switching tabs always reloads from page 0, which clears the old list when the
                // answer comes back.
                startRefresh(true)
            }

            // Reselecting the current tab does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter = object : MyBaseRecyclerAdapter<TClassSignListVo>(
                R.layout.item_fade_back,
                mSchoolDatas
        ) {
            override fun convert(helper: BaseViewHolder, iconBean: TClassSignListVo) {
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = schoolAdapter
        schoolAdapter?.setOnItemClickListener { adapter, view, position ->
            val iconBean = mSchoolDatas.getOrNull(position)
            when (powerType) {
                4 -> {
                }

                3 -> {
                }
            }
        }

        schoolAdapter?.setOnItemClickListener { adapter, view, position ->
            Router.newIntent(context).to(TFadeBackDetailActivity::class.java).putParcelable("bean", mSchoolDatas.getOrNull(position)).launch()

        }
        // Fires when the list is scrolled to its end and asks for the next page.
        schoolAdapter?.setOnLoadMoreListener({
            onLoadMore()
        }, findViewById<RecyclerView>(R.id.recyclerView));
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            RecycleViewDivider(
                this,
                LinearLayoutManager.HORIZONTAL
            )
        );//添加分割线
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Resets paging so the answer is handled as a fresh first page.
        mDataPage = 0
        mPresenter.loadData(companyId, categoryId, classId, gradeId, address, beginTime, endTime, mDataSatus, mDataPage)
    }

    fun onLoadMore() {
        // The index moves forward before the request. If the request fails, loadError undoes the
        // step.
        mDataPage++
        mPresenter.loadData(companyId, categoryId, classId, gradeId, address, beginTime, endTime, mDataSatus, mDataPage)
    }
}
