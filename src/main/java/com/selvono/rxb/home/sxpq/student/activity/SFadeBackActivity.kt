/*
 * Shows the user's feedback entries in two tabs, pending and replied, and loads them page by page.
 * initData reads the mobile id and power info from saved preferences, sets up the adapter and the
 * tabs, then calls startRefresh to load page 0. Choosing a tab sets the status and reloads from
 * page 0, and scrolling to the end calls onLoadMore for the next page. loadSuccess fills the
 * shared mSchoolDatas vector and tells the adapter whether more pages exist, and loadError rolls
 * the page counter back. The publish button opens SNewSuggestActivity.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle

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
import com.selvono.rxb.home.sxpq.student.presenters.SFadeBackActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import java.util.Vector

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_company_apply.*

class SFadeBackActivity : BaseMVPActivity<IViewInterface.ISFadeBackActivityView, SFadeBackActivityPresenter>(), IViewInterface.ISFadeBackActivityView {

    @Inject
    lateinit var mPresenter: SFadeBackActivityPresenter

    private var schoolAdapter: MyBaseRecyclerAdapter<SSuggertJsonVo>? = null
    // The adapter holds this same Vector. Change it only in place with clear or addAll, never by
    // assigning a new one, and call notifyDataSetChanged afterwards.
    private val mSchoolDatas = Vector<SSuggertJsonVo>()
    // "0" asks for pending feedback and "1" for replied feedback, as set by the tab listener.
    private var mDataSatus: String = "0"
    private var mDataPage: Int = 0
    private var mobileId: String? = null
    private var powerType: Int? = null
    private var powerId: Int? = null

    override fun getLayoutId(): Int = R.layout.activity_company_apply

    override fun getPullRefreshLayoutID(): Int = R.id.layout_refresh

    override fun getStateLayoutID(): Int = R.id.state_layout

    //数据加载成功
    override fun loadSuccess(homeBannerModule: SSuggertJsonBean?, page: Int) {
        showContentView(null)
        // Page 0 replaces the list. For example, page 0 with 10 items gives 10 rows, and page 1
        // with 10 more gives 20.
        if (page == 0){
            mSchoolDatas.clear()
        }
        homeBannerModule?.returnValue?.let { v->
            v.listVo?.let { l-> mSchoolDatas.addAll(l) }
        }
        val list = homeBannerModule?.returnValue?.listVo
        // An empty or null page, which includes a null response, calls loadMoreEnd, so the adapter
        // stops asking for more pages.
        if (list.isNullOrEmpty()){
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }

        schoolAdapter?.notifyDataSetChanged()
    }

    //数据加载失败
    override fun loadError(errorMsg: String) {
        showContentView(null)
        // Example: onLoadMore moved the page from 2 to 3 and that load failed. The counter goes
        // back to 2, so the next load-more asks for page 3 again. A failed page 0 changes nothing.
        if (mDataPage > 0) {
            mDataPage -= 1
            schoolAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }

    override fun mPresenterCreate(): SFadeBackActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        //退出
        this.text_id.setOnClickListener {
            this@SFadeBackActivity.finish()
        }
        //发布新的反馈
        this.text_publish.setOnClickListener {
            Router.newIntent(context).to(SNewSuggestActivity::class.java).launch()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "意见反馈"
        val userInfoVo = SharePareUtil.getUserInfo(applicationContext)
        mobileId = userInfoVo?.mobileId?.toString()
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        // Only users whose powerId is 4 get this label on the publish button.
        if (powerId == 4){
            text_publish.text = "反馈问题"
        }
        initIconRecycle()
        initTabLayout()
        startRefresh(true)
    }

    private fun initTabLayout() {
        // The tabs are added before the listener is attached. Adding the first tab selects it, and
        // this order stops that selection from starting an extra load.
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.getTabAt(0)?.text = "待回复"
        tabLayout.getTabAt(1)?.text = "已回复"
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(p0: TabLayout.Tab?) {
                // Tabs are matched by their text, so if the labels set above change, these
                // branches must change too.
                when(p0?.text){
                    "待回复"->{
                        mDataSatus="0"
                    }
                    "已回复"->{
                        mDataSatus = "1"
                    }
                }
                // startRefresh puts the page back to 0, so switching tabs always starts from the
                // first page.
                startRefresh(true)
            }
        })
    }


    private fun initIconRecycle() {
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter = object : MyBaseRecyclerAdapter<SSuggertJsonVo>(R.layout.item_fade_back, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: SSuggertJsonVo) {
                // The string template prints a null content or time as the text "null".
                holder.setText(R.id.text_main, "${iconBean.content}")
                holder.setText(R.id.text_time, "${iconBean.suggestTimeStr}")
            }
        }
        recyclerView.adapter = schoolAdapter
        schoolAdapter?.setOnItemClickListener { _, _, position ->
            val iconBean = mSchoolDatas.getOrNull(position)
            when(powerType){
                4-> {

                }
                else->{

                }
            }
        }
        schoolAdapter?.setOnLoadMoreListener({onLoadMore() },recyclerView)
        recyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(mobileId,mDataSatus, mDataPage)
    }

    fun onLoadMore() {
        // The page number goes up before the request is sent, and loadError takes it back down if
        // the request fails.
        mDataPage += 1
        mPresenter.loadData(mobileId,mDataSatus, mDataPage)
    }
}
