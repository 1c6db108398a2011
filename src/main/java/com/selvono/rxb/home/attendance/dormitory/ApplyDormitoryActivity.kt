/*
 * Shows dormitory entries in a two-column grid, fetched page by page through
 * ClassContactActivityPresenter, and lets the user pick a date that triggers a reload. initData
 * reads the user's school and first teacher class from SharePareUtil, builds the grid in initView,
 * then calls startRefresh. startRefresh hands schoolId, classId, a fixed "1" and mDataPage to the
 * presenter's loadData. Replies arrive through loadSuccess, which fills the adapter, or loadError,
 * which shows a message. The presenter only exists after mPresenterCreate runs its Dagger
 * injection.
 */
package com.selvono.rxb.home.attendance.dormitory

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.BanJiPingFen.AddFragmentChangListener
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.home.message.class_.class_contact.ClassContactData
import com.selvono.rxb.home.message.class_.class_contact.ClassContactDataVo
import com.selvono.rxb.home.message.class_.presenter.ClassContactActivityPresenter
import com.selvono.rxb.home.my_class.ClassMoreMessageReturnValue
import com.selvono.rxb.home.my_class.NewTypeActivity
import com.selvono.rxb.mine.MineFragment
import com.selvono.rxb.presidenthome.GradeClassModule
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.RecycleViewDivider
import com.selvono.rxb.util.SharePareUtil

import java.text.ParseException
import java.util.Date

import javax.inject.Inject

/**
 * 宿舍详情
 */
class ApplyDormitoryActivity : BaseMVPActivity<IViewInterface.ClassContactActivityView, ClassContactActivityPresenter>(), IViewInterface.ClassContactActivityView {
    @Inject
    lateinit var mPresenter :ClassContactActivityPresenter
    /**
     * Page index sent with every request; loadSuccess treats page 0 as a full replacement of the
     * list.
     */
    private var mDataPage:Int = 0
    private var mAdapter: DormitoryDetatilAdapter? = null
    private val mClassVos = java.util.ArrayList<ClassMoreMessageReturnValue>()
    private var schoolId:String?=null
    private var userId:String?=null
    private var powerId:Int?=null
    private var powerType:Int?=null
    private var gradeId:String?=null
    private var gradeName:String?=null
    private var classId: String? = null
    private var className: String? = null
    private var headTeacherName: String? = null
    /**
     * When true, item clicks do nothing; onResume sets it back to false.
     */
    private var mIsMutilCheck = false
    var changeListener: AddFragmentChangListener? = null
    private var monthPopWindow: DatePopWindow? = null//日期选择弹框
    /**
     * Picked date after SIMPLE_MONTH_DAY_FORMAT formatting, also written into the tv_time label.
     */
    private var beginTime:String?=null
    val dateStr_upOrDown= TimeUtil.getUpOrDown()
    /**
     * Clears the multi-check mode on every return to the screen and redraws the grid.
     */
    override fun onResume() {
        super.onResume()
        mIsMutilCheck = false
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Page 0 replaces the list and later pages append. For example, a page-0 reply with ten items
     * shows exactly those ten and marks load-more complete, while a null or empty reply keeps the
     * current items and ends load-more.
     */
    override fun loadSuccess(page: Int, fromJson: ClassContactData?) {
        showContentView(null)
        val listVo = fromJson?.returnValue?.listVo
        if (listVo != null) {
            if (page == 0) {
                mAdapter?.setNewData(listVo)
            } else {
                mAdapter?.addData(listVo)
            }
        }
        if (listVo.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd()
        } else {
            mAdapter?.loadMoreComplete()
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Only hides the dialog and shows the text; the current list stays as it was.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }


    override fun setListener() {
        // The date popup is built on the first tap and reused afterwards, so its bottom distance
        // is measured only once.
        findViewById<CheckedTextView>(R.id.tv_time).setOnClickListener {
            if (monthPopWindow == null) {
                initMonthPopWindow()
            }
            monthPopWindow?.showAtCenter(findViewById<CheckedTextView>(R.id.tv_time), findViewById<ConstraintLayout>(R.id.rootView))
        }
        findViewById<CheckedTextView>(R.id.tv_apply_option).setOnClickListener{
            Router.newIntent(context).to(ApplyDormitoryActivity::class.java).launch()
        }
    }
    /**
     * Measures the space below tv_time: with a 1920-pixel screen and the view's bottom at 400, bh
     * is 1520, which is passed to DatePopWindow.
     */
    private fun initMonthPopWindow() {
        val r = Rect()
        findViewById<CheckedTextView>(R.id.tv_time).getGlobalVisibleRect(r)
        val h = findViewById<CheckedTextView>(R.id.tv_time).resources.displayMetrics.heightPixels       //屏幕高
        val bh = h - r.bottom                                                 //底部距离  当前View与底部的距离  = 屏幕高度 - 当前view的底部view

        // Selectable range runs from a fixed start string to the current time formatted by
        // SIMPLE_DATE_FORMAT.
        monthPopWindow = DatePopWindow(
            context,
            bh, "2010-01-01 00:00",
            DateFormatUtil.SIMPLE_DATE_FORMAT.format(
                Date()
            ), DatePopWindow.DateSelectedCallBack { dateTime ->
                try {
                    // Parses the picked value with SIMPLE_DATE_FORMAT and reformats it with
                    // SIMPLE_MONTH_DAY_FORMAT; a ParseException skips both the label update and
                    // the reload.
                    beginTime =
                        DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.format(
                            DateFormatUtil.SIMPLE_DATE_FORMAT
                                .parse(dateTime)
                        )
                    findViewById<CheckedTextView>(R.id.tv_time).setText(beginTime);
                    startRefresh(true)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            })
        // The non-null assertion holds because the window was assigned just above;
        // showMinute(false) and setIsLoop(false) are applied before the first show.
        monthPopWindow!!.showMinute(false)
        monthPopWindow!!.setIsLoop(false)

    }

    override fun mPresenterCreate(): ClassContactActivityPresenter {
        // Injection fills mPresenter and must run before it is returned, since reading the
        // lateinit field earlier throws.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * Ignores isShowLoadingView and requests the current mDataPage on every call.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadData()
    }

    fun loadData() {
        // A null schoolId or classId, as when no teacher class is stored, is passed on unchanged.
        mPresenter.loadData(
            schoolId,
            classId,
            "1",
            mDataPage
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_dormitory
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.smartLayout
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun initData(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.text_id).text="宿舍详情"
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        // Cleared on each initData call so repeated setup starts empty.
        mClassVos.clear()
        val teacherClassVos = userInfo?.teacherSclassVos
        userId = userInfo?.schoolUserId?.toString()
        // Only the first teacher class is used; with none, the grade, class and head teacher
        // fields stay null.
        if (!teacherClassVos.isNullOrEmpty()) {
            val `val` = teacherClassVos[0]
            gradeId = `val`.gradeId
            classId = `val`.classId.toString()
            headTeacherName = `val`.headTeacherName
            gradeName = `val`.gradeName
            className = `val`.className
        }
        // Power id and type both come from the stored maximum power, and each is null if none is
        // stored.
        val maxPower = SharePareUtil.getMaxPower(context.applicationContext)
        powerId = maxPower?.powerId
        val maxPower1 = SharePareUtil.getMaxPower(context.applicationContext)
        powerType = maxPower1?.powerType
        schoolId = userInfo?.schoolId
        // Order matters: the fields above feed loadData, and initView creates mAdapter before the
        // first load can return into it.
        initView()
        startRefresh(true)
    }
    private fun initView() {
        findViewById<RecyclerView>(R.id.recyclerViewType).layoutManager = GridLayoutManager(context.applicationContext, 2)
        mAdapter =
            DormitoryDetatilAdapter(java.util.ArrayList())
        findViewById<RecyclerView>(R.id.recyclerViewType).adapter = mAdapter
        // Clicks open NewTypeActivity with the class context; the cast assumes every item is a
        // ClassContactDataVo.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            if (!mIsMutilCheck) {
                val `val` = adapter.getItem(position) as ClassContactDataVo
                val router =
                    Router.newIntent(context).to(NewTypeActivity::class.java)
                        .putString("headTeacher", headTeacherName)
                        .putString("classId", classId).putString("className", className)
                        .putString("gradeId", gradeId)
                        .putString("gradeName", gradeName)
                // Position 0 launches without student extras; any other position adds that entry's
                // studentId, userName and headImageUrl.
                if (position != 0) {
                    router.putString("studentId", `val`.studentId.toString())
                        .putString("studentName", `val`.userName)
                        .putString("studentImages", `val`.headImageUrl)
                }
                router.launch()
            }
        }
        // Adds a 5 dp black divider, with the dp value converted to pixels by ScreenUtils.dip2px.
        findViewById<RecyclerView>(R.id.recyclerViewType).addItemDecoration(
            RecycleViewDivider(
                context.applicationContext, RecyclerView.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 5F), ContextCompat.getColor(
                    context.applicationContext, R.color.black
                )
            )
        )
        // The empty layout is inflated with no parent view and handed to the adapter as its empty
        // view.
        mAdapter!!.setEmptyView(LayoutInflater.from(context.applicationContext).inflate(R.layout.empty, null))
    }
    override fun loadGradeClassSuccess(mResponse: GradeClassModule?) {
    }

    protected override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Superclass handling runs first; only a non-null RESULT_OK result is examined further.
        super.onActivityResult(requestCode, resultCode, data)
        if (null != data && resultCode == Activity.RESULT_OK) {
            if (requestCode == MineFragment.UPDATEINFO) {

            }
        }
    }
}
