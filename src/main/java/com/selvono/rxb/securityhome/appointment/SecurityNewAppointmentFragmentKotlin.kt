/*
 * Shows a paged, pull-to-refresh list of appointments for one day and an optional teacher name,
 * and lets the user open an appointment's details or dial its phone number. initData sets today as
 * the query date, sets up the list and asks the injected presenter for page 0; the presenter
 * answers through loadSuccess or loadError. Search, the date picker and pull-down all go through
 * onRefresh, which resets the page and clears mDatas, while onLoadMore moves to the next page.
 * mDatas is the same list the adapter draws from, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.selvono.rxb.securityhome.appointment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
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
import com.selvono.rxb.home.appointment.bean.AppointmentBean
import com.selvono.rxb.home.appointment.bean.Vo
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.loadmore_delete_recycle.PullLoadMoreRecyclerView

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * Serves both as the view the presenter calls back and as the listener for the list's pull-down
 * and load-more gestures.
 */
class SecurityNewAppointmentFragmentKotlin : BaseMVPActivity<IViewInterface.ISecurityNewAppointmentFragmentView, SecurityNewAppointmentFragmentPresent>(), PullLoadMoreRecyclerView.PullLoadMoreListener, IViewInterface.ISecurityNewAppointmentFragmentView {

    override fun getLayoutId(): Int {
        return R.layout.activity_new_appointment_fragment_security_kotlin
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * Zero-based page index sent with each request; onLoadMore raises it and loadError steps it
     * back.
     */
    private var mpage: Int = 0
    private var mobileId = ""
    private var mAdapter: MyBaseRecyclerAdapter<Vo>? = null
    /**
     * Backing list handed to the adapter in initRecycler; each page is appended here in the order
     * it arrives.
     */
    private val mDatas = ArrayList<Vo>()
    private var mcustomDatePicker: CustomDatePicker? = null
    /**
     * Day sent as quryDate; initData sets it to today, and the date picker replaces it with the
     * picked day.
     */
    var quryDate = ""
    /**
     * Read from the search box only when the search text is tapped, so typing alone does not
     * change the query.
     */
    var teacherName = ""
    /**
     * Fixed value sent as the status field on every request.
     */
    private val status = "1"

    /**
     * Fixed value sent as the appOrsocial field on every request.
     */
    private val appOrsocial = "3"

    override fun loadError() {
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setPullLoadMoreCompleted()
        // Undoing the increment from onLoadMore means the failed page is requested again on the
        // next load-more: if page 2 fails, mpage goes back to 1 and the next pull asks for 2
        // again; page 0 stays at 0.
        if (mpage > 0) mpage--
    }

    override fun loadSuccess(mResponse: AppointmentBean) {
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setPullLoadMoreCompleted()
        // Appends rather than replaces, which relies on onRefresh having cleared the list before
        // page 0 is requested.
        mDatas.addAll(mResponse.returnValue.listVo)
        mAdapter?.notifyDataSetChanged()
    }

    override fun setListener() {
        findViewById<ImageButton>(R.id.img_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.textSearch).setOnClickListener {
            teacherName = findViewById<EditText>(R.id.edit_search).text.toString()
            onRefresh()
        }
        findViewById<ImageButton>(R.id.calendarView).setOnClickListener {
            // The picker is built on the first tap and reused after that.
            if (mcustomDatePicker == null) {
                initDatePicker()
            }
            // Opens on the current query date, or on the current time in the picker's format when
            // the query date is empty.
            var date = quryDate
            if (TextUtils.isEmpty(date)) {
                date = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }
            mcustomDatePicker?.show(date)
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun onDestroy() {
        // Releases the picker before the activity's own teardown and drops the reference to it.
        if (mcustomDatePicker != null) {
            mcustomDatePicker!!.onDestory()
        }
        mcustomDatePicker = null
        super.onDestroy()
    }

    @Inject
    lateinit var mParesent: SecurityNewAppointmentFragmentPresent

    override fun mPresenterCreate(): SecurityNewAppointmentFragmentPresent {
        val daggerDaggerCompcoent = DaggerDaggerCompcoent.builder()
        // Injection fills mParesent, so this must run before loadDataList reads it; reading a
        // lateinit property before it is set throws.
        daggerDaggerCompcoent.appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mParesent
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.redcolorPrimary))
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = userInfo?.mobileId.toString()
        // Defaults the query to today so the first load shows the current day's appointments.
        quryDate = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        initRecycler()
        loadDataList()

    }

    private fun initDatePicker() {
        val now = Date()
        val endTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(now)
        val calendar = Calendar.getInstance()
        calendar.time = now
        // The selectable range runs from two years before now up to now, so no future day can be
        // picked.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 2)
        val beginTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendar.time)

        // Keeps only the text before the first space, which drops any time part, then reloads from
        // page 0 for the new day.
        val handler = CustomDatePicker.ResultHandler { time, timeStamp -> quryDate = time.substring(0, time.indexOf(" "))
            onRefresh()
        }
        mcustomDatePicker = CustomDatePicker(WeakReference<Context>(context).get(), handler, beginTime, endTime)
        mcustomDatePicker?.showSpecificTime(false)
        mcustomDatePicker?.setIsLoop(false)
    }

    private fun initRecycler() {
        val recyclerView = findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        recyclerView.isNestedScrollingEnabled = false
        val divider2 = RecycleViewDivider(context.applicationContext, 0,
                ScreenUtils.dip2px(context.applicationContext, 1f), ContextCompat.getColor(context.applicationContext, R.color.cutting_line))
        recyclerView.addItemDecoration(divider2)
        // Shows the refresh indicator for the first load, which initData starts.
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setRefreshing(true)
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setFooterViewText("loading")
        // 设置上拉刷新文字
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setLinearLayout()
        findViewById<PullLoadMoreRecyclerView>(R.id.pullLoadMoreRecyclerView).setOnPullLoadMoreListener(this)
        // The adapter shares mDatas, so added or cleared rows appear once notifyDataSetChanged is
        // called.
        mAdapter = object : MyBaseRecyclerAdapter<Vo>(R.layout.item_appiontment_security, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: Vo?) {
                holder?.run { this.setText(R.id.textNameFrom, item?.appointName) }
                holder?.run { this.setText(R.id.textNameTo, item?.beAppointName) }
                holder?.run { this.setText(R.id.textNamePhone, item?.beAppointPhone) }
                holder?.run { this.setText(R.id.textDiscrabe, item?.createDateApi) }
                holder?.run { this.setText(R.id.textStartPhone, item?.beginTime) }
                holder?.run { this.setText(R.id.textEndPhone, item?.endTime) }
                // Registers the phone text for child clicks, which the child-click listener below
                // handles.
                holder?.run { this.addOnClickListener(R.id.textNamePhone) }
            }
        }
        // Passes the tapped row's Vo to the detail screen under the key "bean"; the position
        // matches mDatas because the adapter draws from that list.
        mAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->
            Router.newIntent(context).to(SecurityAppointmentDetailKotlin::class.java).putParcelable("bean", mDatas[i]).launch()
        }
        mAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { baseQuickAdapter, view, i ->
            val textView = view as TextView
            val text = textView.text
            if (textView.id == R.id.textNamePhone) {
                //拨打电话
                val pattern = Patterns.PHONE
                // Only text matching Patterns.PHONE is dialled. ACTION_CALL needs the CALL_PHONE
                // permission; without it the dialer is opened instead.
                if (pattern.matcher(text).matches()) {
                    val callAction = PermissionUtils.callAction(context)
                    val intent = Intent(callAction, Uri.parse("tel:$text"))
                    startActivity(intent)
                }
            }
        })
        recyclerView.adapter = mAdapter
    }

    override fun onRefresh() {
        // Resetting the page, clearing the rows and redrawing before the request keeps old results
        // from mixing with the new first page.
        mpage = 0
        mDatas.clear()
        mAdapter?.notifyDataSetChanged()
        loadDataList()
    }

    override fun onLoadMore() {
        // Requests the next page; if that load fails, loadError steps the page back.
        mpage++
        loadDataList()
    }

    private fun loadDataList() {
        // A negative page is treated as a fresh start from page 0 with an empty list.
        if (mpage < 0) {
            mpage = 0
            mDatas.clear()
        }
        //全部
        mParesent.loadData(mpage, "", status, quryDate, appOrsocial, teacherName)
    }


}
