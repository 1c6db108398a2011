/*
 * Shows a student's job applications as a paged list filtered by a status tab. Selecting a tab or
 * resuming the screen resets to page 0 and asks the presenter for the stored resume id, the
 * current status code and the page. The presenter answers through loadSuccess or loadError, which
 * fill or roll back mPieData, the list that backs the recycler adapter. Reaching the end of the
 * list raises mPage and requests the next page. Tapping a row opens one of two detail screens,
 * chosen by the item's student status.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.MutlLineChartManager
import com.selvono.rxb.home.sxpq.student.presenters.ApplyJobMessageActivityPresenter
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.SharePareUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import kotlinx.android.synthetic.main.activity_apply_job_message.*

import javax.inject.Inject

class ApplyJobMessageActivity : BaseMVPActivity<IViewInterface.ApplyJobMessageActivityIView, ApplyJobMessageActivityPresenter>(), IViewInterface.ApplyJobMessageActivityIView, TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {


    /**
     * Called by the presenter when a load fails.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        // A failed load-more undoes the increment made in the load-more listener, so the next
        // scroll retries the same page. For example, a failed page 2 sets mPage back to 1. A
        // failed page 0 leaves the list as it was.
        if (mPage > 0) {
            mPage--
            pieLegendAdapter?.loadMoreFail()
        }
        pieLegendAdapter?.notifyDataSetChanged()
    }

    /**
     * Called by the presenter with the result for the given page.
     */
    override fun loadSuccess(fromJson: StudentApplyJson?, page: Int) {
        hideDiaLogView()
        // Page 0 replaces the list, so a refresh or a tab switch drops rows from the previous
        // status. Later pages append.
        if (page == 0) {
            mPieData.clear()
        }
        fromJson?.returnValue?.listVo?.let {
            mPieData.addAll(it)
        }
        var listVo = fromJson?.returnValue?.listVo
        // A null or empty page means there is nothing more to load, so load-more stops. Otherwise
        // load-more is re-armed for the next scroll.
        if (listVo == null || listVo.isEmpty()) {
            pieLegendAdapter?.loadMoreEnd()
        } else {
            pieLegendAdapter?.loadMoreComplete()
        }
        pieLegendAdapter?.notifyDataSetChanged()
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * tabLayout切换监听
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Maps tab position to the status code sent to the presenter. The codes do not follow tab
        // order: position 3 sends "6" and position 4 sends "4". A null tab keeps the previous
        // status but still refreshes.
        when (tab?.position) {
            0 -> mDataStatus = "0"
            1 -> mDataStatus = "1"
            2 -> mDataStatus = "2"
            3 -> mDataStatus = "6"
            4 -> mDataStatus = "4"
            5 -> mDataStatus = "5"
        }
        startRefresh(true)
    }

    private fun initTabLayout() {
        mTabLayout.addTab(mTabLayout.newTab().setText("已投递"))
        mTabLayout.addTab(mTabLayout.newTab().setText("被查看"))
        mTabLayout.addTab(mTabLayout.newTab().setText("邀面试"))
        mTabLayout.addTab(mTabLayout.newTab().setText("邀上班"))
        mTabLayout.addTab(mTabLayout.newTab().setText("放行申请"))
        mTabLayout.addTab(mTabLayout.newTab().setText("不合适"))
        // The listener is added after the tabs, so TabLayout's automatic selection of the first
        // tab does not trigger a load. The first load comes from onResume instead.
        mTabLayout.addOnTabSelectedListener(this)
    }

    @Inject
    lateinit var mPresenter: ApplyJobMessageActivityPresenter
    var mResumeId: String? = null
    private var mobileId: String? = null
    /**
     * Zero-based page of the latest request. It is reset by startRefresh, raised by load-more and
     * lowered again by loadError.
     */
    var mPage = 0

    var mutlLineChartManager: MutlLineChartManager? = null

    private var pieLegendAdapter: MyBaseRecyclerAdapter<StudentApplyJsonVo>? = null

    //状态（已投递、被查看、邀面试、邀上班、放行申请、不合适）
    var mDataStatus: String? = "0"

    override fun mPresenterCreate(): ApplyJobMessageActivityPresenter {
        var application = context.application as AppApplication
        // Dagger fills the lateinit mPresenter here. Returning it before injection would throw
        // UninitializedPropertyAccessException.
        DaggerDaggerCompcoent.builder().appCompcoent(application.appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "应聘消息"
        mutlLineChartManager = MutlLineChartManager()
        var userInfo: UserInfoReturnValue? = SharePareUtil.getUserInfo(applicationContext)
        mResumeId = SharePareUtil.getResumeId(applicationContext)
        mobileId = userInfo?.mobileId?.toString()

        initTabLayout()
        initPieLegendRecycler()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 0 of the current tab, so returning from a detail screen shows
        // fresh statuses.
        startRefresh(true)
    }

    /**
     * Enlarges the text before the first newline to three times its size. For example, "12\nsent"
     * shows "12" large.
     */
    private fun spanString(oldString: String): SpannableString {
        val string = SpannableString(oldString)
        val span = RelativeSizeSpan(3f)
        string.setSpan(span, 0, string.toString().indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }

    /**
     * The adapter holds this same list instance, so loadSuccess changes it in place instead of
     * replacing it.
     */
    private val mPieData by lazy { mutableListOf<StudentApplyJsonVo>() }

    private fun initPieLegendRecycler() {
        mRecyclerView.layoutManager = LinearLayoutManager(applicationContext)

        pieLegendAdapter = object : MyBaseRecyclerAdapter<StudentApplyJsonVo>(R.layout.item_apply_job, mPieData) {

            override fun convert(holder: BaseViewHolder?, item: StudentApplyJsonVo?) {
                holder?.setText(R.id.tv_job_name, item?.jobName.toString())
                holder?.setText(R.id.tv_jobSalary, "${item?.salary}/月")
                holder?.setText(R.id.tv_positionAddress, "${item?.positionProvince}|${item?.positionCity}|${item?.education}")
                holder?.setText(R.id.tv_companyName, item?.companyName.toString())
                holder?.apply {
                    // Status text appears only on the status "4" tab. There schoolStatus 0, 1 and
                    // 5 map to labels and any other value gives an empty string. Every other tab
                    // shows an empty string.
                    setText(R.id.tv_job_status, "${if (mDataStatus == "4") item?.schoolStatus.run {
                        when (this) {
                            0 -> "待审批"
                            1 -> "已同意"
                            5 -> "已拒绝"
                            else -> ""
                        }
                    } else ""}")
                }
                item?.let {
                    it.benefits?.split(",").orEmpty().let { split ->
                        // Benefits are a comma-separated string, and each part becomes one tag
                        // view. Missing benefits give no tags.
                        var resultAdapter = object : TagAdapter<String>(split) {
                            override fun getView(parent: FlowLayout, position: Int, returnValuebean: String): View {
                                var inflate = LayoutInflater.from(mContext).inflate(R.layout.item_job_benefits, null) as TextView
                                inflate.text = returnValuebean
                                return inflate
                            }
                        }
                        holder?.apply {
                            var getView = getView<TagFlowLayout?>(R.id.fLayout_job_benefits)
                            getView?.adapter = resultAdapter
                        }
                    }

                }

            }
        }
        // Status 2 with studentApplyGoTime set, or any status of 6 or more, opens the FangXing
        // detail screen. For example, status 2 without a go time, or status 4, opens the plain
        // detail screen. Both screens receive sendResumeId as a string.
        pieLegendAdapter?.setOnItemClickListener { adapter, view, position ->
            if ((mPieData[position].studentStatus == 2 && mPieData[position].studentApplyGoTime != null)
                    || mPieData[position].studentStatus >= 6) {
                Router.newIntent(context).to(JobApplyFangXingDetailActivity::class.java).putString("sendResumeId", mPieData[position].sendResumeId.toString()).launch()
            } else {
                Router.newIntent(context).to(JobApplyDetailActivity::class.java).putString("sendResumeId", mPieData[position].sendResumeId.toString()).launch()
            }
        }

        pieLegendAdapter?.setOnLoadMoreListener({
            // The page is raised before the request. If the load fails, loadError lowers it again.
            mPage++
            mPresenter.loadApplyData(mResumeId, mDataStatus, mPage)
        }, mRecyclerView)

        mRecyclerView.adapter = pieLegendAdapter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Any refresh starts again from page 0 with the current mDataStatus.
        mPage = 0
        mPresenter.loadApplyData(mResumeId, mDataStatus, mPage)
    }

    override fun getLayoutId(): Int = R.layout.activity_apply_job_message

    override fun getPullRefreshLayoutID(): Int = R.id.mPullRefreshLayout

    override fun getStateLayoutID(): Int = 0
}
