/*
 * Shows one questionnaire's report as a table. initData reads the questionnaire from the launching
 * intent and the user's mobileId from stored user info, wires three RecyclerViews (a left column,
 * a horizontal header row and a content grid) and then calls startRefresh to ask the presenter for
 * the report. The presenter answers through findMyWriteRecordReportSuccess, which fills the header
 * row and sets the grid's column count to match it. mPresenter is a lateinit field filled only by
 * the injection in mPresenterCreate, so that injection must run before startRefresh or the access
 * throws.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.adapter.LeftTitleAdapter
import com.selvono.rxb.home.yiQingFenXi.adapter.TopTitleAdapter
import com.selvono.rxb.home.yiQingFenXi.ui.SingleChoiceDialog
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

/**
 * description  疫情信息 填报列表
 */
class YiQingReportListActivity : BaseMVPActivity<IViewInterface.YiQingReportListActivityView, YiQingReportListActivityPresenter>(), IViewInterface.YiQingReportListActivityView {
    companion object {
        @JvmStatic
        fun intentInto(context: Activity) {
            // Adds no extras, so a screen opened this way has a null questionnaireBean and asks
            // for the report with an empty questionnaireId.
            Router.newIntent(context).to(YiQingReportListActivity::class.java).launch()
        }
    }

    /**
     * Errors from the presenter's apiError arrive here and are dropped, so the table simply stays
     * as it was.
     */
    override fun loadError(errorMsg: String) {
    }

    private var mClassTv: TextView? = null
    private var mPersonTv: TextView? = null
    private var mDateTv: TextView? = null
    private var mTypeTv: TextView? = null
    private var mStatusTv: TextView? = null
    private var mReportTv: TextView? = null
    private var mZeroTv: TextView? = null
    private var mNoZeroTv: TextView? = null
    private var mSeeTv: TextView? = null
    private var mCreateTv: TextView? = null
    private var mReoprtHistoryTv: TextView? = null
    private var mTypeRatioTv: TextView? = null
    private var mStatusRatioTv: TextView? = null
    private var mReportRatioTv: TextView? = null
    private var leftTitleRv: RecyclerView? = null
    private var topTitleRv: RecyclerView? = null
    private var contentRv: RecyclerView? = null
    private var mMoreInfoTv: ImageView? = null
    private var horizontalScrollView: HorizontalScrollView? = null
    private var leftTitleAdapter: LeftTitleAdapter? = null
    private var topTitleAdapter: TopTitleAdapter? = null
    private var contentAdapter: MyBaseRecyclerAdapter<Any>? = null
    private var mReportTypeDialog: SingleChoiceDialog? = null
    private var mTypeDialog: SingleChoiceDialog? = null
    private var mPersonDialog: SingleChoiceDialog? = null
    @Inject
    lateinit var mPresenter: YiQingReportListActivityPresenter
    /**
     * Read from the "questionnaireList" intent extra; it stays null when that extra is absent.
     */
    private var questionnaireBean: QuestionnaireListJsonReturnValue? = null
    /**
     * Null when there is no stored user info; the presenter then leaves mobileId out of the
     * request.
     */
    private var mobileId: String? = null

    public override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        questionnaireBean = intent?.getParcelableExtra("questionnaireList")
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()

        leftTitleRv = findViewById(R.id.left_title_rv)
        topTitleRv = findViewById(R.id.top_title_rv)
        contentRv = findViewById(R.id.content_rv)
        mMoreInfoTv = findViewById(R.id.more_info_tv)
        horizontalScrollView = findViewById(R.id.hsv)

        mDateTv = findViewById(R.id.date_type_tv)
        mClassTv = findViewById(R.id.class_type_tv)
        mPersonTv = findViewById(R.id.person_type_tv)
        mTypeTv = findViewById(R.id.type_type_tv)
        mStatusTv = findViewById(R.id.report_status_type_tv)
        mReportTv = findViewById(R.id.report_type_tv)

        mTypeRatioTv = findViewById(R.id.condition_type_ratio_tv)
        mStatusRatioTv = findViewById(R.id.condition_report_type_ratio_tv)
        mReportRatioTv = findViewById(R.id.reported_ratio_tv)
        mZeroTv = findViewById(R.id.zero_report_tv)
        mNoZeroTv = findViewById(R.id.no_zero_report_tv)
        mSeeTv = findViewById(R.id.see_report_tv)
        mCreateTv = findViewById(R.id.create_report_tv)
        mReoprtHistoryTv = findViewById(R.id.report_history_tv)

        leftTitleAdapter = LeftTitleAdapter()
        topTitleAdapter = TopTitleAdapter()
        val contentList = mutableListOf<Any>()
        // Each cell shows its item's toString(), so items of any type can be shown.
        contentAdapter = object : MyBaseRecyclerAdapter<Any>(R.layout.item_table_content, contentList) {
            override fun convert(helper: BaseViewHolder?, item: Any?) {
                helper?.setText(R.id.table_content_tv, item?.toString())
            }
        }
        // Only the header row gets a layout manager here; the left and content lists keep whatever
        // the layout XML gives them, and the content list must have a GridLayoutManager for the
        // column count to be set later.
        val manager = LinearLayoutManager(applicationContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        topTitleRv?.layoutManager = manager
        leftTitleRv?.adapter = leftTitleAdapter
        topTitleRv?.adapter = topTitleAdapter
        contentRv?.adapter = contentAdapter

        // 左侧标题与内容列表同步滚动
        leftTitleRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Forwards the offset only while this list is itself dragging or settling. The other
            // list stays idle during scrollBy, so its listener does not send the same offset back.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    contentRv?.scrollBy(dx, dy)
                }
            }

        })
        contentRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // The same rule in the other direction: user scrolls of the content move the left
            // column by the same dx and dy.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    leftTitleRv?.scrollBy(dx, dy)
                }
            }

        })

        // View.setOnScrollChangeListener needs API 23, so on older devices the hint keeps its
        // initial visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            horizontalScrollView?.setOnScrollChangeListener { _, _, _, _, _ ->
                // 滚动到最右侧时隐藏“更多”提示
                val isScrollToRight: Boolean
                // Right edge of the last child, minus scrollX, minus the viewport width. For
                // example, right 1200, scrollX 800 and width 400 give 0, so the end is reached. At
                // scrollX 790 the result is 10, which still counts as not at the end. With no
                // children, getChildAt(-1) returns null and the result is false.
                isScrollToRight = horizontalScrollView?.getChildAt(horizontalScrollView?.childCount?.minus(1) ?: 0)?.right?.let {
                    return@let (it - (horizontalScrollView?.scrollX ?: 0)) - (horizontalScrollView?.width ?: 0) == 0
                } ?: false
                if (isScrollToRight) {
                    mMoreInfoTv?.visibility = View.GONE
                } else {
                    mMoreInfoTv?.visibility = View.VISIBLE
                }

            }
        }

        // The flag is not used by startRefresh; it always makes the request.
        startRefresh(true)
    }

    override fun setListener() {
        // The back button is looked up here rather than stored; if it is missing from the layout,
        // the call on the platform-typed result throws.
        findViewById<ImageButton>(R.id.img_back).setOnClickListener { finish() }
        mDateTv?.setOnClickListener {


        }
        mClassTv?.setOnClickListener {


        }
        mPersonTv?.setOnClickListener {


        }
        mTypeTv?.setOnClickListener {
        }
        mStatusTv?.setOnClickListener {
        }
        mReportTv?.setOnClickListener {
        }

        mReoprtHistoryTv?.setOnClickListener {
        }

    }

    /**
     * The cast requires the application to be a MyApplication, otherwise it throws
     * ClassCastException. inject(this) is what fills mPresenter, which is then returned.
     */
    override fun mPresenterCreate(): YiQingReportListActivityPresenter {
        val application = context.application
        val baseApplication = application as MyApplication
        val appCompcoent = baseApplication.appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Null when there is no questionnaire or it has no id; the presenter sends it as an empty
        // string.
        val mQuestionnaireId = questionnaireBean?.questionnaireId?.toString()
        mPresenter.findMyWriteRecordReport(mQuestionnaireId, mobileId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_yiqing_reportlist
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun findMyWriteRecordReportSuccess(fromJson: FindMyWriteRecordReportJson?) {
        val returnTitleList = fromJson?.returnValue?.title
        // isNullOrEmpty smart-casts the list to non-null, so a null or empty title list leaves the
        // table untouched.
        if (!returnTitleList.isNullOrEmpty()) {
            // Removes the first title from the list held by fromJson itself. Five returned titles
            // give four headers and spanCount 4.
            returnTitleList.removeAt(0)
            topTitleAdapter?.setNewData(returnTitleList)
            // A null layout manager makes this null and the span update is skipped. A manager that
            // is not a GridLayoutManager makes the cast throw.
            val gridLayoutManager = contentRv?.layoutManager as GridLayoutManager?
            gridLayoutManager?.spanCount = returnTitleList.size
        }

    }
}
