/*
 * Shows a paged list of report entries for the current user, filtered by a status chosen from
 * three tabs. initData reads the user's mobileId, builds the tabs and the list, and onResume or a
 * tab change calls startRefresh, which asks the presenter for page 0. Scrolling to the end raises
 * mDataPage and requests the next page. The presenter answers through loadSuccess or loadError,
 * which fill the shared mSchoolDatas list and set the adapter's paging state. A tapped row opens a
 * detail screen, and the publish button opens a creation screen.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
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
import com.selvono.rxb.home.sxpq.student.SNewSXReportActivity
import com.selvono.rxb.home.sxpq.student.SSXReportDetailActivity
import com.selvono.rxb.home.sxpq.student.presenters.SSXReportActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_company_apply.*
import javax.inject.Inject

class TSXReportActivity : BaseMVPActivity<IViewInterface.SSXReportActivityView, SSXReportActivityPresenter>(),
    IViewInterface.SSXReportActivityView {

    @Inject
    lateinit var mPresenter: SSXReportActivityPresenter

    /**
     * Page 0 replaces the list and any later page appends to it. The check uses the page passed
     * back, not mDataPage.
     */
    override fun loadSuccess(homeBannerModule: StudentReportJson?, page: Int) {
        if (0 == page) mSchoolDatas.clear()
        homeBannerModule?.returnValue?.listVo?.let {
            mSchoolDatas.addAll(it)
        }
        // A null or empty list ends paging; any other list marks the load as complete.
        if (homeBannerModule?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        showContentView(null)
        schoolAdapter?.notifyDataSetChanged()
    }

    /**
     * A failed later page rolls the counter back so the next load-more asks for the same page
     * again. For example, a failure on page 2 resets mDataPage to 1, and the next scroll requests
     * 2 again. A failed page 0 leaves the counter at 0.
     */
    override fun loadError(errorMsg: String) {
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showContentView(null)
        showMessage(errorMsg)
    }

    /**
     * The Dagger component fills the lateinit mPresenter through inject(this). The injection must
     * happen before the return, or reading mPresenter throws.
     */
    override fun mPresenterCreate(): SSXReportActivityPresenter {
        val appCompcoent = (context.application as AppApplication).getAppCompcoent()
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * The adapter is built over mSchoolDatas itself, so changes to that list show after
     * notifyDataSetChanged.
     */
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentReportVo>? = null
    private val mSchoolDatas = mutableListOf<StudentReportVo>()

    private fun initIconRecycle() {
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)  //创建布局管理
        schoolAdapter = object :
            MyBaseRecyclerAdapter<StudentReportVo>(R.layout.item_sx_report, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: StudentReportVo) {

                holder.apply {
                    setText(R.id.tv_content, "${iconBean.reportTitle}")
                    setText(
                        R.id.text_score,
                        "${iconBean.commentScore ?: "待评"}分"
                    )

                    setText(R.id.text_time, "${iconBean.writeTimeStr}")
                }

            }
        }
        recyclerView.adapter = schoolAdapter
        schoolAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mSchoolDatas.getOrNull(position)
            Router.newIntent(context)
                .to(SSXReportDetailActivity::class.java)
                .putString("status", mDataSatus)
                .putParcelable("bean", bean)
                .launch()
        }
        schoolAdapter?.setOnLoadMoreListener(
            { onLoadMore() },
            recyclerView
        )

        recyclerView.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL))//添加分割线

    }

    private var mDataSatus = "0" //0 未申请，1 已通过，5 未通过
    /**
     * Never changed in this class, so every request sends "0".
     */
    private var dataType = "0"
    private var mDataPage: Int = 0

    override fun setListener() {
        //左上角返回
        text_id.setOnClickListener { finish() }
        text_publish.setOnClickListener {
            Router.newIntent(context)
                .to(SNewSXReportActivity::class.java)
                .launch()
        }

    }

    private var mobileId: String? = null
    private var powerType: Int? = null

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "实习总结"
        text_publish.text = "新建"

        // Both values are nullable when no stored user or power record exists. A null mobileId is
        // passed straight to the presenter.
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        initTabLayout()

        initIconRecycle()

    }

    private fun initTabLayout() {

        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())

        tabLayout.getTabAt(0)?.setText("未申请")
        tabLayout.getTabAt(1)?.setText("已通过")
        tabLayout.getTabAt(2)?.setText("未通过")

        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {


                // The tab text is matched against the labels set above. A tab with other text
                // keeps the previous status but still refreshes.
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

                startRefresh(true)
            }
        })
    }

    /**
     * Reloads from page 0 each time the screen comes back, so entries added or changed on the
     * screens this one launches appear on return.
     */
    override fun onResume() {
        super.onResume()
        startRefresh(true)
    }

    /**
     * The flag is ignored here. Resetting the page before the call is what makes loadSuccess clear
     * the list.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(mobileId, mDataSatus, dataType, mDataPage)
    }

    fun onLoadMore() {
        mDataPage++
        mPresenter.loadData(mobileId, mDataSatus, dataType, mDataPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }

    /**
     * This method and the one below give the base class the ids of the swipe-refresh and state
     * views in the layout above.
     */
    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipeLayout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }


}
