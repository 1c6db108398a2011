/*
 * Shows a paged list of release-approval records for the signed-in user, filtered by one of three
 * status tabs. initData reads the user's mobileId and powerType, builds the list and tabs, and
 * then asks the injected presenter for page 0. The presenter answers through loadSuccess or
 * loadError, which change the shared mSchoolDatas list and the adapter's load-more state. Changing
 * tab, refreshing and scrolling to the end all call loadData with the current status and the
 * mDataPage counter. Tapping a row opens one of two detail screens, chosen by powerType.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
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
import com.selvono.rxb.home.sxpq.PFangXingShenPiDetailActivity
import com.selvono.rxb.home.sxpq.bean.TFangXingShenPiListBean
import com.selvono.rxb.home.sxpq.bean.TFangXingShenPiListVo
import com.selvono.rxb.home.sxpq.teacher.presenters.TFangXingShenPiActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import java.util.Vector

import javax.inject.Inject

class TFangXingShenPiActivity : BaseMVPActivity<IViewInterface.ITFangXingShenPiActivityView, TFangXingShenPiActivityPresenter>(), IViewInterface.ITFangXingShenPiActivityView {
    override fun loadSuccess(homeBannerModule: TFangXingShenPiListBean?, page: Int) {
        showContentView(null)
        // Page 0 replaces the list and refreshes possible, which is then passed to every detail
        // screen. Later pages only append, so possible keeps its page-0 value.
        if (page == 0) {
            mSchoolDatas.clear()
            possible = homeBannerModule?.returnValue?.possible?.toString()
        }
        homeBannerModule?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }
        val listVo = homeBannerModule?.returnValue?.listVo
        // A page that comes back null or empty tells the adapter there is no more data, which
        // stops further load-more calls until the next refresh.
        if (listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        // onLoadMore raises mDataPage before it sends the request, so a failed page is undone here
        // and the next scroll asks for the same page again. A failed page 0 only shows the
        // message.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }

    @Inject
    lateinit var mPresenter: TFangXingShenPiActivityPresenter
    override fun mPresenterCreate(): TFangXingShenPiActivityPresenter {
        // The Dagger inject call fills the lateinit mPresenter before it is returned, so
        // startRefresh and onLoadMore must not run before this.
        val appCompcoent: AppCompcoent = (context.application as AppApplication).getAppCompcoent()
        DaggerDaggerCompcoent.builder()
                .appCompcoent(appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refresh_layout
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "放行审批"
        findViewById<TextView>(R.id.text_publish).text = ""
        val sharePareUtil = SharePareUtil.getUserInfo(applicationContext)
        // mobileId and powerType must be set before startRefresh and before any row click, because
        // the request and the choice of detail screen read them.
        mobileId = sharePareUtil?.mobileId?.toString()

        val maxPower = SharePareUtil.getMaxPower(applicationContext)
        powerType = maxPower?.powerType
        initIconRecycle()
        initTabLayout()
        startRefresh(true)
    }

    private fun initTabLayout() {
        // The tabs are added before the selection listener, so selecting the first tab at setup
        // does not trigger a refresh. The first load comes from startRefresh in initData, using
        // the default status "0".
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.setText("未审批")
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.setText("不同意")
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.setText("同意")
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {}
            override fun onTabUnselected(p0: TabLayout.Tab?) {}

            override fun onTabSelected(p0: TabLayout.Tab?) {
                val text = p0?.text
                // Status is chosen by matching the tab's label text, so a renamed label must also
                // be changed here. A label that matches nothing keeps the old status. Tab order
                // differs from status order: the second tab sends "5" and the third sends "1".
                when (text) {
                    "未审批" -> {
                        mDataSatus = "0"
                    }
                    "同意" -> {
                        mDataSatus = "1"
                    }
                    "不同意" -> {
                        mDataSatus = "5"
                    }
                }
                startRefresh(true)
            }
        })
    }

    private var mobileId: String? = null
    var possible: String? = null
    /**
     * Starts at "0" to match the first tab, which is selected at setup.
     */
    private var mDataSatus: String = "0"
    private var powerType: Int? = null
    /**
     * Zero-based page index of the last request, shared by startRefresh, onLoadMore and loadError.
     */
    private var mDataPage = 0

    private var schoolAdapter: MyBaseRecyclerAdapter<TFangXingShenPiListVo>? = null
    /**
     * The adapter holds this same Vector, so changing it and then calling notifyDataSetChanged is
     * how rows update.
     */
    private val mSchoolDatas = Vector<TFangXingShenPiListVo>()
    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)

        schoolAdapter = object : MyBaseRecyclerAdapter<TFangXingShenPiListVo>(R.layout.item_company_apply, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: TFangXingShenPiListVo) {
                holder.setText(R.id.tv_company_name, iconBean.studentName.toString())
                holder.setText(R.id.tv_company_type, iconBean.companyName + "\n" + iconBean.gradeName + iconBean.className)
                holder.setText(R.id.tv_tag_name, "")
                holder.setText(R.id.tv_count, "")
                ILFactory.getLoader().loadCircle(iconBean.headImageUrl,
                        holder.getView(R.id.iv_logo),
                        ILoader.Options(R.drawable.x_shouye_dianji_a,
                                R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = schoolAdapter
        schoolAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = mSchoolDatas.getOrNull(position)
            // powerType 3 or 4 opens the teacher detail screen. Any other value, or null, opens
            // the other detail screen, with the same extras.
            if (powerType == null || (powerType != 4 && powerType != 3)) {
                Router.newIntent(context)
                        .to(PFangXingShenPiDetailActivity::class.java)
                        .putString("dataStatus", mDataSatus)
                        .putParcelable("bean", item)
                        .putString("possible", possible)
                        .launch()
            } else {
                Router.newIntent(context)
                        .to(TFangXingShenPiDetailActivity::class.java)
                        .putString("dataStatus", mDataSatus)
                        .putParcelable("bean", item)
                        .putString("possible", possible)
                        .launch()

            }


        }
        // 设置加载更多监听器
        schoolAdapter?.setOnLoadMoreListener( {
            onLoadMore()
        }, findViewById<RecyclerView>(R.id.recyclerView))
        // Adds a divider line between rows.
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }

    /**
     * The isShowLoadingView flag is not used. Every refresh restarts from page 0 with the current
     * tab's status.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(mobileId, mDataSatus, mDataPage)
    }

    fun onLoadMore() {
        mDataPage++
        mPresenter.loadData(mobileId, mDataSatus, mDataPage)
    }
}
