/*
 * Shows a paged list of student sign-in records, filtered by a date picked in a popup and by one
 * of three status tabs. initData resolves classId and mobileId, fills in today's date, builds the
 * tabs and the list, then requests page 0. Any change of tab or date calls startRefresh, which
 * starts again at page 0, and scrolling to the end calls onLoadMore for the next page. The
 * presenter answers through loadSuccess, which replaces the rows on page 0 and appends them
 * otherwise, or through loadError. Every request reads the shared fields mobileId, mDataSatus and
 * timeStr, so they must be set before a refresh is started.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.graphics.Rect
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil

import java.text.ParseException
import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_company_apply.*

class SSignLogActivity : BaseMVPActivity<IViewInterface.SSignLogActivityIView, SSignLogActivityPresenter>(),
    IViewInterface.SSignLogActivityIView {
    @Inject
    lateinit var mPresenter: SSignLogActivityPresenter
    private var schoolAdapter: MyBaseRecyclerAdapter<StudentSignVo>? = null
    private var classId: String? = null
    private var timeStr: String = ""
    private var monthPopWindow: DatePopWindow? = null
    private var mDataSatus: String = "0"
    // Zero-based index of the last loaded page. startRefresh resets it to 0 and onLoadMore asks
    // for the next one, so after page 0 the next request is page 1.
    private var mDataPage: Int = 0
    private val mSchoolDatas = mutableListOf<StudentSignVo>()

    override fun getLayoutId(): Int {
        return R.layout.activity_company_apply
    }

    override fun mPresenterCreate(): SSignLogActivityPresenter {
        DaggerDaggerCompcoent.builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.pull_refresh_layout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun setListener() {

        typeCheck.setOnClickListener {
            // The popup is built on the first click only and reused afterwards, so its size is
            // measured just once.
            if (monthPopWindow == null) {
                initMonthPopWindow()
            }
            monthPopWindow?.showAtCenter(typeCheck, rootView)
        }

        text_id.setOnClickListener { finish()
        }
    }


    private fun initMonthPopWindow() {
        val rect = Rect()
        typeCheck.getGlobalVisibleRect(rect)
        // Space left below the picker view. For example, a 1920 px tall screen with the view's
        // bottom edge at 400 px gives 1520.
        val size: Int = typeCheck.resources.displayMetrics.heightPixels - rect.bottom
        monthPopWindow = DatePopWindow(context, size, "2010-01-01 00:00", DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()),
            { date ->
                try {
                    // The picked string is parsed with SIMPLE_DATE_FORMAT and shown again with
                    // SIMPLE_MONTH_DAY_FORMAT. If parsing fails, the error is only printed and
                    // timeStr keeps its old value with no reload.
                    timeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(date))
                    typeCheck.text = timeStr
                    startRefresh(true)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            })
        monthPopWindow?.showMinute(false)
        monthPopWindow?.setIsLoop(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // An extra passed in the intent wins; the stored class id is read only when the extra is
        // absent.
        classId = intent?.getStringExtra("classId")
        if (classId == null) {
            classId = SharePareUtil.getClassId(context?.applicationContext)
        }
        text_id.text = "签到记录"
        val maxPower = SharePareUtil.getMaxPower(context.applicationContext)
        maxPower?.let {
            // mobileId is filled only for power types 3 and 4. For other users it stays null, and
            // the presenter then leaves it out of the request.
            if (it.powerType == 3 || it.powerType == 4) {
                mobileId = SharePareUtil.getUserInfo(context?.applicationContext)?.mobileId?.toString()
            }
        }
        // Today's date uses the same format as the popup callback, so the first request and later
        // ones send timeStr alike.
        timeStr = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(Date())
        typeCheck.text = timeStr
        typeCheck.setTextColor(ContextCompat.getColor(context.applicationContext, R.color.d_background))
        // The tabs and the adapter are set up before startRefresh, so the first response has a
        // list and a load-more state to update.
        initTabLayout()
        initIconRecycle()
        startRefresh(true)
    }

    override fun loadError(errorMsg: String) {
        // loadMoreFail leaves the load-more footer able to retry instead of ending paging.
        showContentView(null)
        schoolAdapter?.loadMoreFail()
        ToToast(errorMsg)
    }


    private var mobileId: String? = null

    private fun initIconRecycle() {
        recyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        // The adapter holds mSchoolDatas itself, so loadSuccess changes that list in place and
        // then notifies the adapter.
        schoolAdapter = object : MyBaseRecyclerAdapter<StudentSignVo>(R.layout.item_s_sign_log, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: StudentSignVo) {
                // A null address shows a fixed placeholder. Only isSign == 1 counts as signed; any
                // other value shows as not signed.
                holder.setText(R.id.tv_location, iconBean.signAddress ?: "位置不详")
                holder.setText(
                    R.id.tv_status,
                    if (iconBean.isSign ==1) "已签到"  else "未签到"
                )
                holder.setText(R.id.tv_date, iconBean.timeStr.toString())


            }
        }
        recyclerView.adapter = schoolAdapter
        // Fires onLoadMore when the list is scrolled to its end.
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() }, recyclerView)
        recyclerView.addItemDecoration(
            RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL))
    }


    fun onLoadMore() {
        // The page index only advances once the request succeeds.
        mPresenter.loadData(mobileId, mDataSatus, timeStr, mDataPage + 1)
    }

    private fun initTabLayout() {
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.addTab(tabLayout.newTab())
        tabLayout.getTabAt(0)?.text = "全部"
        tabLayout.getTabAt(1)?.text = "已签到"
        tabLayout.getTabAt(2)?.text = "未签到"
        // The listener is attached only after all three tabs exist, so tab selection during setup
        // sends no request; initData sends the first one.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Status filter sent to the server: 0 all, 1 signed, 2 not signed
                val text = tab?.text
                // Tabs are matched by their text, so these strings must stay identical to the ones
                // set above.
                if (text == "全部") {
                    mDataSatus = "0"
                } else if (text == "已签到") {
                    mDataSatus = "1"
                } else if (text == "未签到") {
                    mDataSatus = "2"
                }

                startRefresh(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Old rows stay on screen until the page 0 response arrives, because clearing happens in
        // loadSuccess.
        mDataPage = 0
        mPresenter.loadData(mobileId, mDataSatus, timeStr, mDataPage)
    }

    override fun loadSuccess(fromJson: StudentSignJson?, page: Int) {
        showContentView(null)
        // The page comes back from the presenter as requested, so onLoadMore builds on the last
        // page that actually loaded.
        mDataPage = page
        if (page == 0) {
            mSchoolDatas.clear()
        }
        fromJson?.returnValue?.listVo?.let {
            mSchoolDatas.addAll(it)
        }

        // A null or empty list ends paging. For example, if page 2 returns [], loadMoreEnd stops
        // further onLoadMore calls until the next refresh.
        if (fromJson?.returnValue?.listVo == null || fromJson.returnValue?.listVo.isNullOrEmpty()) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()
        }
        // The whole list is redrawn because rows were either cleared and refilled or appended.
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
