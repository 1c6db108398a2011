/*
 * Lists classes with attendance exceptions for one chosen day and grade, page by page, in a
 * pull-to-refresh recycler. initData reads the school id, sets the date text to today, builds the
 * list and requests page 0. The date and grade pickers change singleTimeStr or gradeId and call
 * startRefresh(true), which resets the page and reloads. The presenter answers through loadSuccess
 * or loadError, which merge pages into mDatas, adjust mpage and switch the state views. Grades are
 * copied from the hosting PresidentAttendanceExceptionKotlin activity, not fetched here. The open
 * methods initTime, timeButtonClick, loadDataList and adapterItemClick are the points a subclass
 * overrides to change the period.
 */
package com.selvono.rxb.presidenthome.attendance

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.presidenthome.beans.AttendanceExceptionBean
import com.selvono.rxb.presidenthome.beans.GradeBean
import com.selvono.rxb.presidenthome.beans.GradeReturnValuebean
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.presidenthome.view.GradePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import kotlinx.android.synthetic.main.fragment_president_atterndence_exception_year_kotlin.*

import java.util.Date

import javax.inject.Inject

/**
 * 日出勤异常  当前日期
 */
open class PresidentAtterndenceExceptionDayFragment : BaseMVPFragment<IViewInterface.IPresidentAtterndenceExceptionView, PresidentAtterndenceExceptionPresent>(), IViewInterface.IPresidentAtterndenceExceptionView,
    View.OnClickListener {

    @Inject
    lateinit var mPresenter: PresidentAtterndenceExceptionPresent
    /**
     * Injection must run here before mPresenter is read; until it has, startRefresh returns early
     * through its isInitialized check.
     */
    override fun mPresenterCreate(): PresidentAtterndenceExceptionPresent {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    private var mAdapter: MyBaseRecyclerAdapter<AttendanceExceptionBean.ListVobean>? = null
    protected val mDatas = ArrayList<AttendanceExceptionBean.ListVobean>()
    /**
     * Zero-based page index; it is incremented before a load-more request and decremented again
     * when that page fails or comes back empty, so the next request repeats it.
     */
    protected var mpage = 0
    protected var schoolId: String? = null
    protected var datePopWindow: DatePopWindow? = null
    protected var singleTimeStr: String? = null//时间
    private var gradePopWindow: GradePopWindow? = null
    protected var gradeId: String? = null
    /**
     * Grade choices; once startRefresh(false) has filled the list, index 0 is the placeholder
     * entry with an empty id.
     */
    private var mGradeDatas = mutableListOf<GradeReturnValuebean>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_president_atterndence_exception_year_kotlin
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.nestedScrollView
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Sent unchanged to the detail screen; nothing in this class assigns it, so here it stays 0.
     */
    protected var upOrDown = 0
    override fun setListener() {
        textYear.setOnClickListener(this)
        textGrade.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textYear -> {
                timeButtonClick()
            }
            R.id.textGrade -> {
                // Grades are copied lazily, on the first click, from the host activity.
                if (mGradeDatas.isEmpty()) {
                    startRefresh(false)
                }
                // Size 1 means only the placeholder is present because the host activity has no
                // grades yet, so the popup is not opened.
                if (mGradeDatas.size <= 1) {
                    ToastUtil.showShort(context?.applicationContext,"请等待网络")
                    return
                }
                if (gradePopWindow == null) {
                    val rect = Rect()
                    textGrade.getGlobalVisibleRect(rect)//用于获取在整个屏幕内的可见区域
                    val h = textGrade.getResources().getDisplayMetrics().heightPixels

                    // The popup height is the screen space below the anchor: on a 1920 px screen
                    // with the label bottom at 400 px, it gets 1520 px.
                    val mHeight = h - rect.bottom
                    // The popup is built once and reused; choosing row i stores that grade's id
                    // (empty for the placeholder) and reloads from page 0.
                    gradePopWindow = GradePopWindow(context, mHeight, mGradeDatas, {
                        gradeId = mGradeDatas[it].id
                        textGrade.text = mGradeDatas[it].gradeName
                        startRefresh(true)
                        gradePopWindow?.dismiss()
                    })
                }
                gradePopWindow?.showAsDropDown(textGrade)
            }
        }
    }

    open fun timeButtonClick(){//点击弹出时间选择器

        if (datePopWindow == null) {
            val rect = Rect()
            textYear.getGlobalVisibleRect(rect)//用于获取在整个屏幕内的可见区域
            val h = textYear.getResources().getDisplayMetrics().heightPixels

            val mHeight = h - rect.bottom

            // The selectable range runs from the fixed start string to now; because the popup is
            // created once, the upper bound stays at the moment of the first click.
            datePopWindow = DatePopWindow(context, mHeight, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()), {
                timeChoice(it)
            })

            datePopWindow?.showSpecificTime(false)
            datePopWindow?.setIsLoop(false)
        }
        datePopWindow?.showAsDropDown(textYear)
    }

    fun timeChoice(str: String) {//只显示日期
        // Keeps only the text before the first space of the picker result, dropping the time part;
        // a result with no space makes indexOf return -1, and substring then throws.
        singleTimeStr = str.substring(0, str.indexOf(" ")).trim()
        textYear.text = singleTimeStr
        startRefresh(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        schoolId = userInfo?.schoolId
        initTime()
        initRecycler()

        // The loading view is shown after the request is issued; the presenter's callback replaces
        // it.
        loadDataList()
        showLoodingView("")
    }

    open fun initTime() {
        singleTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        textYear.text = singleTimeStr
    }

    private fun initRecycler(){

        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayoutManager.HORIZONTAL,
            ScreenUtils.dip2px(context.applicationContext, 1f), ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))


        // Rows bind to mDatas directly, so callers change that list and then call
        // notifyDataSetChanged.
        mAdapter = object : MyBaseRecyclerAdapter<AttendanceExceptionBean.ListVobean>(R.layout.item_evaluation_fragment,
            mDatas) {

            override fun convert(holder: BaseViewHolder?, item: AttendanceExceptionBean.ListVobean?) {

                holder?.setText(R.id.itemTitle,item?.className)
                holder?.setText(R.id.textClassName,item?.classHeadTeacher)//班主任
                holder?.setText(R.id.textStudentCount,"${item?.totalTimes}次")//异常次数

            }
        }
        mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                adapterItemClick(position)
            }
        })
        // Load-more fires when the list reaches its end and advances to the next page through
        // onLoadMore.
        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                onLoadMore()
            }
        }, mRecyclerView)

        mRecyclerView.adapter = mAdapter

    }

    /**
     * Passes the period type, the selected date text and the tapped row's bean to the class detail
     * screen; position indexes mDatas, which backs the adapter.
     */
    open fun adapterItemClick(position: Int){
        Router.newIntent(context)
            .to(AttendanceExceptionClassDetailActivity::class.java)
            .putInt("upOrDown", upOrDown)
            .putInt("flag", dayOrMonth.day.ordinal)
            .putString("singleTimeStr", singleTimeStr)
            .putParcelable("bean", mDatas[position])
            .launch()
    }

    fun onLoadMore() {
        mpage++
        loadDataList()
    }

    override fun loadGradeSuccess(mResponse: GradeBean) {

    }

    override fun loadGradeError(errorMsg: String) {
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Guards calls that arrive before mPresenterCreate has injected the presenter.
        if (!::mPresenter.isInitialized){
            return
        }
        // false only rebuilds the grade list, without loading; true resets paging and reloads the
        // first page.
        if(!isShowLoadingView){//获取年级信息
            mGradeDatas.clear()
            mGradeDatas.add(GradeReturnValuebean("","全部年级"))
            // Grades are only added when the fragment sits in that activity; elsewhere the list
            // holds just the placeholder.
            if (context is PresidentAttendanceExceptionKotlin) {
                (context as PresidentAttendanceExceptionKotlin).gradeDatas.apply {
                    mGradeDatas.addAll(this)
                }
            }
        }else {
            mpage = 0
            loadDataList()

        }
    }

    open fun loadDataList(){
        // A negative page is left behind by an error or an empty result on page 0; it is reset and
        // the list cleared before asking again.
        if (mpage < 0) {
            mpage = 0
            mDatas.clear()
        }
        // schoolId and singleTimeStr must be set by initData before any load, or the !! throws.
        mPresenter.loadData(dayOrMonth.day.ordinal, gradeId, "",schoolId!!, singleTimeStr!!, mpage)
    }

    override fun loadError(errorMsg: String) {
        // Only a failed first page replaces the list with the error view; later pages keep what is
        // shown, and load-more is marked as failed.
        if (mpage == 0) {
            showErrorView("")
        }
        hideDiaLogView()
        // Undoes the increment from onLoadMore so that the same page is requested again.
        mpage--
        mAdapter?.loadMoreFail()
        ToToast(errorMsg)
    }

    override fun loadSuccess(mResponse: AttendanceExceptionBean, pageData: Int) {

        showContentView("")
        // Page 0 replaces the list; any later page is appended.
        if(pageData==0){
            mDatas.clear()
        }
        val returnValue = mResponse?.returnValue
        val data: List<AttendanceExceptionBean.ListVobean>? = returnValue?.listVo

        if (data != null && data.isNotEmpty()) {
            mDatas.addAll(data)
            mAdapter?.loadMoreComplete()
        } else {
            // An empty page ends load-more, and mpage is stepped back so it points at the last
            // page that had rows.
            mAdapter?.loadMoreEnd()
            mpage--
        }
        if (mDatas.size==0) {
            showEmptyView(null)
        }
        mAdapter?.notifyDataSetChanged()
        // The total, sums, is read from the first page only.
        if(pageData==0){ //只在第一页显示
            textCount?.let {
                it.text = "共${returnValue?.sums}次"
            }
        }
    }

    override fun onDestroyView() {
        // Releases the date picker before the view goes away.
        datePopWindow?.onDestory()
        super.onDestroyView()
    }

}
