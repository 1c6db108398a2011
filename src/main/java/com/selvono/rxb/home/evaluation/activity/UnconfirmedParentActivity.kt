/*
 * Shows a paged list of parents with an unfollowed count for a chosen date range, and opens a
 * detail screen when a row is tapped. initData reads the class ids from the intent and the user's
 * school and power from stored preferences. It sets both dates to today, builds the list and asks
 * the injected presenter for page 0. Changing the range or switching between the class and school
 * tabs resets to page 0 and reloads, while scrolling to the end requests the next page. The
 * presenter answers through loadDataSuccess, which replaces or appends rows, or through loadError,
 * which rolls a failed page back.
 */
package com.selvono.rxb.home.evaluation.activity

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.widget.RecycleViewDividerForList
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.XueQingFenXi.teacher.adapter.RankingAdapter
import com.selvono.rxb.home.XueQingFenXi.view.CoverView
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil

import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_unconfirmed_parents.*

class UnconfirmedParentActivity : BaseMVPActivity<IViewInterface.UnconfirmedParentActivityView, UnconfirmedParentActivityPresent>(),IViewInterface.UnconfirmedParentActivityView {
    // Filled by the Dagger injection in mPresenterCreate; reading it before that call throws an
    // uninitialized-property error.
    @Inject
    lateinit var mParesent:UnconfirmedParentActivityPresent
    private var mAdapter: MyBaseRecyclerAdapter<UnconfirmedParentVo>? = null
    // The adapter renders this list directly, so loadDataSuccess changes it in place and it is
    // never reassigned.
    private val mDatas = ArrayList<UnconfirmedParentVo>()
    var mobileId: String? = null
    var schoolId: String? = null

    var classId: String? = null
    private var classIds: String? = null
    // Taken from the stored max power and force-unwrapped when a row is tapped, so a null here
    // crashes on tap.
    private var powerId: Int? = null

    //起始时间
    var startTime: String? = null

    //结束时间
    var endTime: String? = null
    private var durationPopWindow: DateDurationPopWindow? = null
    // Set to "0" by the class tab and "1" by the school tab, then sent as the isReduce request
    // parameter.
    private var isReduce = "0"

    var gradeId: String? = null
    private var mcustomDatePicker: CustomDatePicker? = null
    // Zero-based page index: startRefresh resets it, loadMore increments it and loadError
    // decrements it after a failed load-more.
    private var mDataPage: Int = 0


    override fun getLayoutId(): Int {
        return R.layout.activity_unconfirmed_parents
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.mSmartRefresh
    }

    override fun getStateLayoutID(): Int {
       return 0
    }

    override fun mPresenterCreate(): UnconfirmedParentActivityPresent {
        // Builds the component from the application's app component, injects this activity, then
        // returns the injected presenter.
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication?)!!.getAppCompcoent()).build().inject(this)
        return mParesent
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        // Going back to page 0 makes loadDataSuccess clear the old rows instead of appending.
        this.mDataPage = 0
        loadData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        classIds = intent.getStringExtra("classIds")


        SharePareUtil.getUserInfo(context.applicationContext)?.apply {
            this@UnconfirmedParentActivity.mobileId = this.mobileId?.toString()
            this@UnconfirmedParentActivity.schoolId = this.schoolId
        }
        SharePareUtil.getMaxPower(context.applicationContext)?.apply {
           this@UnconfirmedParentActivity.powerId = this.powerId
        }
        startTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        // Both ends default to today, so the first request covers a single day.
        endTime = startTime
        text_id.text ="未关注列表"

        text_publish.text = "$startTime~$endTime"

        initRecycler()
        // initRecycler must run first so the adapter and mDatas are wired before any result
        // arrives.
        startRefresh(true)
    }

    override fun setListener() {
        text_id.setOnClickListener { finish() }


        text_publish.setOnClickListener {
            // The popup is created on the first tap, seeded with the range as it is then; later
            // taps reuse it.
            if (durationPopWindow == null) {
                initDurationPopWindow()
            }
            durationPopWindow?.showMinute(true)
            durationPopWindow?.showAtCenter(text_publish,rootView)
        }
        textClassType.setOnClickListener({
            textClassType.isChecked=true
            textSchoolType.isChecked=false
            isReduce = "0"
            startRefresh(true)
        })
        textSchoolType.setOnClickListener({
            textSchoolType.isChecked=true
            textClassType.isChecked=false
            isReduce = "1"
            startRefresh(true)
        })

    }

    /**
     * 时间选择器控件
     */
    private fun initDurationPopWindow() {
        // Each date is seeded with a fixed 01:00:00 time of day. The handler stores the picked
        // range, updates the label and reloads from page 0.
        durationPopWindow = DateDurationPopWindow(context, "$startTime 01:00:00", "$endTime 01:00:00", object : DateDurationPopWindow.ResultHandler {
            override fun handle(startTime: String, endTime: String) {
                this@UnconfirmedParentActivity.startTime = startTime
                this@UnconfirmedParentActivity.endTime = endTime
                text_publish.text = "$startTime~$endTime"
                startRefresh(true)
            }
        })
        durationPopWindow?.setIsLoop(false)
    }

    private fun initRecycler() {
        //RecyclerView 的设置
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        mRecyclerView.isNestedScrollingEnabled = false
        // Binds each row to the parent name, the unfollowed count, a label built from the student
        // name and an avatar cover. The cover's images come from headImageUrl split on commas.
        mAdapter = object : MyBaseRecyclerAdapter<UnconfirmedParentVo>(R.layout.item_unconfirmed_parent, mDatas) {
            override fun convert(helper: BaseViewHolder?, item: UnconfirmedParentVo?) {
                val coverHeadView=helper?.getView<CoverView>(R.id.coverHeadView)
                coverHeadView?.setAdapter(RankingAdapter("#000000"))
                helper?.setText(R.id.name, item?.parentName)
                helper?.setText(R.id.numberTextView, "未关注${item?.sums}条")
                helper?.setText(R.id.phone, item?.studentName+"的家长")
                coverHeadView?.setData(item?.headImageUrl?.split(","))
            }
        }

        // Sends the current date range, the tapped parent, the power id and that parent's student
        // ids to the detail screen.
        mAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                run {
                    val parentBean=mDatas[position]
                    Router.newIntent(context)
                            .putString("beginTime", this.startTime)
                            .putString("endTime", this.endTime)
                            .putParcelable("parentBean", parentBean)
                            .putInt("powerId", this.powerId!!)
                            .putString("studentIds", parentBean.studentIds)
                            .to(UnconfirmedParentDetailActivity::class.java)
                            .launch()
                }
        }
        mAdapter?.setOnLoadMoreListener({ this.loadMore() }, mRecyclerView)
        mRecyclerView.addItemDecoration(RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, true))
        mRecyclerView.adapter = mAdapter
    }

    private fun loadMore() {
        // The page is advanced before the request; if it fails, loadError steps it back so the
        // next scroll retries the same page.
        this.mDataPage++
        loadData()
    }
    private fun loadData() {
        // All filter state is passed on every call, and the presenter drops empty values.
        mParesent.loadData(startTime, endTime, classIds, schoolId, isReduce, mDataPage)

    }
    // Shows the dialog, then widens it to 80% of the display width; a 1080 px display gives 864
    // px. The attributes are applied after show().
    private fun dealDialog(dialog: AlertDialog?) {
        dialog?.show()
        val d = context.getWindowManager().getDefaultDisplay()
        val p = dialog?.getWindow()?.getAttributes()
        p?.width = (d.getWidth() * 0.8).toInt()
        dialog?.getWindow()?.setAttributes(p)
        dialog?.getWindow()?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    override fun onDestroy() {
        if (mcustomDatePicker != null) {
            // Releases the picker and clears the reference so it is not released twice.
            mcustomDatePicker?.onDestory()
            mcustomDatePicker = null
        }
        super.onDestroy()
    }

    override fun loadError(errorMsg: String) {
        // Only load-more failures roll back the page; a failed page-0 refresh keeps the rows
        // already shown.
        if (mDataPage > 0) {
            mDataPage--
            mAdapter?.loadMoreFail()
        }
        hideDiaLogView()
        showMessage(errorMsg.toString())
    }

    // Page 0 replaces the rows and later pages append. A missing or empty list calls loadMoreEnd
    // to stop further paging, including on page 0; otherwise loadMoreComplete allows another load.
    override fun loadDataSuccess(bean: UnconfirmedParentBean?, page: Int) {
        if (page == 0)
            mDatas.clear()
        bean?.apply {
            this.returnValue?.listVo?.apply {
                mDatas.addAll(this)
            }

        }
        val listVo=bean?.returnValue?.listVo
        if (listVo==null||listVo.isEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        //数据返回更新界面
        mAdapter?.notifyDataSetChanged()
        hideDiaLogView()
    }
}
