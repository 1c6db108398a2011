/*
 * Shows a paged list of per-student attendance exceptions for one day, filtered by grade and
 * loaded through the injected presenter. initData reads the school id, sets today as the query
 * date, builds the list and requests page 0. The date and grade pickers change singleTimeStr or
 * gradeId and call startRefresh(true), which resets the page and reloads. The presenter answers
 * through loadSuccess or loadError, which update mDatas, mpage and the adapter's load-more state.
 * The month fragment overrides the time hooks, loadDataList and item clicks, and reuses the rest.
 */
package com.selvono.rxb.presidenthome.attendance

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import cn.droidlover.xdroidmvp.router.Router
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.attendance.student.activitys.StudentExceptionDetailActivity
import com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException.EveryStudentException
import com.selvono.rxb.presidenthome.attendance.count_exception.EveryStudentException.Vo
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

open class PresidentAtterndenceCountExceptionDayFragment : BaseMVPFragment<IViewInterface.IPresidentAtterndenceCountExceptionView, PresidentAtterndenceCountExceptionPresent>(), IViewInterface.IPresidentAtterndenceCountExceptionView,View.OnClickListener {
    /**
     * Filled by the inject call in mPresenterCreate. startRefresh checks isInitialized because it
     * may run before injection.
     */
    @Inject
    lateinit var mPresenter: PresidentAtterndenceCountExceptionPresent

    protected var datePopWindow: DatePopWindow? = null
    private var gradePopWindow: GradePopWindow? = null
    /**
     * Copied from the host activity in startRefresh(false). The grade picker opens only when this
     * holds at least two entries.
     */
    private val mGradeDatas = mutableListOf<GradeReturnValuebean>()
    /**
     * Page index of the next request. onLoadMore raises it, and a failed or empty page lowers it
     * again, so it can drop below zero. loadDataList turns a negative value back into 0 and clears
     * the list.
     */
    protected  var mpage = 0
    protected  var gradeId = ""
    /**
     * Query date shown in textYear. loadDataList force-unwraps it, so initTime must run before the
     * first load.
     */
    protected var singleTimeStr :String?=null
    protected var schoolId: String? = null
    protected var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    /**
     * Only element 1 is used: adapterItemClick converts it to an Int and sends it as "upOrDown".
     */
    val dateStr_upOrDown=TimeUtil.getUpOrDown()


    override fun getLayoutId(): Int {
        return R.layout.fragment_president_atterndence_exception_year_kotlin
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textYear -> timeButtonClick()
            R.id.textGrade -> {
                // An empty list triggers startRefresh(false). This only copies grades from the
                // host activity and starts no network load.
                if (mGradeDatas.isEmpty()) startRefresh(false)
                if (mGradeDatas.size <= 1) {
                    ToastUtil.showShort(context.applicationContext, "请等待网络")
                    return
                }
                if (gradePopWindow == null) {
                    val rect = Rect()
                    textGrade.getGlobalVisibleRect(rect)
                    // Height of the space below the anchor. For example, a 1920 px screen with the
                    // anchor's bottom at 300 px leaves 1620 px for the popup.
                    val h = textGrade.resources.displayMetrics.heightPixels - rect.bottom
                    // Built once and reused. The callback gets the tapped index into mGradeDatas,
                    // stores that grade's id and name, and reloads from page 0.
                    gradePopWindow = GradePopWindow(context, h, mGradeDatas) {
                        gradeId = mGradeDatas[it].gradeId.toString()
                        textGrade.text = mGradeDatas[it].gradeName
                        startRefresh(true)
                        gradePopWindow?.dismiss()
                    }
                }
                gradePopWindow?.showAsDropDown(textGrade)
            }
        }
    }


    open fun timeButtonClick() {
        if (datePopWindow == null) {
            val rect = Rect()
            textYear.getGlobalVisibleRect(rect)
            val h = textYear.resources.displayMetrics.heightPixels - rect.bottom
            // Built on the first tap only. The range runs from the fixed start to the current
            // time, and each pick goes to timeChoice, which subclasses can override.
            datePopWindow = DatePopWindow(context, h, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())) { timeChoice(it) }
            datePopWindow?.showSpecificTime(false)
            datePopWindow?.let { it.setIsLoop(false)  }

        }
        datePopWindow?.showAsDropDown(textYear)
    }

    open fun timeChoice(str: String) {
        // Keeps only the text before the first space, dropping the time part. This expects the
        // picker string to contain a space.
        val s = str.substring(0, str.indexOf(" ")).trim()
        textYear.text = s
        singleTimeStr = s
        startRefresh(true)
    }


    override fun setListener() {
        textYear.setOnClickListener(this)
        textGrade.setOnClickListener(this)
    }

    override fun mPresenterCreate(): PresidentAtterndenceCountExceptionPresent {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        // Injection fills mPresenter, which is then returned so the base class and this fragment
        // share one presenter instance.
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }


    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        // Read from stored user info. loadDataList force-unwraps schoolId, so the first load needs
        // a stored school id.
        schoolId = userInfo?.schoolId

        initTime()
        initRecycler()
        loadDataList()

        showLoodingView("")
    }


    open fun initTime() {
        singleTimeStr= DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        textYear.text = singleTimeStr
    }


    private fun initRecycler() {
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(context.applicationContext, 1f), ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))
         // The adapter is given mDatas itself, so the callbacks change rows by editing mDatas and
         // then calling notifyDataSetChanged.
         mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_evaluation_fragment, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                holder?.setText(R.id.textName, item?.studentName)
                 holder?.setText(2131299621, item?.className)
                 holder?.setText(R.id.textValue, "${item?.totalTimes}次")
            }

        }
        // Both listeners read the current mDatas, so positions stay valid only while the list and
        // the adapter agree.
        mAdapter?.setOnItemClickListener { _, _, position -> adapterItemClick(position) }
        mAdapter?.setOnLoadMoreListener({ onLoadMore() }, mRecyclerView)
        mRecyclerView.adapter = mAdapter
    }

    open fun adapterItemClick(position: Int) {
        val dataBean = mDatas[position]
        Router.newIntent(context).to(StudentExceptionDetailActivity::class.java).
                putInt("dayOrMonth",dayOrMonth.day.ordinal).
                putInt("upOrDown", dateStr_upOrDown[1]!!.toInt()).
                 putString("singleTimeStr",singleTimeStr).
                putParcelable("bean", dataBean).launch()
    }

    protected val mDatas = ArrayList<Vo>()


    fun onLoadMore() {
        mpage++
        loadDataList()
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipeRefreshLayout
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

        // false only refreshes the grade list from the host activity. true resets to page 0 and
        // reloads the attendance list.
        if (this::mPresenter.isInitialized) {

            if (!isShowLoadingView) {
                mGradeDatas.clear()
                if (context is PresidentAttendanceCountExceptionKotlin)
                    mGradeDatas.addAll((context as PresidentAttendanceCountExceptionKotlin).getGradeDatas())
            } else {
                // Page 0 makes loadSuccess clear the old rows before adding the new ones.
                mpage = 0
                loadDataList()
            }
        }
    }

    open fun loadDataList() {
        if (mpage < 0) {
            // A negative page comes from a failed or empty first page, so the list is cleared and
            // paging restarts at 0.
            mpage = 0 //单日数据没有更多
            mDatas.clear()
        }
        // Sends the ordinal of dayOrMonth.day and an empty third argument. Results come back
        // through loadSuccess or loadError.
        mPresenter.loadData(dayOrMonth.day.ordinal,gradeId,"",schoolId!!, singleTimeStr!!, mpage)
    }

    override fun onDestroyView() {
        // Releases the date popup before the view is torn down.
        datePopWindow?.onDestory()
        super.onDestroyView()
    }

    override fun loadError(errorMsg: String) {
        // Only a failure on the first page replaces the list with the error view. Later pages keep
        // the rows already loaded.
        if (mpage == 0) {
            showErrorView("")
        }
        hideDiaLogView()
        // Undoes the increment from onLoadMore, so a retry asks for the same page. For example,
        // page 3 fails, mpage becomes 2, and the next load-more requests 3 again.
        mpage--
        mAdapter?.loadMoreFail()
        ToToast(errorMsg)
    }

    override fun loadSuccess(mResponse: EveryStudentException?, pageNum: Int) {
        showContentView("")
        // A refresh always comes back as page 0, so the old rows are dropped here.
        if (pageNum == 0) {
            mDatas.clear()
        }
        val listVo = mResponse?.returnValue?.listVo
        // An empty page ends load-more and steps mpage back. For example, an empty page 2 leaves
        // mpage at 1. An empty page 0 leaves it at -1, which loadDataList later resets.
        if (listVo == null || listVo.isEmpty()) {
            mAdapter?.loadMoreEnd()
            mpage--
        } else {
            mDatas.addAll(listVo)
            mAdapter?.loadMoreComplete()
        }
        if (mDatas.size == 0) {
            showEmptyView(null)
        }
        mAdapter?.notifyDataSetChanged()
        // The count text is built from totalPages in the response and reads "null" when the
        // response has no returnValue.
        view?.findViewById<TextView>(R.id.textCount)?.text ="共" + mResponse?.returnValue?.totalPages + "次"
    }

    /**
     * Left empty because grades come from the host activity, not from the presenter.
     */
    override fun loadGradeError(errorMsg: String) {
    }

    override fun loadGradeSuccess(mResponse: GradeBean) {
    }


}
