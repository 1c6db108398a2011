/*
 * Lists one class's reports page by page. initData reads the extras into classId, dataType and
 * status, builds an adapter over the reports list and calls startRefresh, which resets page to 0.
 * Each load-more raises page before it asks for data. Replies arrive in loadSuccess, which
 * replaces the rows on page 0 and appends them otherwise, or in loadError, which steps page back
 * so that the next load-more asks for the same page again.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.BaseBean
import com.selvono.rxb.home.sxpq.bean.StudentReportJson
import com.selvono.rxb.home.sxpq.bean.StudentReportVo
import com.selvono.rxb.home.sxpq.teacher.presenters.ReportStatisticsFragmentPresenter
import javax.inject.Inject

/**
 * The reports of one class (studentReport/teacherReportList), page by page: extras "classId",
 * "dataType" ("0" daily, "1" weekly, "2" monthly) and "status" ("0" to correct, "1" corrected).
 * A row opens the report (TSXReportDetailActivity). The Dagger component names this screen with
 * the report statistics presenter; no screen of this version opens it.
 */
class PClassReportActivity :
    BaseMVPActivity<IViewInterface.ReportStatisticsFragmentIView, ReportStatisticsFragmentPresenter>(),
    IViewInterface.ReportStatisticsFragmentIView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate; it is lateinit, so reading it before
     * that call throws.
     */
    @Inject
    lateinit var mPresenter: ReportStatisticsFragmentPresenter

    private var classId: String? = null
    private var dataType: String? = null
    private var status: String? = null
    /**
     * Index of the last page asked for, starting at 0. loadSuccess tests its own page argument,
     * not this field.
     */
    private var page = 0
    /**
     * The adapter is built over this same list, so the rows change by mutating it and then calling
     * notifyDataSetChanged.
     */
    private val reports: MutableList<StudentReportVo> = ArrayList()
    private var adapter: MyBaseRecyclerAdapter<StudentReportVo>? = null

    override fun mPresenterCreate(): ReportStatisticsFragmentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int = R.layout.activity_company_apply

    override fun getStateLayoutID(): Int = R.id.state_layout

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        classId = intent.getStringExtra("classId")
        // A missing extra falls back to "0" here and for status, so the screen defaults to daily
        // reports still to correct.
        dataType = intent.getStringExtra("dataType") ?: "0"
        status = intent.getStringExtra("status") ?: "0"
        findViewById<TextView>(R.id.text_id).text = "班级报告"
        val recycler = findViewById<RecyclerView>(R.id.recyclerView)
        recycler.layoutManager = LinearLayoutManager(applicationContext)
        adapter = object : MyBaseRecyclerAdapter<StudentReportVo>(R.layout.item_t_report, reports) {
            override fun convert(holder: BaseViewHolder, item: StudentReportVo) {
                holder.setText(com.quadanix.common.R.id.tv_content, item.reportTitle ?: "无")
                holder.setText(R.id.tv_student, item.studentName)
                // A null score shows "待评分" and a score of 85 shows "85分", because "分" is appended
                // in both cases.
                holder.setText(R.id.tv_grade, "${item.commentScore ?: "待评"}分")
                holder.setText(R.id.tv_time, item.writeTimeStr)
            }
        }
        // getOrNull puts null into "bean", rather than throwing, when i is past the end of
        // reports.
        adapter?.setOnItemClickListener { _, _, i ->
            Router.newIntent(context).to(TSXReportDetailActivity::class.java)
                .putString("status", status)
                .putParcelable("bean", reports.getOrNull(i))
                .launch()
        }
        adapter?.setOnLoadMoreListener({
            // page rises before the request is made, so loadError has to undo this when the
            // request fails.
            page++
            mPresenter.loadData(null, classId, status, dataType, page)
        }, recycler)
        recycler.adapter = adapter
        startRefresh(true)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        page = 0
        mPresenter.loadData(null, classId, status, dataType, page)
    }

    override fun loadSuccess(result: BaseBean?, page: Int) {
        showContentView(null)
        // A first page replaces the rows, so a refresh does not duplicate the reports already
        // shown.
        if (page == 0) reports.clear()
        val list = (result as? StudentReportJson)?.returnValue?.listVo
        list?.let { reports.addAll(it) }
        // An empty or missing list, or a reply that is not a StudentReportJson, ends load-more;
        // any rows let the adapter ask for the next page.
        if (list.isNullOrEmpty()) adapter?.loadMoreEnd() else adapter?.loadMoreComplete()
        adapter?.notifyDataSetChanged()
    }

    override fun loadError(message: String?) {
        // Only a failed load-more moves page back and marks the footer as failed. A failed first
        // page just shows the message.
        if (page > 0) {
            page--
            adapter?.loadMoreFail()
        }
        showContentView(null)
        showMessage(message)
    }
}
