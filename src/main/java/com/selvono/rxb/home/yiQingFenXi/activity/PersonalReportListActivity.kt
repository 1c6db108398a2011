/*
 * Shows a questionnaire's fill-in records as a scrollable table: a title row across the top, a
 * left column holding the first cell of each record, and a grid of cells beside it. initData wires
 * the views and three adapters, then calls startRefresh, which asks the presenter for the records.
 * The presenter hands the reply to findWriteRecordListSuccess, which sizes the grid to the title
 * count and refills the left column and the grid. The left column and the grid scroll together
 * vertically, and the "more" icon hides once the horizontal scroller reaches its right edge.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.dagger2.AppCompcoent
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import javax.inject.Inject

/**
 * @Description: 个人疫情登记表信息填报记录
 */
class PersonalReportListActivity : BaseMVPActivity<IViewInterface.IPersonalReportListActivityView, PersonalReportListActivityPresenter>(), IViewInterface.IPersonalReportListActivityView {


    /**
     * Dagger sets this inside mPresenterCreate; because it is lateinit, reading it before that
     * injection throws.
     */
    @Inject lateinit var mPresenter: PersonalReportListActivityPresenter

    /**
     * Read from the launching intent's "questionnaireList" extra; when it or its questionnaireId
     * is null, the request goes out without that parameter.
     */
    private var questionnaireBean: QuestionnaireListJsonReturnValue? = null
    private var mobileId: String? = null

    //左侧标题listview
    private var leftTitleRv: RecyclerView? = null
    private var leftTitleAdapter: MyBaseRecyclerAdapter<String>? = null
    //顶部标题listview
    private var topTitleRv: RecyclerView? = null
    private var topTitleAdapter: MyBaseRecyclerAdapter<String>? = null
    //内容listview
    private var contentRv: RecyclerView? = null
    private var contentAdapter: MyBaseRecyclerAdapter<String>? = null
    private var horizontalScrollView: HorizontalScrollView? = null
    private var mMoreInfoTv: ImageView? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_report_log_list
    }

    override fun setListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        questionnaireBean = intent?.getParcelableExtra("questionnaireList")
        leftTitleRv = findViewById(R.id.left_title_rv)
        topTitleRv = findViewById(R.id.top_title_rv)
        contentRv = findViewById(R.id.content_rv)
        mMoreInfoTv = findViewById(R.id.more_info_iv)
        horizontalScrollView = findViewById(R.id.hsv)
        leftTitleAdapter = object :MyBaseRecyclerAdapter<String>(R.layout.item_table_content, mutableListOf<String>()){
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.setText(R.id.table_content_tv, item)
            }
        }
        topTitleAdapter = object :MyBaseRecyclerAdapter<String>(R.layout.item_table_top_title, mutableListOf<String>()){
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.setText(R.id.top_title_tv, item)
            }
        }
        contentAdapter = object :MyBaseRecyclerAdapter<String>(R.layout.item_table_content, mutableListOf<String>()){
            override fun convert(helper: BaseViewHolder?, item: String?) {
                helper?.setText(R.id.table_content_tv, item)
            }
        }
        // Only the title row gets a layout manager in this code, which makes it a single
        // horizontal strip; the success handler casts the grid's layout manager to
        // GridLayoutManager.
        val linearLayoutManager = LinearLayoutManager(applicationContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        topTitleRv?.layoutManager = linearLayoutManager
        leftTitleRv?.adapter = leftTitleAdapter
        topTitleRv?.adapter = topTitleAdapter
        contentRv?.adapter = contentAdapter
        // Every cell tap opens the same screen; neither the position nor the record is passed on.
        contentAdapter?.setOnItemClickListener { adapter, view, position ->
            YiQingReportListActivity.intentInto(context)
        }

        //两个RecyclerView联动
        leftTitleRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only user-driven scrolls are mirrored. The list moved by scrollBy stays idle, so
                // its own listener does not send the offset back and start a loop.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    contentRv?.scrollBy(dx, dy)
                }
            }
        })
        contentRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    leftTitleRv?.scrollBy(dx, dy)
                }
            }
        })

        //控制更多的显示
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This listener needs API 23, so on older devices the icon keeps the visibility the
            // layout gives it.
            horizontalScrollView?.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

                val isbottom =
                    (horizontalScrollView?.getChildAt(
                        if (horizontalScrollView?.childCount != null) {
                                horizontalScrollView!!.childCount - 1
                        } else 0
                    )?.right)?.let {
                        // The scroller is at its right edge when the last child's right minus
                        // scrollX minus the viewport width is zero. For example, right 1200,
                        // scrollX 800 and width 400 give 0 and hide the icon, while scrollX 600
                        // leaves 200 and shows it. With no child, the lookup yields null and the
                        // icon stays visible.
                        it - (horizontalScrollView?.scrollX ?: 0) - ((horizontalScrollView?.width) ?: 0) == 0
                    } ?: false
                if (isbottom) {
                    mMoreInfoTv?.visibility = View.GONE
                } else {
                    mMoreInfoTv?.visibility = View.VISIBLE
                }
            }
        }
        startRefresh(true)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // A null bean or id is passed as null here.
        mPresenter.findWriteRecordList(questionnaireBean?.questionnaireId?.toString(), mobileId)
        contentAdapter?.addData("")
    }
    ///api/writeQuestionRecord/findMyWriteRecordReport
    override fun findWriteRecordListSuccess(data: PersonFindWriteRecordListJson?) {
        topTitleAdapter?.setNewData(data?.returnValue?.title)
        // One column per title, so each record's cells stand in one row.
        val titleCount = data?.returnValue?.title?.size ?: 0
        if (titleCount > 0) (contentRv?.layoutManager as GridLayoutManager?)?.spanCount = titleCount
        // Each column is as wide as the left date column, so the table scrolls and the titles stand over their columns.
        if (titleCount > 0) contentRv?.layoutParams?.width = titleCount * (leftTitleRv?.layoutParams?.width ?: 0)
        // Clearing both lists before refilling keeps them the same length, so row i of the left
        // column lines up with row i of the grid. It also drops the cell that startRefresh added.
        leftTitleAdapter?.data?.clear()
        contentAdapter?.data?.clear()
        leftTitleAdapter?.notifyDataSetChanged()
        contentAdapter?.notifyDataSetChanged()
        data?.returnValue?.record?.forEach {
            // The left column shows the record's first cell, or an empty string for an empty
            // record, and the whole record is appended to the grid. For example, 4 titles and 3
            // records of 4 cells give 3 left rows beside 12 grid cells laid out in 3 rows.
            leftTitleAdapter?.addData(it.getOrNull(0) ?: "")
            contentAdapter?.addData(it)
        }
    }

    override fun mPresenterCreate(): PersonalReportListActivityPresenter {
        // The application must be a MyApplication, or this cast throws ClassCastException.
        val appCompcoent:AppCompcoent = context.application.let {
            it as MyApplication
        }.appCompcoent
        // The injection fills mPresenter, so it has to run before the return below.
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun loadError(errorMsg: String) {

    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }
}
