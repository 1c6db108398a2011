/*
 * Shows a paged list of recommended jobs that the user narrows with category, salary, city, extra
 * and search-name filters. Each filter is kept in a field of the activity, and any change calls
 * startRefresh, which resets to page 0 and passes every filter to the presenter. The presenter
 * answers through loadRecommendJobSuccess or loadError. Scrolling to the end calls doLoadMore,
 * which asks for the next page with the same filters. Tapping a job opens either a company screen
 * or a job detail screen, depending on an intent flag.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import android.widget.CheckedTextView
import android.widget.TextView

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
import com.selvono.rxb.home.sxpq.CompanyDetailActivity
import com.selvono.rxb.home.sxpq.bean.RecommendJob
import com.selvono.rxb.home.sxpq.bean.RecommendJobVo
import com.selvono.rxb.home.sxpq.student.adapter.RecommendJobAdapter
import com.selvono.rxb.home.sxpq.student.presenters.RecommendJobActivityPresenter
import com.selvono.rxb.home.sxpq.view.CityPopWindow
import com.selvono.rxb.home.sxpq.view.JobMoreFilterPopWindow
import com.selvono.rxb.home.sxpq.view.SalaryPopWindow
import com.selvono.rxb.mine.MenuBean
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

class RecommendJobActivity :
    BaseMVPActivity<IViewInterface.RecommendJobActivityIView, RecommendJobActivityPresenter>(),
    IViewInterface.RecommendJobActivityIView {
    /**
     * Rolls the page counter back after a failed request, so the next load-more asks for the same
     * page again. For example, if page 2 fails, mPage goes back to 1 and the next scroll requests
     * 2 again. A failed first page stays at 0 and only shows the message.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
        hideDiaLogView()
        if (mPage > 0) {
            mPage--
            pieLegendAdapter?.loadMoreFail()
        }
    }

    /**
     * A page of 0 means a fresh query, so old rows are cleared before the new ones are added. Any
     * later page is appended. An empty or missing list tells the adapter there is nothing more to
     * load. This includes page 0, which leaves the list empty.
     */
    override fun loadRecommendJobSuccess(fromJson: RecommendJob?, page: Int) {
        hideDiaLogView()
        if (page == 0) {
            mPieData.clear()
        }
        fromJson?.returnValue?.listVo?.let { mPieData.addAll(it) }
        if (fromJson?.returnValue?.listVo.isNullOrEmpty()) {
            pieLegendAdapter?.loadMoreEnd()
        } else {
            pieLegendAdapter?.loadMoreComplete()
        }
        pieLegendAdapter?.notifyDataSetChanged()
    }

    @Inject
    lateinit var mPresenter: RecommendJobActivityPresenter
    /**
     * Request code for the job detail screen. Its result is received but not acted on.
     */
    private val CHOOSE_CLASS_REQUEST_CODE = 5
     var schoolId: String? = ""
    var powerType: Int? = 0
    private var iconAdapter: MyBaseRecyclerAdapter<MenuBean>? = null
    private val mPieData = ArrayList<RecommendJobVo>()
    private var pieLegendAdapter: MyBaseRecyclerAdapter<RecommendJobVo>? = null
    /**
     * Zero-based index of the last page requested. startRefresh resets it and doLoadMore
     * increments it before the request goes out.
     */
    private var mPage = 0
    /**
     * Filter values sent with every request. A null value means that filter is not set.
     */
    private var categoryId: String? = null
    private var hopeSalary: String? = null
    private var searchJobName: String? = null
    private var mobileId: String? = null
    /**
     * Read from the launching intent. It decides whether a tapped row opens the company screen or
     * the job detail screen.
     */
    private var isNewPath = false

    private var mSalaryPopWindow: SalaryPopWindow? = null
    var mJobMoreFilterPopWindow: JobMoreFilterPopWindow? = null
    var mCityPopWindow: CityPopWindow? = null
    var mEndTime: String? = null
    var workCity: String? = null
    var workProvince: String? = null
    var educationRate: String? = null
    var companyAspect: String? = null
    var companyUserNumber: String? = null
    var helpDialog: XueQingFenXiHelpDialog? = null
    /**
     * Shows the dialog before reading its window attributes. The width is set to 80% of the
     * display width. A non-zero height is a fraction of the display height, so 0.5 on a 1920 px
     * display gives 960 px, while 0 keeps the dialog's own height.
     */
    private fun dealDialog(dialog: AlertDialog?, height: Float) {
        dialog?.show()
        val d = this@RecommendJobActivity.windowManager.defaultDisplay // 获取屏幕宽、高用

        val p = dialog?.window?.attributes
        p?.width = (d.width * 0.8).toInt()
        if (height != 0f) {
            p?.height = (d.height * height).toInt()
        }
        dialog?.window?.attributes = p
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * The Dagger inject call fills mPresenter, so the component must be built before the field is
     * returned.
     */
    override fun mPresenterCreate(): RecommendJobActivityPresenter {
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.getApplication() as AppApplication).getAppCompcoent())
            .build()
            .inject(this)
        return mPresenter
    }

    override fun setListener() {
            findViewById<TextView>(R.id.text_id).setOnClickListener {
                this.finish()
            }
            findViewById<TextView>(R.id.text_publish).setOnClickListener {

            }
            findViewById<CheckedTextView>(R.id.tv_category).setOnClickListener {
                Router.newIntent(context).to(AllCategoryActivity::class.java).requestCode(AllCategoryActivity.REQUEST_CODE)
                    .launch()
            }
            // The salary popup is built only once, on the first tap. Its height is the screen
            // height minus the bottom edge of the button, for example 1920 − 400 = 1520 px, so it
            // fills the space below the button.
            findViewById<CheckedTextView>(R.id.tv_alarm_status).setOnClickListener {
                if (mSalaryPopWindow == null) {
                    val rect = Rect()
                    findViewById<CheckedTextView>(R.id.tv_alarm_status).getGlobalVisibleRect(rect)
                    val screenHeight = findViewById<CheckedTextView>(R.id.tv_alarm_status).resources.displayMetrics.heightPixels - rect.bottom
                    mSalaryPopWindow = SalaryPopWindow(context, screenHeight) {
                        // This label clears the salary filter: hopeSalary becomes null, but the
                        // label is still shown on the button.
                        if ("全部" == it) {
                            hopeSalary = null
                        } else {
                            hopeSalary = it
                        }
                        findViewById<CheckedTextView>(R.id.tv_alarm_status).text = it
                        mSalaryPopWindow!!.dismiss()
                        startRefresh(true)
                    }
                }
                mSalaryPopWindow!!.showAsDropDown(findViewById<CheckedTextView>(R.id.tv_alarm_status))
            }
            findViewById<TextView>(R.id.tv_more_message).setOnClickListener {
                if (mJobMoreFilterPopWindow == null) {
                    val rect = Rect()
                    findViewById<TextView>(R.id.tv_more_message).getGlobalVisibleRect(rect)
                    val screenHeight = findViewById<TextView>(R.id.tv_more_message).resources.displayMetrics.heightPixels - rect.bottom
                    mJobMoreFilterPopWindow = JobMoreFilterPopWindow(context, screenHeight,
                        object : JobMoreFilterPopWindow.ConfimListener {


                            // All four values replace the stored filters, including any that come
                            // back null. The popup closes, then the list reloads from page 0.
                            override fun confim(
                                getDate: String?,
                                getEducational: String?,
                                getType: String?,
                                getPersonNum: String?
                            ) {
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
                    findViewById<TextView>(R.id.tv_city).getGlobalVisibleRect(rect)
                    val screenHeight = findViewById<TextView>(R.id.tv_city).resources.displayMetrics.heightPixels - rect.bottom
                    mCityPopWindow = CityPopWindow(context, screenHeight,
                        object : CityPopWindow.ConfimListener {


                            // The second argument holds the city. It is stored as workCity and
                            // shown on the city button.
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

            findViewById<SearchEditText>(R.id.editText_search).setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // 3 is the value of EditorInfo.IME_ACTION_SEARCH. Other editor actions are
                    // ignored.
                    if (actionId == 3) {
                        val trim = v!!.text.toString().trim()
                        // Blank input only shows a message. The previous searchJobName stays in
                        // place, so an empty search does not clear the filter.
                        if (!TextUtils.isEmpty(trim)) {
                            searchJobName = trim
                            startRefresh(true)
                        } else {
                            showMessage("请输入有效内容")
                        }
                    }
                    // Returning false lets the editor's default handling of the action continue.
                    return false
                }

            })
    }

    /**
     * Enlarges the text before the first newline to three times its size. For "12\nJobs", only
     * "12" is enlarged. The input is expected to contain a newline, because the span end is taken
     * from indexOf.
     */
    private fun spanString(oldString: String): SpannableString {
        val spannableString = SpannableString(oldString)
        val relativeSize = RelativeSizeSpan(3.0f)
        spannableString.setSpan(relativeSize, 0, spannableString.toString().indexOf("\n"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return spannableString
    }
    var mutlLineChartManager: MutlLineChartManager? = null
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // Defaults to false when the extra is missing, which makes rows open the job detail
        // screen.
        isNewPath = intent.getBooleanExtra("is_new_path", false)

        mutlLineChartManager = MutlLineChartManager()

            val loginReturnValue = SharePareUtil.getUserInfo(applicationContext)
            // The user info and highest power are read from SharePareUtil. mobileId becomes a
            // string, because the presenter receives it as text.
            powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
            if (SharePareUtil.getMaxPower(applicationContext)?.powerId == 2){
            }
            findViewById<TextView>(R.id.text_id).text = ""
            schoolId = loginReturnValue?.schoolId
    mobileId = loginReturnValue?.mobileId?.toString()
        // The adapter must exist before the first load, because the load callbacks update it.
        initPieLegendRecycler()
        startRefresh(true)

    }

    private fun initPieLegendRecycler() {
        findViewById<RecyclerView>(R.id.pieLegend)
            .layoutManager = LinearLayoutManager(applicationContext)
        // The adapter shares the mPieData list, so the callbacks change this list and then notify
        // the adapter.
        pieLegendAdapter = RecommendJobAdapter(R.layout.item_recommend_job, mPieData)
        pieLegendAdapter!!
            .setOnItemClickListener { adapter, view, position ->
                if (isNewPath) {
                    Router.newIntent(context).to(CompanyDetailActivity::class.java)
                        .putString("companyId", mPieData[position].companyId.toString()).launch()
                } else {
                    Router.newIntent(context).to(JobDetailActivity::class.java)
                        .putParcelable("bean", mPieData[position]).requestCode(CHOOSE_CLASS_REQUEST_CODE)
                        .launch()
                }
            }
        findViewById<RecyclerView>(R.id.pieLegend).setAdapter(pieLegendAdapter)
        // The load-more listener is tied to this RecyclerView. Reaching the end of the list
        // triggers doLoadMore.
        pieLegendAdapter?.setOnLoadMoreListener({
            doLoadMore()
        }, findViewById<RecyclerView>(R.id.pieLegend))
        // Adds a 5 dp divider between rows, converted to pixels for the current screen density.
        findViewById<RecyclerView>(R.id.pieLegend).addItemDecoration(
            RecycleViewDivider(
                context.applicationContext,
                0,
                ScreenUtils.dip2px(context.applicationContext, 5f),
                ContextCompat.getColor(context.applicationContext, R.color.cutting_line)
            )
        )
    }

    /**
     * Increments the page before the request. loadError undoes the increment if the request fails.
     */
    private fun doLoadMore() {
        mPage++

        mPresenter.loadRecommendJob(workCity, workProvince, mEndTime,hopeSalary,educationRate,categoryId,mobileId,mPage,companyAspect,companyUserNumber,searchJobName)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_job
    }


    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_refresh_layout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. If no data comes back from the category screen, the category
        // filter is kept and no refresh runs.
        if (requestCode == CHOOSE_CLASS_REQUEST_CODE) {
        } else if (requestCode == AllCategoryActivity.REQUEST_CODE && data != null) {
            // Both the category name and the id come from the result intent. The name goes on the
            // button, the id is stored as the filter, and then the list reloads from page 0.
            val name = data?.getStringExtra("categoryName")
            findViewById<CheckedTextView>(R.id.tv_category).text = name
            categoryId = data?.getStringExtra("categoryId")
            startRefresh(true)
        }
    }

    /**
     * Every filter change comes through here. The page is reset so that loadRecommendJobSuccess
     * replaces the list instead of appending to it.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPage = 0
        mPresenter.loadRecommendJob(workCity, workProvince, mEndTime,hopeSalary,educationRate,categoryId,mobileId,mPage,companyAspect,companyUserNumber,searchJobName)
    }


}
