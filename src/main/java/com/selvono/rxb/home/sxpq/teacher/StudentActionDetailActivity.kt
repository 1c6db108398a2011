/*
 * Shows one student's action records as a paged list, with a header card filled from the
 * StudentListVo passed in the launching intent. initData reads the ids and the stored power,
 * builds the RecyclerView, and then calls startRefresh. Each page request goes through the
 * injected presenter, which answers with either loadListSuccess or loadError. The activity and the
 * adapter share two pieces of state: mSchoolDatas, which the adapter renders directly, and
 * mDataPage, the index of the last page requested. The callbacks either replace, append to or roll
 * back that state.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.IStudentActionDetailActivityView
import com.selvono.rxb.home.sxpq.StudentListVo
import com.selvono.rxb.util.SharePareUtil

import java.util.Vector

import javax.inject.Inject

class StudentActionDetailActivity : BaseMVPActivity<IStudentActionDetailActivityView, StudentActionDetailActivityPresenter>(), IStudentActionDetailActivityView {
    @Inject
    lateinit var mPresenter: StudentActionDetailActivityPresenter
    /**
     * The adapter is built on this same instance, so loadListSuccess changes it in place and only
     * needs notifyDataSetChanged afterwards.
     */
    private val mSchoolDatas = Vector<StudentActionDetailListVo>()
    /**
     * This is the zero-based index of the page last requested. startRefresh resets it to 0,
     * onLoadMore increments it, and loadError rolls a failed load-more back.
     */
    private var mDataPage = 0
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentActionDetailListVo>? = null
    private var powerId: Int? = null
    /**
     * Copied from the stored max power in initData; the item click listener is the only code that
     * reads it.
     */
    private var powerType: Int? = null
    /**
     * Filled from the intent bean in initData and sent with every page request; a null value means
     * the presenter leaves that key out.
     */
    private var mobileId: String? = null
    private var companyId: String? = null
    private var suggestId: String? = null
    /**
     * Page 0 clears the list and later pages append to it. A null module or an empty page calls
     * loadMoreEnd, so no further onLoadMore fires. For example, if page 2 returns 10 records the
     * adapter gets loadMoreComplete, and if page 3 returns none it gets loadMoreEnd.
     */
    override fun loadListSuccess(homeBannerModule: StudentActionDetailListModule?, page: Int) {
        showContentView(null)
        if (page == 0) {
            mSchoolDatas.clear()
        }
        if (null != homeBannerModule) {
            if (null != homeBannerModule.returnValue?.listVo) {
                mSchoolDatas.addAll(homeBannerModule.returnValue.listVo)
            }
        }
        // The same null-safe chain covers a null module, a null returnValue and an empty list, so
        // each of these ends paging.
        if (homeBannerModule?.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    /**
     * A failed load-more moves the counter back so the next scroll asks for the same page again.
     * For example, if page 3 fails, mDataPage drops to 2 and the next onLoadMore requests 3. A
     * failure on page 0 leaves the counter at 0.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showMessage(errorMsg)
    }

    /**
     * The lateinit mPresenter is only set by inject, so the component must be built before it is
     * returned.
     */
    override fun mPresenterCreate(): StudentActionDetailActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            Router.newIntent(context).to(TReplyFadeBackActivity::class.java).putString("suggestId", suggestId).launch()
        }
    }

    /**
     * Order matters here: mobileId and companyId must be set before startRefresh issues the first
     * request, and the adapter must exist before the result arrives.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "行为详情"
        findViewById<TextView>(R.id.text_publish).text = ""
        // Despite its name this holds the StudentListVo extra under "bean". It may be null, in
        // which case every field read from it below is null too.
        val intent = this.intent.getParcelableExtra<StudentListVo>("bean")
        mobileId = intent?.mobileId?.toString()
        companyId = intent?.companyId?.toString()
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        initIconRecycle(intent)
        startRefresh(true)
    }

    private fun initIconRecycle(intent: StudentListVo?) {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = LinearLayoutManager(context.applicationContext)
        // Rows bind the company name, the time string and the content of each record.
        schoolAdapter = object : MyBaseRecyclerAdapter<StudentActionDetailListVo>(R.layout.item_log_student_detail, this.mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: StudentActionDetailListVo) {
                holder.setText(R.id.tv_title,iconBean.companyName)
                holder.setText(R.id.tv_time,iconBean.rateTimeStr)
                holder.setText(com.quadanix.common.R.id.tv_content,iconBean.content)
            }
        }
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = schoolAdapter
        schoolAdapter?.setOnItemClickListener { _, _, position ->
            val bean = mSchoolDatas.getOrNull(position)
            if (powerType != null && powerType == 4) {

            } else {
                when (powerType) {
                    (1),(2),(3), (6) -> {

                    }
                    else -> {
                    }
                }
            }
        }
        // The header is inflated without a parent. The student name comes from the separate
        // "studentName" string extra, while the job, school and avatar come from the bean.
        val header = LayoutInflater.from(applicationContext).inflate(R.layout.head_student_action_detail, null)
        header?.findViewById<TextView>(R.id.iv_student_name)?.setText(getIntent().getStringExtra("studentName"))
        header?.findViewById<TextView>(R.id.iv_student_job)?.setText(intent?.jobName)
        header?.findViewById<TextView>(R.id.tv_content)?.setText(intent?.schoolName)
        ILFactory.getLoader().loadCircle(intent?.headImageUrl, header?.findViewById<ImageView>(R.id.iv_student_iamge), ILoader.Options(R.mipmap.main_mini_m, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))
        // The header sits above the data rows and is not part of mSchoolDatas.
        schoolAdapter?.addHeaderView(header)
        // When the adapter reaches the end of the list it calls onLoadMore, which requests the
        // next page.
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() }, findViewById<RecyclerView>(R.id.recyclerViewType))
        findViewById<RecyclerView>(R.id.recyclerViewType).addItemDecoration(RecycleViewDivider(this, 0))
    }

    /**
     * Resetting to 0 makes loadListSuccess clear the old rows. The isShowLoadingView flag is not
     * used here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mDataPage = 0
        mPresenter.loadData(mobileId, companyId, mDataPage)
    }

    fun onLoadMore() {
        // The counter is incremented before the request; loadError undoes this if the request
        // fails.
        ++mDataPage
        mPresenter.loadData(mobileId, companyId, mDataPage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_t_grade_rankingi
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pullRefreshLayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
}
