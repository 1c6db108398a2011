/*
 * Shows a paged, tab-filtered list of internship exemption requests and opens a detail screen for
 * a tapped entry. initData reads the user's mobileId and powerType, builds the list and tabs, then
 * requests page 0. A tab change resets paging with a new status filter, and scrolling to the end
 * asks for the next page. The presenter answers through loadSuccess or loadError, which share
 * mSchoolDatas and mDataPage with the adapter, so the list and the page counter must stay in step
 * with each request.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.selvono.rxb.home.sxpq.bean.TMSXShenPiListBean
import com.selvono.rxb.home.sxpq.bean.TMSXShenPiVo
import com.selvono.rxb.home.sxpq.teacher.presenters.TMSXShenPiActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import java.util.Vector

import javax.inject.Inject

// 教师
class TMSXShenPiActivity : BaseMVPActivity<IViewInterface.ITMSXShenPiActivityView, TMSXShenPiActivityPresenter>(), IViewInterface.ITMSXShenPiActivityView {
    @Inject
    lateinit var mPresenter: TMSXShenPiActivityPresenter

    private var schoolAdapter: MyBaseRecyclerAdapter<TMSXShenPiVo>? = null
    /**
     * The adapter is given this list by reference, so loadSuccess changes it in place and then
     * notifies the adapter.
     */
    private val mSchoolDatas = Vector<TMSXShenPiVo>()
    private var mobileId:String? = null
    private var powerType:Int? = null
    /**
     * Set only from the page-0 response and passed on to the detail screen when an item is tapped.
     */
    var possible:String? = null

    /**
     * Page 0 replaces the list and later pages append to it. An empty or missing listVo ends
     * load-more: if page 2 returns no items, loadMoreEnd is called and page 3 is never requested.
     */
    override fun loadSuccess(homeBannerModule: TMSXShenPiListBean?, page:Int) {
        if (page == 0){
            mSchoolDatas.clear()
            possible = homeBannerModule?.returnValue?.possible?.toString()
        }
        homeBannerModule?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }

        if(homeBannerModule?.returnValue?.listVo.isNullOrEmpty()){
            schoolAdapter?.loadMoreEnd()
        }
        else{
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        // Undoes the increment from onLoadMore so a retry asks for the same page. A failed page-0
        // refresh leaves the counter at 0 and only shows the message.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }

    override fun mPresenterCreate(): TMSXShenPiActivityPresenter {
        // Injection fills mPresenter, so it must run before the field is returned or the lateinit
        // access throws.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
    }
    //初始化视图数据
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "免实习申请"
        findViewById<TextView>(R.id.text_publish).text = ""
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        initIconRecycle()
        initTabLayout()
        startRefresh(true)
    }

    //初始化tablayout
    private fun initTabLayout(){
        // All three tabs are added before the listener is attached, so building them triggers no
        // load; initData makes the first request itself.
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.text = "未审批"
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.text = "不同意"
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)?.text = "同意"
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Matches on the tab label rather than its index, so these strings must stay equal
                // to the labels set above. For example, tapping "同意" sets the status to "1" and
                // reloads from page 0.
                if (tab?.text == "未审批"){
                    mDataSatus = "0"
                }
                else if (tab?.text == "同意"){
                    mDataSatus = "1"
                }
                else if (tab?.text == "不同意"){
                    mDataSatus = "5"
                }
                startRefresh(true)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
    }

    //当前审批状态筛选
    private var mDataSatus = "0"
    private fun initIconRecycle(){

        //recycleView 设置布局管理器（线性/网格）
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        // Each row shows the student name and content. The other two text fields are set to empty
        // strings so recycled views do not keep old text.
        schoolAdapter = object : MyBaseRecyclerAdapter<TMSXShenPiVo>(R.layout.item_company_apply, mSchoolDatas){
            override fun convert(holder: BaseViewHolder, iconBean: TMSXShenPiVo) {
                holder.setText(R.id.text_comp_name, "${iconBean.studentName}")
                holder.setText(R.id.tv_company_type, "${iconBean.content}")
                holder.setText(R.id.tv_content, "")
                holder.setText(R.id.tv_count,"")
                //使用IL加载图片
                ILFactory.getLoader().loadCircle(iconBean.headImageUrl, holder.getView(R.id.iv_logo), ILoader.Options.defaultMipOptions())
            }
        }
        //recycleView 设置Adapter
        findViewById<RecyclerView>(R.id.recyclerView).adapter = schoolAdapter
        //recycleView 设置Item注册点击事件
        schoolAdapter?.setOnItemClickListener{ _, _, i ->
            var bean = mSchoolDatas.getOrNull(i)
            // A powerType of 3 or 4 opens TMSXShenPiDetailActivity; any other value, including
            // null, opens PMSXShenPiDetailActivity. Both get the current status filter, the tapped
            // item (null if the index is out of range) and possible.
            when(powerType){
                4, 3 -> Router.newIntent(context).to(TMSXShenPiDetailActivity::class.java).putString("dataStatus",mDataSatus).putParcelable("bean",bean).putString("possible",possible).launch()
                else -> Router.newIntent(context).to(PMSXShenPiDetailActivity::class.java).putString("dataStatus",mDataSatus).putParcelable("bean",bean).putString("possible",possible).launch()
            }

        }
        // When the list reaches its end, the adapter calls onLoadMore, which moves mDataPage
        // forward before making the request.
        schoolAdapter?.setOnLoadMoreListener({onLoadMore()}, findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(
            this@TMSXShenPiActivity,
            LinearLayoutManager.HORIZONTAL
        ))
    }

    private var mDataPage:Int = 0
    /**
     * Resets to page 0 so loadSuccess clears the old rows; the loading-view flag is not used here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(mobileId,mDataSatus, mDataPage)
    }

    /**
     * The page number goes up before the request is sent, and loadError takes it back down if the
     * request fails.
     */
    fun onLoadMore() {
        mDataPage++
        mPresenter.loadData(mobileId,mDataSatus, mDataPage)
    }

    override fun getLayoutId(): Int = R.layout.activity_company_apply

    override fun getPullRefreshLayoutID(): Int = R.id.mPullRefreshLayout

    override fun getStateLayoutID(): Int = R.id.state_layout
}
