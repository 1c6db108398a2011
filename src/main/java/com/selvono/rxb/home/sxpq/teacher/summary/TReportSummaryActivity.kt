/*
 * Shows a teacher a paged list of student internship summaries, split by two tabs into ungraded
 * and graded. Page requests go to TReportSummaryActivityPresenter.loadData, which calls back
 * loadSuccess or loadError. The page index, the tab status and the list backing the adapter are
 * shared by the tab listener, the load-more hook and both callbacks. startRefresh and tab changes
 * request page 0, load-more requests the next page, and a failed load-more moves the index back.
 * The presenter has to be injected before initData runs, because every request goes through it.
 */
package com.selvono.rxb.home.sxpq.teacher.summary

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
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
import com.selvono.rxb.home.sxpq.student.activity.summary.StudentSummaryJson
import com.selvono.rxb.home.sxpq.student.activity.summary.StudentSummaryVo
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class TReportSummaryActivity : BaseMVPActivity<IViewInterface.TReportSummaryActivityIView, TReportSummaryActivityPresenter>(), IViewInterface.TReportSummaryActivityIView {

    @Inject lateinit var mPresenter: TReportSummaryActivityPresenter
    /**
     * Replaced in initData by the "dataType" intent extra, so it can become null; the presenter
     * then leaves "type" out of the request.
     */
    private var dataType: String? = "0"
    /**
     * The same list instance is handed to the adapter, so loadSuccess can change it in place and
     * then call notifyDataSetChanged.
     */
    private val mSchoolDatas by lazy { mutableListOf<StudentSummaryVo>() }
    /**
     * Stays null unless the user's top power type is 3 or 4, and a null value is not sent with the
     * request.
     */
    private var mobileId: String? = null
    private var classId: String? = null
    /**
     * Zero-based index of the last requested page.
     */
    private var mDataPage: Int = 0
    /**
     * "0" for the ungraded tab and "1" for the graded tab; it is sent as the request status and
     * passed to the detail screen.
     */
    private var mDataSatus: String = "0"
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentSummaryVo>? = null
    override fun getPullRefreshLayoutID(): Int {
        return R.id.pulltofresh_refresh_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }

    override fun mPresenterCreate(): TReportSummaryActivityPresenter {
        // inject fills the lateinit mPresenter; reading it before this call would throw
        // UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        // Opens the statistics screen for the same class.
        findViewById<TextView>(R.id.typeCheck).setOnClickListener {
            //总结统计
            Router.newIntent(context)
                    .to(PSummaryStatisticsActivity::class.java)
                    .putString("classId", classId)
                    .launch()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        dataType = intent?.getStringExtra("dataType")
        // Falls back to the stored class id when the intent has no "classId".
        classId = with(intent?.getStringExtra("classId")) {
            if (this == null) SharePareUtil.getClassId(context?.applicationContext) else this
        }

        findViewById<TextView>(R.id.text_id).text = "实习总结"
        with(SharePareUtil.getMaxPower(context.applicationContext)?.powerType){
            if (this == 3 || this == 4) {
                mobileId = SharePareUtil.getUserInfo(context?.applicationContext)?.mobileId?.toString()
            }
        }
        findViewById<TextView>(R.id.typeCheck).text = "查看统计报告 >>>"
        // Clears the compound drawables, so the label shows as plain text.
        findViewById<TextView>(R.id.typeCheck).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        findViewById<TextView>(R.id.typeCheck).setTextColor(ContextCompat.getColor(context.applicationContext, R.color.d_background))


        // The first tab is selected when it is added, before any listener exists, so no refresh
        // fires here. The adapter is built next, and then startRefresh loads page 0 with status
        // "0", using the mobileId set above.
        initTabLayout()
        initIconRecycle()
        startRefresh(true)
    }

    /**
     * Only a load-more page is rolled back. For example, if page 2 fails, mDataPage returns to 1
     * and the next scroll asks for page 2 again.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        ToToast(errorMsg)
    }

    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context.applicationContext)
        schoolAdapter = object : MyBaseRecyclerAdapter<StudentSummaryVo>(R.layout.item_t_report, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: StudentSummaryVo) {
                holder.setText(com.quadanix.common.R.id.tv_content, iconBean.summaryTitle.toString())
                holder.setText(R.id.name, iconBean.studentName.toString())
                // A null score shows "待评分" (pending score); a score of 85 shows "85分".
                holder.setText(R.id.scoreTv, "${iconBean.commentScore ?: "待评"}分")
                holder.setText(R.id.times, iconBean.summaryTimeStr.toString())
                ILFactory.getLoader().loadCircle(iconBean.headImageUrl,
                    holder.getView<ImageView>(com.quadanix.common.R.id.iv_photo),
                    ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a))
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = schoolAdapter
        schoolAdapter?.setOnItemClickListener { adapter, view, position ->
            val schoolVo= mSchoolDatas.getOrNull(position)
            Router.newIntent(context).to(TSXSummaryDetailActivity::class.java).putString("status", mDataSatus).putParcelable("bean", schoolVo).launch()
        }
        // The listener is tied to the RecyclerView, so scrolling to the end calls onLoadMore.
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() }, findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL))
    }

    /**
     * The index is raised before the request; loadError lowers it again if the request fails.
     */
    fun onLoadMore() {
        mDataPage++
        mPresenter.loadData(mobileId, classId, mDataSatus, dataType, mDataPage)
    }


    private fun initTabLayout() {
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab())
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)?.text = "未批改"
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)?.text = "已批改"
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            // The tab is matched by its text, so these strings must stay identical to the labels
            // set above.
            override fun onTabSelected(p0: TabLayout.Tab?) {
                when (p0?.text) {
                    "未批改" -> mDataSatus = "0"
                    "已批改" -> mDataSatus = "1"
                }
                // A tab change reloads from page 0, so the list from the other status is cleared
                // rather than appended to.
                startRefresh(true)
            }

        })
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Page 0 makes loadSuccess clear the list before adding the new items.
        mDataPage = 0
        mPresenter.loadData(mobileId, classId, mDataSatus, dataType, mDataPage)
    }

    /**
     * page is the page sent with the request, not the current mDataPage.
     */
    override fun loadSuccess(fromJson: StudentSummaryJson?, page: Int) {
        showContentView(null)
        if (page == 0) {
            mSchoolDatas.clear()
        }
        // A null listVo appends nothing.
        mSchoolDatas += (fromJson?.returnValue?.listVo ?: mutableListOf())
        // An empty or missing page ends load-more. For example, if page 3 returns no items, the
        // list keeps pages 0 to 2 and no further pages are requested.
        if (fromJson?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
