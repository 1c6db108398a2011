/*
 * Shows a paged, tabbed list of student records fetched through the presenter, and opens a detail
 * screen when a row is tapped. initData reads mobileId and powerType from SharePareUtil, builds
 * the adapter and tabs, then requests page 0. Picking a tab changes mDataSatus and restarts from
 * page 0, while scrolling to the end increments mDataPage. The presenter answers through
 * loadSuccess or loadError, which fill the shared mSchoolDatas vector that the adapter renders and
 * set the adapter's load-more state. Dagger must inject mPresenter in mPresenterCreate before any
 * loadData call.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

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
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ITFangXingShenPiActivityView
import com.selvono.rxb.home.sxpq.bean.TFangXingShenPiListBean
import com.selvono.rxb.home.sxpq.bean.TFangXingShenPiListVo
import com.selvono.rxb.home.sxpq.teacher.TFangXingShenPiDetailActivity
import com.selvono.rxb.home.sxpq.teacher.presenters.TFangXingShenPiActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_company_apply.*

import java.util.Vector

import javax.inject.Inject

class TStudentGraduationStatusActivity : BaseMVPActivity<ITFangXingShenPiActivityView, TFangXingShenPiActivityPresenter>(), ITFangXingShenPiActivityView {

    /**
     * Page 0 replaces the list and refreshes possible, while later pages append to it. A null or
     * empty listVo ends paging through loadMoreEnd, and otherwise loadMoreComplete lets the
     * adapter ask for the next page.
     */
    override fun loadSuccess(homeBannerModule: TFangXingShenPiListBean?, page: Int) {
        showContentView(null)
        // For example, a tab switch calls startRefresh, which resets mDataPage to 0, so the
        // previous tab's rows are dropped here before the new rows are added.
        if (page == 0) {
            mSchoolDatas.clear()
            possible = homeBannerModule?.returnValue?.possible?.toString()
        }
        homeBannerModule?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }
        if (homeBannerModule?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        // Only a failed load-more rolls the counter back, so the next onLoadMore asks for the same
        // page again. A failed page 2 leaves mDataPage at 1, and the retry raises it back to 2. A
        // failed first page stays at 0.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }

    @Inject
    lateinit var mPresenter: TFangXingShenPiActivityPresenter

    /**
     * Injection has to run before the return, because mPresenter is lateinit and throws on access
     * until the component fills it.
     */
    override fun mPresenterCreate(): TFangXingShenPiActivityPresenter {
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "放行审批"
        text_publish.text = ""
        // mobileId is sent with every loadData call, and powerType decides which detail screen a
        // tap opens. Each stays null if SharePareUtil returns no user or power info.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        // The adapter and tabs are set up before startRefresh. The tab listener is attached only
        // after the tabs are added, so the automatic selection of the first tab does not start a
        // second load.
        initIconRecycle()
        initTabLayout()
        startRefresh(true)
    }


    private var schoolAdapter: MyBaseRecyclerAdapter<TFangXingShenPiListVo>? = null
    /**
     * The adapter uses this Vector as its backing list. loadSuccess changes it in place so that
     * notifyDataSetChanged shows the new rows.
     */
    private val mSchoolDatas = Vector<TFangXingShenPiListVo>()
    private var mobileId: String? = null
    private var powerType: Int? = null
    /**
     * Taken from the first page's returnValue and passed to whichever detail screen is opened.
     */
    var possible:String?=null
    private fun initTabLayout() {
        tabLayout.addTab(tabLayout.newTab().setText("继续深造"))
        tabLayout.addTab(tabLayout.newTab().setText("免实习"))
        tabLayout.addTab(tabLayout.newTab().setText("创业"))
        tabLayout.addTab(tabLayout.newTab().setText("未就业"))
        tabLayout.addTab(tabLayout.newTab().setText("就业"))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The match is on label text, so any change to a label in addTab must also be made
            // here. A label that matches nothing keeps the previous mDataSatus but still triggers
            // a refresh.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.text == "继续深造") {
                    mDataSatus = "0"
                } else if (tab?.text == "免实习") {
                    mDataSatus = "1"
                } else if (tab?.text == "创业") {
                    mDataSatus = "5"
                } else if (tab?.text == "未就业") {
                    mDataSatus = "5"
                } else if (tab?.text == "就业") {
                    mDataSatus = "5"
                }
                startRefresh(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }



    private fun initIconRecycle() {
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter = object : MyBaseRecyclerAdapter<TFangXingShenPiListVo>(R.layout.item_company_apply, mSchoolDatas) {

            override fun convert(holder: BaseViewHolder, iconBean: TFangXingShenPiListVo) {
                holder.setText(R.id.tv_title, "${iconBean.studentName}")
                holder.setText(R.id.tv_company_type, "${iconBean.companyName}\n${iconBean.gradeName}${iconBean.className}")
                // Both fields are blanked on every bind, so a recycled holder never shows leftover
                // text.
                holder.setText(R.id.tv_state, "")
                holder.setText(R.id.tv_count, "")
                ILFactory.getLoader().loadCircle(iconBean.headImageUrl, holder.getView(R.id.iv_logo) as ImageView, ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
            }
        }
        recyclerView.adapter = schoolAdapter
        // getOrNull yields a null bean for a position outside mSchoolDatas, and that null goes
        // into the intent unchanged.
        schoolAdapter?.setOnItemClickListener { adapter, view, i ->
            val bean = mSchoolDatas.getOrNull(i)

            // Power types 4 and 3 open the teacher's detail screen
            if (powerType == 4 || powerType == 3) {
                Router.newIntent(context)
                    .to(TFangXingShenPiDetailActivity::class.java)
                    .putString("dataStatus", mDataSatus)
                    .putParcelable("bean", bean)
                    .putString("possible",possible)
                    .launch();
            } else {
                Router.newIntent(context)
                    .to(PFangXingShenPiDetailActivity::class.java)
                    .putString("dataStatus", mDataSatus)
                    .putParcelable("bean", bean)
                    .putString("possible",possible)
                    .launch();
            }
        }
        // The adapter calls onLoadMore when the list is scrolled to its end.
        schoolAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { onLoadMore() }, recyclerView);
        recyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }

    /**
     * This is the status code sent with each request. The default "0" matches the first tab, which
     * is selected on start.
     */
    private var mDataSatus = "0"
    /**
     * Paging restarts at 0 with the current status, and loadSuccess clears the old rows when that
     * page arrives.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter!!.loadData(mobileId, mDataSatus, mDataPage)
    }

    private var mDataPage = 0
    fun onLoadMore() {
        mDataPage++
        mPresenter!!.loadData(mobileId, mDataSatus, mDataPage)
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refresh_layout_root
    }
}
