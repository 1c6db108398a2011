/*
 * Shows a paged list of recommended jobs that the user can narrow with salary, city, category,
 * extra filters and a search term. Each filter is kept in a field of this activity. Any change
 * calls startRefresh, which resets the page to 0 and asks the presenter for that page. Scrolling
 * to the end calls onLoadMore for the next page. The presenter reports back through
 * loadRecommendJobSuccess, which fills the list shared with the adapter, or through loadError,
 * which undoes the page step. mPresenterCreate must inject the presenter before any load runs.
 */
package com.selvono.rxb.home.sxpq

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.CheckedTextView
import android.widget.TextView
import android.content.Intent

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.MutlLineChartManager
import com.selvono.rxb.home.XueQingFenXi.XueQingFenXiHelpDialog
import com.selvono.rxb.home.contact.SearchEditText
import com.selvono.rxb.home.sxpq.bean.RecommendJob
import com.selvono.rxb.home.sxpq.bean.RecommendJobVo
import com.selvono.rxb.home.sxpq.student.activity.AllCategoryActivity
import com.selvono.rxb.home.sxpq.student.activity.JobDetailActivity
import com.selvono.rxb.home.sxpq.student.adapter.RecommendJobAdapter
import com.selvono.rxb.home.sxpq.view.CityPopWindow
import com.selvono.rxb.home.sxpq.view.JobMoreFilterPopWindow
import com.selvono.rxb.home.sxpq.view.SalaryPopWindow
import com.selvono.rxb.mine.MenuBean
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 * Implements the view interface so the injected presenter can report load results and errors back
 * to this screen.
 */
class AllJobActivity : BaseMVPActivity<IViewInterface.AllJobActivityIView, AllJobActivityPresenter>(),
    IViewInterface.AllJobActivityIView {

    @Inject
    lateinit var mPresenter: AllJobActivityPresenter

    /**
     * Builds a Dagger component from the application's component and injects this activity, which
     * fills mPresenter before it is returned; the cast assumes the application object is an
     * AppApplication.
     */
    override fun mPresenterCreate(): AllJobActivityPresenter {
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter
    }


    /**
     * Wires the back label, the category picker and three filter pop windows. Every confirmed
     * filter and every valid search refreshes the list from the first page.
     */
    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {}
        findViewById<CheckedTextView>(R.id.tv_category).setOnClickListener {

            //跳转意图
            Router.newIntent(context)
                .to(AllCategoryActivity::class.java)
                .requestCode(AllCategoryActivity.REQUEST_CODE)
                .launch()
        }
        findViewById<CheckedTextView>(R.id.tv_alarm_status).setOnClickListener {
            // The pop window is built on the first tap and reused afterwards. deltaHeight is the
            // screen height minus the label's bottom edge, for example 1920 - 300 = 1620 px, which
            // is the space left below the label.
            if (mSalaryPopWindow == null) {
                val rect = Rect()
                val tvAlarmStatus = findViewById<CheckedTextView>(R.id.tv_alarm_status)
                tvAlarmStatus.getGlobalVisibleRect(rect)    //rect[0]为控件左边X轴值，rect[1]为控件顶边Y轴值，rect[2]为控件右边X轴值，rect[3]为控件底边Y轴值
                val deltaHeight = tvAlarmStatus.resources.displayMetrics.heightPixels - rect.bottom
                mSalaryPopWindow = SalaryPopWindow(context, deltaHeight) { salary ->
                    if ("全部" == salary) {
                        hopeSalary = null
                    } else {
                        hopeSalary = salary
                    }
                    findViewById<CheckedTextView>(R.id.tv_alarm_status).text = salary
                    mSalaryPopWindow!!.dismiss()
                    // The list restarts at page 0, so the old results are cleared when the new
                    // ones arrive.
                    startRefresh(true)
                }
            }
            mSalaryPopWindow!!.showAsDropDown(findViewById<CheckedTextView>(R.id.tv_alarm_status))
        }

        findViewById<TextView>(R.id.tv_more_message).setOnClickListener {
            if (mJobMoreFilterPopWindow == null) {
                val rect = Rect()
                val tvMoreMessage = findViewById<TextView>(R.id.tv_more_message)
                tvMoreMessage.getGlobalVisibleRect(rect)    //rect[0]为控件左边X轴值，rect[1]为控件顶边Y轴值，rect[2]为控件右边X轴值，rect[3]为控件底边Y轴值
                val deltaHeight = tvMoreMessage.resources.displayMetrics.heightPixels - rect.bottom
                mJobMoreFilterPopWindow = JobMoreFilterPopWindow(context, deltaHeight,
                    object : JobMoreFilterPopWindow.ConfimListener {
                        override fun confim(
                            getDate: String?,
                            getEducational: String?,
                            getType: String?,
                            getPersonNum: String?
                        ) {
                            // All four values are overwritten, nulls included, so the previous
                            // extra filters never carry over into this request.
                            mEndTime = getDate
                            educationRate = getEducational
                            companyAspect = getType
                            companyUserNumber = getPersonNum
                            mJobMoreFilterPopWindow!!.dismiss()
                            startRefresh(true)
                        }
                    })
            }
            mJobMoreFilterPopWindow?.showAsDropDown(findViewById<TextView>(R.id.tv_more_message))
        }

        findViewById<TextView>(R.id.tv_city).setOnClickListener {
            if (mCityPopWindow == null) {
                val rect = Rect()
                val tvCity = findViewById<TextView>(R.id.tv_city)
                tvCity.getGlobalVisibleRect(rect)    //rect[0]为控件左边X轴值，rect[1]为控件顶边Y轴值，rect[2]为控件右边X轴值，rect[3]为控件底边Y轴值
                val deltaHeight = tvCity.resources.displayMetrics.heightPixels - rect.bottom
                mCityPopWindow = CityPopWindow(context, deltaHeight, object : CityPopWindow.ConfimListener {
                    // The second argument, named salary, is stored as the city and shown on the
                    // label; the province is kept only for the request.
                    override fun confim(province: String?, salary: String?) {
                        workProvince = province
                        workCity = salary
                        findViewById<TextView>(R.id.tv_city).text = salary
                        mCityPopWindow!!.dismiss()
                        startRefresh(true)
                    }

                })
            }
            mCityPopWindow?.showAsDropDown(findViewById<TextView>(R.id.tv_city))
        }
        findViewById<SearchEditText>(R.id.editText_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(text: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action is handled. Text that is blank after trimming
                // shows a message and leaves the previous searchJobName in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    val search = text.text.toString().trim()
                    if (!TextUtils.isEmpty(search)) {
                        searchJobName = search
                        startRefresh(true)
                    } else {
                        showMessage("请输入有效内容")
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        })
    }

    /**
     * Shows the dialog, sets its width to 80% of the display width (1080 px gives 864) and sets
     * its height to the given fraction of the display height. A height of 0 keeps the dialog's own
     * height.
     */
    private fun dealDialog(dialog: AlertDialog?, height: Float) {
        if (dialog != null)
            dialog.show()
        val wm = this.windowManager
        val display = wm.defaultDisplay
        val params = dialog?.window?.attributes
        params?.width = (display.width * 0.8).toInt()
        if (height != 0f && params != null) {
            params.height = (display.height * height).toInt()
        }

        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Loads the stored user and the highest permission entry, then sets up the list and requests
     * the first page. schoolId and mobileId must be set before startRefresh, because every request
     * sends them.
     */
    override fun initData(savedInstanceState: Bundle?) {


        showStatusBar()
        mutlLineChartManager = MutlLineChartManager()
        val userBean = SharePareUtil.getUserInfo(applicationContext)
        val mPower = SharePareUtil.getMaxPower(applicationContext)
        powerType = mPower?.powerType
        findViewById<TextView>(R.id.text_id).text =
            if (SharePareUtil.getMaxPower(applicationContext)?.powerId == 2
            ) {
                ""
            } else {
                ""
            }

        schoolId = userBean?.schoolId
        // Stays null when no user info is stored, and the request then carries a null mobileId.
        mobileId = userBean?.mobileId?.toString()
        initPieLegendRecycler()
        startRefresh(true)
    }

    /**
     * 放大第一行文字的 spannableString
     */
    private fun spanString(oldString: String): SpannableString {
        // Enlarges the text from the start up to the first newline to three times its size; for
        // "12\njobs" only "12" is scaled.
        val spanString = SpannableString(oldString)
        val span = RelativeSizeSpan(3.0f)    //设置第一个字体大小
        spanString.setSpan(span, 0, spanString.toString().indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanString
    }


    /**
     * 初始化图例
     */
    private fun initPieLegendRecycler() {
        // The adapter is given mPieData itself, so later clear and addAll calls followed by
        // notifyDataSetChanged are what the list shows.
        findViewById<RecyclerView>(R.id.pieLegend).layoutManager = LinearLayoutManager(applicationContext)
        pieLegendAdapter = RecommendJobAdapter(R.layout.item_recommend_job, mPieData)
        pieLegendAdapter?.let {
            // A tapped item is passed to the detail screen as the "bean" extra. Its result comes
            // back under CHOOSE_CLASS_REQUEST_CODE and is ignored.
            it.setOnItemClickListener() { _, _, position ->
                Router.newIntent(context).to(JobDetailActivity::class.java)
                    .putParcelable("bean", mPieData[position])
                    .requestCode(CHOOSE_CLASS_REQUEST_CODE).launch()
            }
        }
        findViewById<RecyclerView>(R.id.pieLegend).adapter = pieLegendAdapter
        //加载更多
        pieLegendAdapter?.setOnLoadMoreListener({ onLoadMore() }, findViewById(R.id.pieLegend))
        // Adds a 5 dp divider between items, converted to pixels for the current screen density.
        findViewById<RecyclerView>(R.id.pieLegend).addItemDecoration(
            RecycleViewDivider(
                context.applicationContext, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(context.applicationContext, 5f),
                ContextCompat.getColor(context.applicationContext, R.color.cutting_line)
            )
        )
    }

    private fun onLoadMore() {
        // The page is raised before the request is sent. loadError lowers it again on failure, so
        // the next attempt asks for the same page.
        mPage++
        mPresenter.loadRecommendJob(
            schoolId,
            workCity,
            workProvince,
            mEndTime,
            hopeSalary,
            educationRate,
            categoryId,
            mobileId, mPage, companyAspect, companyUserNumber, searchJobName
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Returning from a job detail changes nothing here.
            CHOOSE_CLASS_REQUEST_CODE -> {
            }
            // Matches the request code used when opening AllCategoryActivity. resultCode is not
            // checked; a result with no data keeps the current category and does not refresh.
            AllCategoryActivity.REQUEST_CODE -> {
                if (data == null) return
                val categoryName = data?.getStringExtra("categoryName")
                findViewById<CheckedTextView>(R.id.tv_category).text = categoryName
                categoryId = data?.getStringExtra("categoryId")
                startRefresh(true)
            }

        }

    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Resetting to 0 makes loadRecommendJobSuccess clear the list before it adds results, so
        // filters from older queries do not mix into the list.
        mPage = 0
        mPresenter.loadRecommendJob(
            schoolId,
            workCity,
            workProvince,
            mEndTime,
            hopeSalary,
            educationRate,
            categoryId,
            mobileId, mPage, companyAspect, companyUserNumber, searchJobName
        )
    }


    /**
     * Request code for the job detail screen; it only has to differ from
     * AllCategoryActivity.REQUEST_CODE so the results stay apart.
     */
    private val CHOOSE_CLASS_REQUEST_CODE = 5

    private var pieLegendAdapter: MyBaseRecyclerAdapter<RecommendJobVo>? = null
    private var iconAdapter: MyBaseRecyclerAdapter<MenuBean>? = null
    var mCityPopWindow: CityPopWindow? = null
    var helpDialog: XueQingFenXiHelpDialog? = null
    var mJobMoreFilterPopWindow: JobMoreFilterPopWindow? = null
    private var mSalaryPopWindow: SalaryPopWindow? = null
    /**
     * Set only from the category screen's result; null means no category filter.
     */
    private var categoryId: String? = null

    var mEndTime: String? = null

    var educationRate: String? = null

    var companyAspect: String? = null

    var companyUserNumber: String? = null

    var workProvince: String? = null

    var workCity: String? = null

    var mutlLineChartManager: MutlLineChartManager? = null

    private var mobileId: String? = null

    /**
     * Set only by a non-blank search, and never cleared once set.
     */
    private var searchJobName: String? = null

    private var hopeSalary: String? = null

    /**
     * Zero-based page index sent with each request. 0 means a fresh list, and a higher value means
     * appending results.
     */
    private var mPage: Int = 0

    /**
     * Replaced in initData by the stored user's school, or by null when no user is stored.
     */
    var schoolId: String? = ""

    override fun getLayoutId(): Int =
        R.layout.activity_recommend_job

    override fun getPullRefreshLayoutID(): Int =
        R.id.pull_refresh_layout

    override fun getStateLayoutID(): Int =
        R.id.state_layout


    /**
     * A first-page failure leaves the page at 0 and the list unchanged. A failed load-more rolls
     * the page back, for example 3 becomes 2, and tells the adapter the load-more failed so it can
     * be retried.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
        if (mPage > 0) {
            mPage--
            pieLegendAdapter?.loadMoreFail()
        }
    }

    var powerType: Int? = 0

    /**
     * The single list that this activity and the adapter share. Only loadRecommendJobSuccess
     * changes it.
     */
    private val mPieData: ArrayList<RecommendJobVo> = ArrayList()

    /**
     * page is the value the request was sent with, so page 0 replaces the list and any other page
     * appends to it. A null or empty batch ends load-more, even on page 0, where it leaves an
     * empty list. Any other batch only completes the current load-more.
     */
    override fun loadRecommendJobSuccess(fromJson: RecommendJob?, page: Int) {

        hideDiaLogView()
        //数据，或者清空集合数据

        if (page == 0) {
            mPieData?.clear()
        }
        fromJson?.returnValue?.listVo?.let { mPieData.addAll(it) }
        //设置是否还有更多数据
        if (fromJson?.returnValue?.listVo.isNullOrEmpty()) {
            pieLegendAdapter?.loadMoreEnd()
        } else {
            pieLegendAdapter?.loadMoreComplete()
        }
        pieLegendAdapter?.notifyDataSetChanged()

    }
}
