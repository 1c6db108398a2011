/*
 * Shows a paged list of company applications for the user's school, filtered by a three-tab status
 * choice. Tab changes, refreshes and the adapter's load-more all call the presenter's loadData
 * with schoolId, the current status code and the page index. Results come back through
 * loadSuccess, which appends rows and moves to the next page only after a full page of 10. The
 * page index, status code and row list are shared by all these paths. Each reset clears the list
 * and sets the page to 0 before requesting again.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.CompanyApplyModule
import com.selvono.rxb.home.sxpq.bean.CompanyApplyVo
import com.selvono.rxb.home.sxpq.teacher.presenters.CompanyApplyActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class CompanyApplyActivity : BaseMVPActivity<IViewInterface.ICompanyApplyActivityView, CompanyApplyActivityPresenter>(), IViewInterface.ICompanyApplyActivityView {

    @Inject
    lateinit var mPresenter: CompanyApplyActivityPresenter
    /**
     * Status code sent to the presenter and passed on to the detail screen. Tab selection maps
     * "未申请" to "0", "已通过" to "1" and "未通过" to "5".
     */
    private var mDataSatus = "0"
    /**
     * Zero-based page index. loadSuccess increments it only after a full page arrives, so the next
     * load-more asks for the following page.
     */
    private var mDataPage = 0
    /**
     * The adapter holds this same list object, so every clear or add here must be followed by
     * notifyDataSetChanged to keep the rows in step.
     */
    private val mSchoolDatas: MutableList<CompanyApplyVo> = mutableListOf()
    private var schoolAdapter: BaseQuickAdapter<CompanyApplyVo, BaseViewHolder>? = null
    private var schoolId: String? = null
    /**
     * Page 0 means a fresh load, so old rows are dropped first. Example: page 0 returns 10 rows,
     * so mDataPage becomes 1 and load-more stays open. The next call returns 4 rows, so
     * loadMoreEnd is called and mDataPage stays 1.
     */
    override fun loadSuccess(homeBannerModule: CompanyApplyModule?, page: Int) {

        if (page == 0) {
            mSchoolDatas.clear()
            schoolAdapter?.notifyDataSetChanged()
        }

        // If the module, returnValue or listVo is null, this whole block is skipped. The list, the
        // empty view and the load-more state are then left unchanged.
        homeBannerModule?.returnValue?.listVo?.run {
            val datas = mutableListOf<CompanyApplyVo>()
            forEach {
                if (it != null) datas.add(it) //过滤不合格数据得值

            }


            mSchoolDatas.addAll(datas)
            schoolAdapter?.notifyDataSetChanged()
            // A count of exactly 10 is treated as a full page that may have more after it. Any
            // other count ends paging.
            if (datas.size == 10) {
                mDataPage++
                schoolAdapter?.loadMoreComplete()
            } else {
                schoolAdapter?.loadMoreEnd()
            }
            // The empty view is shown only when the first page has no rows. An empty later page
            // keeps the rows already shown.
            if (page == 0 && datas.size == 0) {
                this@CompanyApplyActivity.showEmptyView("暂无数据")
            } else {
                this@CompanyApplyActivity.showContentView(null)
            }
        }
    }

    override fun loadError(errorMsg: String) {
        showErrorView(errorMsg)
        showMessage(errorMsg)
    }

    /**
     * inject fills mPresenter, so it must run before the return. Otherwise reading the lateinit
     * field throws UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): CompanyApplyActivityPresenter {
        val appcompoent = (context.application as AppApplication).getAppCompcoent();
        DaggerDaggerCompcoent.builder().appCompcoent(appcompoent)
            .build().inject(this);
        return mPresenter
    }


    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
    }

    /**
     * schoolId is read before startRefresh so the first request carries it. The adapter is built
     * before the tabs so that tab callbacks find it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "企业申请"
        findViewById<TextView>(R.id.text_publish).text ="黑名单"
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId
        initIconRecycle()
        initTabLayout()
        startRefresh(true)
    }
    private fun initTabLayout() {
        findViewById<TabLayout>(R.id.tabLayout).run {
            addTab(newTab())
            addTab(newTab())
            addTab(newTab())
            this.getTabAt(0)?.text = "未申请"
            this.getTabAt(1)?.text = "已通过"
            this.getTabAt(2)?.text = "未通过"
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                // Text that matches no case keeps the previous status. Because the page is reset
                // to 0, loadSuccess clears the list again when the result arrives.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    when (tab?.text) {
                        "未申请" -> {
                            mDataSatus = "0"
                        }
                        "已通过" -> {
                            mDataSatus = "1"
                        }
                        "未通过" -> {
                            mDataSatus = "5"
                        }
                    }
                    mDataPage = 0
                    mSchoolDatas.clear()
                    schoolAdapter?.notifyDataSetChanged()
                    onLoadMore()
                }

            })
        }
    }


    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(context.applicationContext)
        schoolAdapter = object : BaseQuickAdapter<CompanyApplyVo, BaseViewHolder>(
            R.layout.item_company_apply, mSchoolDatas
        ) {
            override fun convert(holder: BaseViewHolder, iconBean: CompanyApplyVo) {
                holder.setText(R.id.tv_company_name, iconBean.companyName.toString())
                    .setText(R.id.tv_company_name, iconBean.companyName.toString())
                    .setText(R.id.tv_company_type, iconBean.companyAspect.toString())
                    .setText(R.id.tv_company_time, iconBean.createDatestr.toString())
                    .setText(R.id.tv_count, iconBean.companyUserNumber.toString())
                // A null logo shows the default drawable. Otherwise the image is loaded as a
                // circle.
                if (iconBean.companyLogo == null) holder.setImageResource(
                    R.id.iv_logo,
                    R.drawable.nim_default_img_failed
                )
                else ILFactory.getLoader().loadCircle(
                    iconBean.companyLogo, holder.getView(R.id.iv_logo), ILoader.Options.defaultMipOptions()
                )
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = schoolAdapter

        // getOrNull means an index outside the list sends a null bean instead of throwing. The
        // current tab's status is sent along with it.
        schoolAdapter?.setOnItemClickListener { adapter, view, i ->
            val orNull = mSchoolDatas.getOrNull(i)
            Router.newIntent(context).to(CompanyApplyDetailActivity::class.java)
                .putString("status", mDataSatus)
                .putParcelable("bean", orNull)
                .launch()
        }
        // Load-more requests the page in mDataPage, which loadSuccess has already advanced past
        // the last full page.
        schoolAdapter?.setOnLoadMoreListener({
            onLoadMore()
        }, findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL
            )
        )

    }
    /**
     * Requests page 0 with the currently selected status after emptying the list.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mSchoolDatas.clear()
        schoolAdapter?.notifyDataSetChanged()
        mPresenter.loadData(schoolId, mDataSatus, mDataPage)
    }
    /**
     * Does not reset anything, so it depends on mDataPage and mDataSatus having been set by the
     * caller or by loadSuccess.
     */
    fun onLoadMore() {
        mPresenter.loadData(schoolId, mDataSatus, mDataPage)
    }

    protected override fun getPullRefreshLayoutID(): Int {
        return R.id.pullToRefreshLayout
    }

    protected override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }
}
