/*
 * Shows a class's operation-points log for one chosen year and month: a scrolling list of entries,
 * topped by a header with a year switcher, the year total and a horizontal strip of months.
 * initData sets the current year and month, builds the lists and calls startRefresh, which asks
 * the presenter for one page of "year-MM". The presenter answers through loadSuccess or loadError,
 * which append the entries, replace the month list and refresh the adapters. Year arrows, month
 * taps and pull-to-refresh all reload from page 0 through clearDataRefresh, while load-more moves
 * mDataPage forward. Two month strips share one adapter and checkedPosition: one sits inside the
 * list header, and a pinned copy appears once the header scrolls away.
 */
package com.selvono.rxb.mine.integral.activitys

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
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
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.mine.JiFenGuiZeDialog
import com.selvono.rxb.mine.ShenHeStatus
import com.selvono.rxb.mine.integral.ClassOptionType
import com.selvono.rxb.mine.integral.OneYear
import com.selvono.rxb.mine.integral.OperationIntegralLogBean
import com.selvono.rxb.mine.integral.Vo
import com.selvono.rxb.mine.integral.present.OperationIntegralLogActivityPresenter
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil

import kotlinx.android.synthetic.main.activity_class_register.*

import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

/**
 * 班级注册操作积分
 */
class ClassRegisterActivity : BaseMVPActivity<IViewInterface.IOperationIntegralLogActivityView, OperationIntegralLogActivityPresenter>(),
    IViewInterface.IOperationIntegralLogActivityView, View.OnClickListener {


    /**
     * Lives in the list header and shows totalNum of the first oneYearList item from the latest
     * successful load.
     */
    private var headTextAvailableIntegral: TextView? = null//中部的当前总积分
    /**
     * Page index sent with each request: clearDataRefresh sets it to 0, load-more adds 1, and
     * loadError takes 1 back but never goes below 0.
     */
    private var mDataPage: Int = 0
    @Inject
    lateinit var mPresenter: OperationIntegralLogActivityPresenter
    /**
     * Month part of the query. startRefresh pads a single digit, so "3" becomes "03", and initData
     * replaces the default "01" with the current month.
     */
    private var dateTime: String = "01"
    private var monthCheckedPosition: Int = 0
    /**
     * Built with a string template from the stored user info and sent with every load request.
     */
    private var mobileId: String = ""
    private var monthResultAdapter: MyBaseRecyclerAdapter<Vo>? = null

    /**
     * Holds the entries of every page loaded so far and backs monthResultAdapter. Only
     * clearDataRefresh empties it, so a new year or month starts from an empty list.
     */
    private val mMonthResultData = ArrayList<Vo>()

    private var headMonthAdapter: MyBaseRecyclerAdapter<OneYear>? = null

    /**
     * Backs both month strips through the shared headMonthAdapter and is replaced as a whole on
     * each successful load.
     */
    private val mMonthData: ArrayList<OneYear> = ArrayList()
    /**
     * Index of the selected month in mMonthData, -1 until loadSuccess finds the current month. The
     * month adapter reads it to highlight the same item in both strips.
     */
    var checkedPosition: Int = -1
    /**
     * Drives the pinned strip headMonRecycler, while linearLayoutManagerAgain drives the strip in
     * the list header. A LayoutManager can belong to only one RecyclerView, so each strip needs
     * its own.
     */
    val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    val linearLayoutManagerAgain = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    private var headMonthRecyclerAgain: RecyclerView? = null
    private var headTextYear: TextView? = null
    /**
     * The header's year arrows are registered here too with the same ids, so the arrows in the
     * header and in the activity layout act the same way.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.text_publish -> {//点击排名
                Router.newIntent(context).to(ClassRegisterRankingActivity::class.java).putString("", "").launch()
            }
            R.id.imageLeft -> {//去年
                // Reads the displayed year, steps it (for example 2024 to 2023) and copies it into
                // the header, then reloads with the month kept in dateTime.
                textYear.setText("${textYear.text.toString().toInt() - 1}")
                headTextYear?.setText(textYear.text)
                clearDataRefresh()
            }
            R.id.imageRight -> {//明年
                textYear.setText("${textYear.text.toString().toInt() + 1}")
                headTextYear?.setText(textYear.text)
                clearDataRefresh()
            }
            R.id.imageHelp -> {//积分规则
                showHelp()

            }
        }
    }

    var helpDialog: JiFenGuiZeDialog? = null
    /**
     * The dialog is built once with its title and text, and later calls only show it again.
     */
    private fun showHelp() {
        if (helpDialog == null) {
            helpDialog = JiFenGuiZeDialog(context)
            helpDialog?.setTitle("班级积分规则")
            helpDialog?.setContent("您关联班级的家长或学生操作APP时您将获得积分，当APP服务为有偿服务时，班级积分将显示审核通过，可直接兑换，否则显示审核中，且不可兑换。")
        }

        helpDialog?.show()
    }

    /**
     * Takes back the page step made by onLoading, so the next load-more asks for the same page
     * again.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        if (mDataPage > 0) {
            mDataPage -= 1
        }
        showMessage(errorMsg)
    }

    /**
     * New entries are appended to the pages already shown, but the month list is replaced, and the
     * header total comes from its first item.
     */
    override fun loadSuccess(fromJson: OperationIntegralLogBean?) {
        hideDiaLogView()
        fromJson?.let {
            mMonthResultData.addAll(fromJson.returnValue.listVo)
            mMonthData.clear()
            val oneYearList = fromJson.returnValue.oneYearList
            mMonthData.addAll(oneYearList)
            if (oneYearList.isNotEmpty()) {
                headTextAvailableIntegral?.text = "${oneYearList.get(0).totalNum}"
            }
        }
        // Calendar.MONTH counts from 0, so the current month matches an item whose month number is
        // one higher. In March MONTH is 2, and "2024-03".substring(5) gives 3, so 2 - 3 = -1 and
        // that item is selected.
        val month = Calendar.getInstance().get(Calendar.MONTH)

        // Runs only while nothing is selected, so later loads keep the month the user picked.
        if (checkedPosition == -1) {//默认选中当前月
            for ((index, value) in mMonthData.withIndex()) {
                val substring = value.createDateApi.substring(5)
                if (month - substring.toInt() == -1) {
                    checkedPosition = index
                    break
                }
            }
        }

        // Both strips share headMonthAdapter, so this one notify redraws both.
        monthResultAdapter?.notifyDataSetChanged()
        headMonthAdapter?.notifyDataSetChanged()

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.setText("班级操作积分")
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        mobileId = "${userInfo?.mobileId}"

        textYear.setText("${Calendar.getInstance().get(Calendar.YEAR)}")
        // Calendar.MONTH is 0-based, so adding 1 gives the month number, for example "3" for
        // March, which startRefresh pads.
        dateTime = "${Calendar.getInstance().get(Calendar.MONTH) + 1}"
        text_publish.setText("排名")
        text_publish.visibility = View.VISIBLE
        text_publish.setTextColor(ContextCompat.getColor(context, R.color.d_background))
        initResultRecycler()
        // First load with no loading dialog; clearDataRefresh shows one for later reloads.
        startRefresh(true)

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun initResultRecycler() {
        // The pinned strip and linearBottom stay hidden until the scroll listener finds that the
        // header has moved past.
        linearBottom.visibility = View.GONE
        headMonRecycler.visibility = View.GONE
        headMonRecycler.layoutManager = linearLayoutManager
        headMonthAdapter = object : MyBaseRecyclerAdapter<OneYear>(R.layout.item_month_integral, mMonthData) {
            override fun convert(helper: BaseViewHolder?, item: OneYear?) {
                helper?.setText(R.id.checkedText, item?.createDateApi?.substring(5) + "月")
                helper?.setText(R.id.textMonthIntegral, "${item?.score}")
                // The checked state comes from comparing the row's adapter position with
                // checkedPosition, so notifyItemChanged is enough to move the highlight.
                helper?.setChecked(R.id.checkedText, helper.adapterPosition == checkedPosition)
            }
        }
        headMonthAdapter?.setOnItemClickListener { adapter, itemView, position ->
            val oldPsoition = checkedPosition
            // Rebinds only the old and the new row, sets dateTime from the chosen item's month,
            // and reloads that month from page 0.
            if (oldPsoition != position) {
                checkedPosition = position
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(oldPsoition)
                this.dateTime = mMonthData.get(position).createDateApi.substring(5)
                clearDataRefresh()//选择月发生变化时刷新一次
            }

        }

        headMonRecycler.adapter = headMonthAdapter
        val manager = LinearLayoutManager(context)
        //设置布局管理器
        resultRecylcer.setLayoutManager(manager)
        monthResultAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_month_integral_log, mMonthResultData) {
            override fun convert(helper: BaseViewHolder?, item: Vo?) {
                // Builds "menu(type)(status)", and spanString colors the last bracketed part,
                // which is the review status.
                helper?.setText(R.id.textDesc, spanString("${item?.menuName}(${ClassOptionType.getType(item?.studentParent)})(${ShenHeStatus.getNameByValue(item?.isvalid)})"))
                helper?.setText(R.id.text_date, item?.createDateApi)
                // "%+.1f" always prints a sign and one decimal: 2.0 gives "+2.0分" and -1.5 gives
                // "-1.5分".
                helper?.setText(R.id.textScore, "${String.format(Locale.getDefault(), "%+.1f", item?.score)}分")
            }

        }
        resultRecylcer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Position 0 is treated as the list header. The header counts as scrolled away once
            // its bottom is at or above headMonRecycler.bottom - include_title.bottom, or once a
            // later row is first. The visibility checks make each switch run once, and each switch
            // copies the first fully visible month and its left offset from one strip to the other
            // so they stay aligned.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                val viewByPosition = manager.findViewByPosition(firstVisibleItemPosition)//计算去掉title 后的头部距离顶部距离
                if ((firstVisibleItemPosition == 0 && viewByPosition != null && viewByPosition.bottom <= (headMonRecycler.bottom - include_title.bottom))
                    || firstVisibleItemPosition > 0
                ) {
                    if (headMonRecycler.visibility != View.VISIBLE) {//开关状态猜发生变化
                        linearBottom.visibility = View.VISIBLE
                        headMonRecycler.visibility = View.VISIBLE
                        val findFirstCompletelyVisibleItemPosition = linearLayoutManagerAgain.findFirstCompletelyVisibleItemPosition()
                        val completeView =
                            linearLayoutManagerAgain.findViewByPosition(findFirstCompletelyVisibleItemPosition)
                        linearLayoutManager.scrollToPositionWithOffset(
                            findFirstCompletelyVisibleItemPosition,
                            completeView?.left ?: 0
                        )//将底部的滚动同步至头部的滚动偏移量以及对应position
                    }

                } else {
                    if (headMonRecycler.visibility != View.INVISIBLE) {//开关状态猜发生变化

                        linearBottom.visibility = View.INVISIBLE
                        headMonRecycler.visibility = View.INVISIBLE
                        val findFirstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        val completeView =
                            linearLayoutManager.findViewByPosition(findFirstCompletelyVisibleItemPosition)

                        linearLayoutManagerAgain.scrollToPositionWithOffset(
                            findFirstCompletelyVisibleItemPosition,
                            completeView?.left ?: 0
                        )//将头部的滚动同步至底部的滚动偏移量以及对应position
                    }


                }

            }

        })

        // Inflated with no parent. It holds the second month strip, the year arrows, the year text
        // and the total.
        val headView = LayoutInflater.from(applicationContext).inflate(R.layout.operate_class_register_head_view, null)

        headMonthRecyclerAgain = headView.findViewById(R.id.headMonthRecycler)
        headView.findViewById<View>(R.id.imageRight).setOnClickListener(this)
        headTextYear = headView.findViewById(R.id.headTextYear)
        headView.findViewById<TextView>(R.id.headTextIntegralDesc).setText("班级操作总积分")
        headTextAvailableIntegral = headView.findViewById(R.id.headTextAvailableIntegral)
        headTextYear?.setText("${Calendar.getInstance().get(Calendar.YEAR)}")
        headView.findViewById<View>(R.id.imageLeft).setOnClickListener(this)
        headMonthRecyclerAgain?.layoutManager = linearLayoutManagerAgain
        // The same adapter instance as the pinned strip, so both strips show mMonthData and one
        // selection.
        headMonthRecyclerAgain?.adapter = headMonthAdapter
        resultRecylcer.adapter = monthResultAdapter
        resultRecylcer.addItemDecoration(
            RecycleViewDivider(
                applicationContext,
                LinearLayoutManager.HORIZONTAL,
                ScreenUtils.dip2px(applicationContext, 1f),
                ContextCompat.getColor(context.applicationContext, R.color.text2)
            )
        )

        // Added as a header of the result adapter, so it scrolls with the entries; the scroll
        // listener relies on this.
        monthResultAdapter?.addHeaderView(headView)
    }

    /**
     * Colors the text between the last "(" and the last ")". For "Sign(Parent)(Passed)" the span
     * covers "Passed", and the end index is exclusive.
     */
    fun spanString(oldString: String): SpannableString {
        val spannableString = SpannableString(oldString)
        val color = Color.parseColor("#ef4c4c")
        val foregroundColorSpan = ForegroundColorSpan(color)
        val startIndex = oldString.substring(0).lastIndexOf("(") + 1
        val endIndex = oldString.substring(0).lastIndexOf(")")
        spannableString.setSpan(foregroundColorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Sends the page, "year-MM" such as "2024-03", the mobile id and the endpoint path to the
     * presenter, which reports back through loadSuccess or loadError.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        if (dateTime.length == 1) {
            this.dateTime = "0" + dateTime
        }
        mPresenter.loadDate(mDataPage.toString(), "${textYear.text}-$dateTime", mobileId, "api/scoreAccount/operationClassList")
    }

    override fun setListener() {
        text_publish.setOnClickListener(this)
        imageLeft.setOnClickListener(this)
        imageRight.setOnClickListener(this)
        img_back.setOnClickListener(this)
        imageHelp.setOnClickListener(this)
        // Load-more steps the page forward before loading, and pull-to-refresh starts over through
        // clearDataRefresh.
        pullRefreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener() {
            override fun onLoading() {
                super.onLoading()
                mDataPage += 1
                startRefresh(true)
            }

            override fun onRefresh() {
                super.onRefresh()
                clearDataRefresh()
            }
        })
    }

    /**
     * Clears the entries and notifies before reloading, so the old period's rows disappear right
     * away. The loading dialog opened here is closed by loadSuccess or loadError.
     */
    fun clearDataRefresh() {
        mDataPage = 0
        mMonthResultData.clear()
        monthResultAdapter?.notifyDataSetChanged()
        showLoodingDialog(null)
        startRefresh(true)
    }

    override fun getStateLayoutID(): Int = 0

    override fun getRecyerViewLayoutID(): Int = R.id.resultRecylcer

    override fun getPullRefreshLayoutID() = 0

    override fun getLayoutId(): Int = R.layout.activity_class_register

    override fun mPresenterCreate(): OperationIntegralLogActivityPresenter {
        // mPresenter is lateinit and filled only by this inject call, so the injection must come
        // before it is returned.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }


}
