/*
 * Shows a summary of submission counts and a paged list of classes with their submitted and
 * unsubmitted numbers. The activity gets its presenter from Dagger and reads the school id from
 * stored user info. It then asks the presenter for page 0. The presenter calls back
 * loadListSuccess or loadError, and the page number it echoes back decides whether the list is
 * replaced or extended. Picking a grade or class in the branch picker comes back through
 * onActivityResult, which changes the filter and reloads from page 0.
 */
package com.selvono.rxb.home.sxpq

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.my_class.persiden_class.PClassMoreReturnValue
import com.selvono.rxb.home.sxpq.teacher.presenters.PReportJson
import com.selvono.rxb.home.sxpq.teacher.presenters.PReportJsonVo
import com.selvono.rxb.home.sxpq.teacher.summary.TReportSummaryActivity
import com.selvono.rxb.presidenthome.SchoolBranchView
import com.selvono.rxb.presidenthome.evaluation.fragment.PresidentPriorityFragment
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class PSummaryActivity : BaseMVPActivity<IViewInterface.PSummaryActivityView?, PSummaryActivityPresenter>()
    , IViewInterface.PSummaryActivityView {
    @Inject
    lateinit var mPresenter: PSummaryActivityPresenter

    /**
     * Injection has to run before mPresenter is returned, because reading the lateinit property
     * before it is set throws UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): PSummaryActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { v -> finish() }
        // Opens the branch picker with the current schoolId; its result arrives in
        // onActivityResult under the same request code.
        findViewById<TextView>(R.id.tvClassLabel).setOnClickListener { v ->
            SchoolBranchView.startFromActivity(
                    this,
                    PresidentPriorityFragment.schoolBranchRequestCode,
                    1,
                    schoolId
            )
        }
    }

    private var mobileId: String? = null
    /**
     * Stays empty until initData fills it; an empty or null value is left out of the request by
     * the presenter.
     */
    private var schoolId: String?=""

    /**
     * schoolId must be read before startRefresh, because the first request already uses it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        findViewById<ConstraintLayout>(R.id.rlv_title).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.text_id).setText("总结统计")
        mobileId = SharePareUtil.getUserInfo(context?.getApplicationContext())?.mobileId?.toString()
        schoolId = SharePareUtil.getUserInfo(context?.getApplicationContext())?.schoolId?.toString()
        initIconRecycle()
        startRefresh(true)
    }

    /**
     * Undoes the page step taken by onLoadMore, so a failed page is asked for again. For example,
     * if loading page 2 fails, mDataPage goes back to 1, and the next onLoadMore requests 2 again.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        ToToast(errorMsg)
    }

    /**
     * The adapter is built over this same list object, so it is only changed in place (clear,
     * addAll) and never reassigned.
     */
    private val mSchoolDatas: MutableList<PReportJsonVo>

    /**
     * Page 0 means a fresh load: the list is cleared and the three totals are rewritten; later
     * pages only append.
     */
    override fun loadListSuccess(fromJson: PReportJson?, page: Int) {
        showContentView(null)
        if (page == 0) {
            mSchoolDatas.clear()
            val pReportJsonReturnValue = fromJson?.returnValue
            // With no returnValue, each total shows "0" instead of staying at its old value.
            findViewById<TextView>(R.id.tvYiTiJiaoCount).setText((if (pReportJsonReturnValue != null) pReportJsonReturnValue.totalHasSubmitNum else "0").toString())
            findViewById<TextView>(R.id.tvWeiTiJiaoCount).setText((if (pReportJsonReturnValue != null) pReportJsonReturnValue.totalNoSubmitNum else "0").toString())
            findViewById<TextView>(R.id.tvWeiShenPiCount).setText((if (pReportJsonReturnValue != null) pReportJsonReturnValue.totalNoCheckNum else "0").toString())
        }
        fromJson?.returnValue?.listVo?.let { mSchoolDatas.addAll(it) }
        // A page with a null or empty list ends load-more; otherwise the adapter is told it can
        // ask for the next page.
        if (fromJson?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_p_report_statics
    }

    private var schoolAdapter: MyBaseRecyclerAdapter<PReportJsonVo>? = null
    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(context.getApplicationContext()))
        // Each row shows the class name and its submitted and unsubmitted counts, with a fixed
        // label in front of each number.
        schoolAdapter = object : MyBaseRecyclerAdapter<PReportJsonVo>(R.layout.item_p_sx_report, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: PReportJsonVo) {
                holder.setText(com.quadanix.feedback.R.id.tv_class_name, iconBean.className.toString())
                holder.setText(R.id.tv_tijiao, "已提交" + iconBean.hasSubmitNum)
                holder.setText(R.id.tv_weitijiao, "未提交" + iconBean.noSubmitNum)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerView).setAdapter(schoolAdapter)
        schoolAdapter?.setOnItemClickListener { adapter, view, position ->
            val bean = mSchoolDatas.getOrNull(position)
            Router.newIntent(context).to(TReportSummaryActivity::class.java).putString("classId", bean?.classId?.toString()).launch()
        }
        // Scrolling to the end calls onLoadMore, which asks for the next page with the current
        // filters.
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() }, findViewById<RecyclerView>(R.id.recyclerView))
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL))
    }

    private var mDataPage = 0
    /**
     * Moves the page forward before the request; loadError moves it back if the request fails.
     */
    fun onLoadMore() {
        mDataPage++
        mPresenter.loadListData(
                classId,
                gradeId, schoolId,
                mDataPage
        )
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.prlRefresh_Layout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Resets to page 0 so that loadListSuccess clears the list and the totals; the
     * isShowLoadingView argument is not used here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadListData(
                classId,
                gradeId, schoolId,
                mDataPage
        )
    }

    /**
     * 获取选中的班级id和班级名称
     */
    private var classId: String? = null
    /**
     * Both are null until something is picked in the branch picker; a pick of only a grade sets
     * classId to an empty string.
     */
    private var gradeId: String?=null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PresidentPriorityFragment.schoolBranchRequestCode) {
                // A class pick returns a PClassMoreReturnValue; a grade-only pick returns just the
                // gradeId and gradeName extras.
                val classData: PClassMoreReturnValue? = data?.getParcelableExtra("resultBranchClass")
                if (classData != null) {
                    classId = classData.classId.toString()
                    gradeId = classData.gradeId
                    findViewById<TextView>(R.id.tvClass).setText(classData.gradeName + classData.className)
                    startRefresh(true)
                } else {
                    val gradeId = data?.getStringExtra("gradeId")
                    if (!TextUtils.isEmpty(gradeId)) {
                        this.gradeId = gradeId
                        // Clearing classId to "" makes the presenter leave it out, so the list is
                        // filtered by grade only.
                        classId = ""
                        findViewById<TextView>(R.id.tvClass)?.setText(data?.getStringExtra("gradeName"))
                        startRefresh(true)
                    }
                }
            }
        }
    }

    /**
     * Runs during construction, so the list exists before initData builds the adapter over it.
     */
    init {
        mSchoolDatas = ArrayList()
    }
}
