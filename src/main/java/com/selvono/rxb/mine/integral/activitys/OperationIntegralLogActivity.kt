/*
 * Shows one user's operation-score entries for one month of a chosen year: a header with per-month
 * totals sits above a paged list of entries. initData reads the user and power level from stored
 * preferences, sets the year and month to today, builds the lists and asks the presenter for page
 * 0. loadSuccess appends entries and replaces the month rows, and loadError rolls back the page
 * counter. Year arrows, month taps and pull-to-refresh all reload through clearDataRefresh, while
 * pulling for more raises mDataPage. Two horizontal month lists share one adapter and
 * checkedPosition, and they trade scroll offsets whenever one is swapped for the other.
 */
package com.selvono.rxb.mine.integral.activitys

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import cn.droidlover.xdroidmvp.view.PullRefreshLayout

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.JiFenGuiZeDialog
import com.selvono.rxb.mine.integral.OneYear
import com.selvono.rxb.mine.integral.OperationIntegralLogBean
import com.selvono.rxb.mine.integral.Vo
import com.selvono.rxb.mine.integral.present.OperationIntegralLogActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_class_register.*

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * Acts as its own view for the presenter and as the click listener for the title bar, the year
 * arrows and the help icon.
 */
class OperationIntegralLogActivity : BaseMVPActivity<IViewInterface.IOperationIntegralLogActivityView, OperationIntegralLogActivityPresenter>()
        , IViewInterface.IOperationIntegralLogActivityView, View.OnClickListener {
    /**
     * Filled by the inject call in mPresenterCreate, so it must not be read before that runs.
     */
    @Inject
    lateinit var mPresenter: OperationIntegralLogActivityPresenter
    private var monthCheckedPosition: Int = 0
    private var monthResultAdapter: MyBaseRecyclerAdapter<Vo>? = null
    /**
     * Values 3 and 4 select the help text with the lower daily and monthly caps; any other value,
     * including null, gets the other text.
     */
    private var powerId: Int? = 0
    /**
     * Both header text views stay null until initResultRecycler inflates the header.
     */
    private var headTextYear: TextView? = null
    private var headTextAvailableIntegral: TextView? = null
    /**
     * Month part of the query; it holds 1 to 12 unpadded until startRefresh pads it, e.g. "3"
     * becomes "03".
     */
    private var dateTime: String = "01"
    private var mobileId: String? = ""
    /**
     * Page index sent with each request: raised on load-more, reset to 0 by clearDataRefresh,
     * lowered on error only while above 0.
     */
    private var mDataPage = 0
    /**
     * Backs monthResultAdapter; each success appends to it, and only clearDataRefresh empties it.
     */
    private val mMonthResultData = ArrayList<Vo>()
    /**
     * Backs the shared month adapter and is replaced whole on each success.
     */
    private val mMonthData = ArrayList<OneYear>()
    /**
     * Index into mMonthData of the selected month; -1 means none chosen yet, so loadSuccess picks
     * the current month.
     */
    var checkedPosition = -1
    var helpDialog: JiFenGuiZeDialog? = null

    /**
     * Drives the pinned headMonRecycler, which is shown once the list header scrolls away.
     */
    val linearLayoutManager1 = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Drives the month list inside the scrolling header.
     */
    val linearLayoutManagerAgain = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    override fun getLayoutId(): Int = R.layout.activity_class_register

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    override fun getRecyerViewLayoutID(): Int = R.id.resultRecylcer

    /**
     * Builds the component from the application-wide component and injects this activity, which
     * fills mPresenter before it is returned.
     */
    override fun mPresenterCreate(): OperationIntegralLogActivityPresenter {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.getApplication() as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_publish -> {
                Router.newIntent(context).to(ClassRegisterRankingActivity::class.java)
                        .putInt("activityType", ClassRegisterRankingActivity.namolActivityType)
                        .launch()
            }
            R.id.imageLeft -> {

                // Parses the shown year and shifts it by one. It mirrors the new year into the
                // header copy, then reloads from page 0 for the same month.
                textYear.text = (textYear.text.toString().toInt() - 1).toString()
                headTextYear?.text = textYear.text
                clearDataRefresh()
            }
            R.id.imageRight -> {

                textYear.text = (textYear.text.toString().toInt() + 1).toString()
                headTextYear?.text = textYear.text
                clearDataRefresh()
            }
            R.id.img_back -> {
                finish()
            }
            R.id.imageHelp -> {
                // Built once on first open. The rule text is fixed from powerId at that moment.
                if (helpDialog == null) {
                    helpDialog = JiFenGuiZeDialog(context)
                    helpDialog!!.setTitle("积分规则")
                    if (powerId == 3 || powerId == 4) {
                        helpDialog!!.setContent("为了感谢您的支持，您的每次操作我们将赠送您0.5分积分，日上限4次，当月上限62分。")
                    } else {
                        helpDialog!!.setContent("为了感谢您的支持，您的每次操作我们将赠送您0.5分积分。日上限8次，当月上限120分。")
                    }
                }
                helpDialog!!.show()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "操作积分记录"
        var userInfo = SharePareUtil.getUserInfo(applicationContext)
        // Stays null when no user info is stored, and is passed to the request as is.
        mobileId = userInfo?.mobileId?.toString()
        var maxPower = SharePareUtil.getMaxPower(applicationContext)
        powerId = maxPower?.powerId
        textYear.text = Calendar.getInstance().get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from 0, so March yields 2 + 1 = "3".
        dateTime = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString()
        text_publish.text = "排名"
        text_publish.visibility = View.VISIBLE
        text_publish.setTextColor(ContextCompat.getColor(context, R.color.d_background))
        initResultRecycler()
        startRefresh(true)
    }

    override fun loadError(errorMsg: String) {
        this.hideDiaLogView()
        // Undoes the increment from load-more so the next attempt asks for the same page; a
        // failure on page 0 leaves it at 0.
        if (mDataPage > 0) {
            mDataPage--
        }
        showMessage(errorMsg)
    }


    private var headMonthAdapter: MyBaseRecyclerAdapter<OneYear>? = null
    private var headMonthRecyclerAgain: RecyclerView? = null
    override fun loadSuccess(fromJson: OperationIntegralLogBean?) {
        this.hideDiaLogView()
        if (fromJson != null) {
            // Entries are appended so that successive pages accumulate; a null listVo or
            // oneYearList throws here.
            mMonthResultData.addAll(fromJson.returnValue.listVo!!)
            mMonthData.clear()
            val oneYearList = fromJson.returnValue.oneYearList
            mMonthData.addAll(oneYearList!!)
            if (oneYearList.isNotEmpty()) {
                // The first month row's totalNum is shown as the header's total score.
                headTextAvailableIntegral?.text = (oneYearList[0].totalNum).toString()
            }
        }
        //        头部 月份积分recycler
        var time: String
        val month = Calendar.getInstance().get(Calendar.MONTH)
        // Runs only while nothing is chosen, so a user's pick survives reloads. In March,
        // Calendar.MONTH is 2 and a row whose characters from index 5 read "03" gives 2 - 3 = -1,
        // so that row is selected; with no match it stays -1.
        if (checkedPosition == -1) {
            for (item in mMonthData.withIndex()) {
                time = item.value.createDateApi.substring(5)
                if (month - time.toInt() == -1) {
                    checkedPosition = item.index
                    break
                }
            }
        }
        monthResultAdapter?.notifyDataSetChanged()
        headMonthAdapter?.notifyDataSetChanged()
        // Scrolls both month lists to the selection so the pinned and header copies line up.
        headMonRecycler.scrollToPosition(checkedPosition)
        linearLayoutManagerAgain.scrollToPositionWithOffset(checkedPosition, 0)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initResultRecycler() {
        linearBottom.visibility = View.GONE
        // The pinned bar starts hidden; the scroll listener shows it.
        headMonRecycler.visibility = View.GONE
        headMonRecycler.layoutManager = linearLayoutManager1
        headMonthAdapter = object : MyBaseRecyclerAdapter<OneYear>(R.layout.item_month_integral, mMonthData) {
            override fun convert(holder: BaseViewHolder?, item: OneYear?) {
                holder?.setText(R.id.checkedText, item?.createDateApi?.substring(5) + "月")
                holder?.setText(R.id.textMonthIntegral, item?.score.toString())
                // The check state comes from comparing layoutPosition with checkedPosition, so
                // redrawing the old and new rows is enough to move the highlight.
                holder?.setChecked(R.id.checkedText, holder.layoutPosition == checkedPosition)
            }
        }
        headMonthAdapter?.setOnItemClickListener { adapter, view, position ->
            if (checkedPosition != position) {
                val oldCheckedPosition = checkedPosition
                checkedPosition = position
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(oldCheckedPosition)
                dateTime = mMonthData[position].createDateApi.substring(5)
                clearDataRefresh()
            }
        }
        headMonRecycler.adapter = headMonthAdapter
        val manager = LinearLayoutManager(context)
        //        操作积分记录recycler
        resultRecylcer.layoutManager = manager
        monthResultAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_month_integral_log, mMonthResultData) {
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                holder?.setText(R.id.textUserName, item?.menuName)
                holder?.setText(R.id.textOperation, item?.createDateApi)
                // Signed with one decimal, e.g. 0.5 shows "+0.5" and -2 shows "-2.0".
                holder?.setText(R.id.textIntegral, java.lang.String.format(Locale.getDefault(), "%+.1f", item?.score))
            }
        }


        resultRecylcer.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        //                  获取当前可见第一个item
                        val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                        val firstView = manager.findViewByPosition(firstVisibleItemPosition)
                        val headMRly = headMonRecycler
                        // The header's month list counts as scrolled off when the header at
                        // position 0 has its bottom at or above the pinned bar's bottom less the
                        // title bar's bottom, or when a later entry is first visible.
                        if (firstVisibleItemPosition == 0 && firstView != null && (firstView.bottom <= headMRly.bottom - include_title.bottom)
                                || firstVisibleItemPosition > 0) {
                            // The visibility check makes each swap run once per transition. When
                            // the pinned bar appears, it takes the header list's first fully
                            // visible month and that month's left offset, so the months stay in
                            // the same place.
                            if (headMRly.visibility != View.VISIBLE) {
                                linearBottom.visibility = View.VISIBLE
                                headMRly.visibility = View.VISIBLE
                                val fCompletelyVisibleItemPosition = linearLayoutManagerAgain.findFirstCompletelyVisibleItemPosition()
                                linearLayoutManager1.scrollToPositionWithOffset(fCompletelyVisibleItemPosition, linearLayoutManagerAgain.findViewByPosition(fCompletelyVisibleItemPosition)?.left
                                        ?: 0)
                            }
                        } else {
                            if (headMRly.visibility != View.INVISIBLE) {
                                linearBottom.visibility = View.INVISIBLE
                                headMRly.visibility = View.INVISIBLE

                                // The reverse swap copies the pinned bar's position back into the
                                // header list as the header returns.
                                val fCompletelyVisibleItemPosition = linearLayoutManager1.findFirstCompletelyVisibleItemPosition()
                                linearLayoutManagerAgain.scrollToPositionWithOffset(
                                        fCompletelyVisibleItemPosition,
                                        linearLayoutManager1.findViewByPosition(fCompletelyVisibleItemPosition)?.left
                                                ?: 0
                                )
                            }
                        }
                    }

                })

        // Inflated without a parent. It holds a second set of year arrows wired to this listener,
        // the total score and the second month list.
        val headerView = LayoutInflater.from(applicationContext)
                .inflate(R.layout.operate_class_register_head_view, null)
        headMonthRecyclerAgain = headerView.findViewById(R.id.headMonthRecycler)
        headerView.findViewById<View>(R.id.imageRight).setOnClickListener(this)
        headTextYear = headerView.findViewById(R.id.textYear)
        headerView.findViewById<TextView>(R.id.text1).text = "操作总积分"
        headTextAvailableIntegral = headerView.findViewById(R.id.text2)
        headTextYear?.text = Calendar.getInstance().get(Calendar.YEAR).toString()
        headerView.findViewById<View>(R.id.imageLeft).setOnClickListener(this)
        headMonthRecyclerAgain?.layoutManager = linearLayoutManagerAgain
        // Uses the same adapter instance as the pinned list, so data and check state are shared.
        headMonthRecyclerAgain?.adapter = headMonthAdapter
        resultRecylcer.adapter = monthResultAdapter
        // Added as a header so it scrolls with the entries and occupies position 0 in manager.
        monthResultAdapter?.addHeaderView(headerView)

    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        if (dateTime.length == 1) {
            dateTime = "0$dateTime"
        }
        // Sends the page, "year-MM" built from the pinned year text (kept equal to the header year
        // by the arrows), mobileId and the endpoint path.
        mPresenter.loadDate(mDataPage.toString(), "${textYear.text}-$dateTime", mobileId, "api/scoreAccount/operationList")
    }

    override fun setListener() {
        text_publish.setOnClickListener(this)
        imageLeft.setOnClickListener(this)
        imageRight.setOnClickListener(this)
        img_back.setOnClickListener(this)
        imageHelp.setOnClickListener(this)
        var listener: PullRefreshLayout.OnRefreshListener =
                object : PullRefreshLayout.OnRefreshListener() {
                    override fun onLoading() {
                        super.onLoading()
                        // The page is raised before the request; loadError lowers it again if the
                        // request fails.
                        mDataPage++
                        startRefresh(true)
                    }

                    override fun onRefresh() {
                        super.onRefresh()
                        clearDataRefresh()
                    }
                }
        pullRefreshLayout.setOnRefreshListener(listener)
    }

    /**
     * 清除数据刷新
     */
    fun clearDataRefresh() {
        // Entries are cleared and redrawn before the request, so a new month or year never mixes
        // with old rows; checkedPosition and mMonthData are kept.
        mDataPage = 0
        mMonthResultData.clear()
        monthResultAdapter?.notifyDataSetChanged()
        showLoodingDialog(null)
        startRefresh(true)
    }


}
