/*
 * Shows a teacher's class sign-in statistics and a paged student list, filtered by date range,
 * class, area, industry category and a status tab. Each filter change stores its value in a field
 * and calls startRefresh. That call resets the page and asks the injected presenter for the header
 * counts and page 0 of the list, with answers coming back through loadHeadSuccess, loadListSuccess
 * or loadError. Scrolling to the end calls onLoadMore for the next page, and loadListSuccess
 * appends it to mSchoolDatas, the list the row adapter renders. Each row keeps the status it was
 * fetched with, which picks both its texts and the screen a tap opens.
 */
package com.selvono.rxb.home.sxpq

import android.graphics.Rect
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.student.activity.AllCategoryActivity
import com.selvono.rxb.home.sxpq.teacher.StudentLocationWarnDetailActivity
import com.selvono.rxb.home.sxpq.teacher.StudentWarnDetailActivity
import com.selvono.rxb.home.sxpq.view.CityPopWindow
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.presidenthome.view.DateDurationPopWindow
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil

import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.Vector

import javax.inject.Inject

class TStudentSignMessageActivity : BaseMVPActivity<IViewInterface.ITStudentSignMessageActivityView, TStudentSignMessageActivityPresenter>(), IViewInterface.ITStudentSignMessageActivityView {

    /**
     * Filled by build.inject in mPresenterCreate; reading it before that call throws, since it is
     * lateinit.
     */
    @Inject
    lateinit var mPresenter: TStudentSignMessageActivityPresenter

    /**
     * Row adapter built in initIconRecycle over mSchoolDatas itself, so every change to that list
     * needs a notify call on this adapter.
     */
    private var schoolAdapter: MyBaseRecyclerAdapter<TClassSignListVo>? = null
    /**
     * Created on the first tap of the time label and then reused.
     */
    private var durationPopWindow: DateDurationPopWindow? = null
    /**
     * Together with endTime, set to today in initData and replaced by the range picker; both go to
     * every header and list request.
     */
    private var beginTime: String? = null
    private var endTime: String? = null
    /**
     * Built once by initClassDialog and kept, so the selection inside it survives between
     * showings.
     */
    private var classDialog: AlertDialog? = null
    private var powerType: Int? =null
    /**
     * Status filter, one of "0" to "5", set from the selected tab; it is sent with each list
     * request and stamped onto the rows it returns.
     */
    private var mDataSatus = "0"
    /**
     * Class filter; from the launching intent or the user's first class, then from the class
     * dialog.
     */
    private var classId: String? = null
    private var gradeId: String? = null
    private var schoolId: String? = null
    /**
     * Area filter, set only by the city popup's confirm callback; it stays null until then.
     */
    private var address: String? = null
    private var mobileId: String? = null
    /**
     * Industry filter, set from the AllCategoryActivity result in onActivityResult.
     */
    private var categoryId: String? = null
    private var companyId: String? = null

      /**
       * Built on the first tap of the area label, then shown again as a drop-down on later taps.
       */
      var mCityPopWindow: CityPopWindow? = null
    /* 数据 */
    private val mSchoolDatas = Vector<TClassSignListVo>()
    /**
     * Current list page; 0 on refresh, raised by onLoadMore and lowered again by loadError.
     */
    private var mDataPage = 0
    /**
     * Classes from the stored user info, shared as the backing list of the class dialog's adapter.
     */
    private val mClassDatas = ArrayList<TeacherSclassVo>()
    /**
     * 选择班级
     */
    var checkClassPosition = 0

    /**
     * The dataStatus argument is written into each new row, so a row keeps the status it was
     * requested with even if the tab changes before the reply arrives.
     */
    override fun loadListSuccess(homeBannerModule: TClassSignList?, dataStatus: String?, page: Int) {
        val pull_refresh = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        pull_refresh.isRefreshing = false
        showContentView(null)
        //刷新
        if (page == 0) {
            // Page 0 replaces the list; any other page appends to it.
            mSchoolDatas.clear()
        }
        mSchoolDatas.addAll(homeBannerModule?.returnValue?.listVo?.map {
            it.mDataSatus = dataStatus
            it
        } ?: emptyList())

        // A null or empty page ends load-more, so scrolling no longer calls onLoadMore until the
        // next refresh; a page with rows lets it fire again.
        if (homeBannerModule?.returnValue?.listVo == null || homeBannerModule.returnValue?.listVo?.isEmpty() == true) {
            schoolAdapter?.loadMoreEnd()
        } else {
            schoolAdapter?.loadMoreComplete()

        }
        schoolAdapter?.notifyDataSetChanged()
    }

    override fun loadError(errorMsg: String) {
        val pull_refresh = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        pull_refresh.isRefreshing = false
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again:
        // page 2 failing goes back to 1, and the retry raises it to 2. A failure on page 0 leaves
        // the page unchanged.
        if (mDataPage > 0) {
            mDataPage--
            schoolAdapter?.loadMoreFail()
        }
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_info

    }

    override fun mPresenterCreate(): TStudentSignMessageActivityPresenter {
        // The Dagger component is built from the application's component and must inject this
        // activity before mPresenter is returned.
        val build = DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
        build.inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setOnRefreshListener { startRefresh(true) }
        findViewById<TextView>(R.id.imageBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_time).setOnClickListener {
            // The picker is built lazily, so its end bound comes from endTime at the first tap.
            if (durationPopWindow == null)
                initDurationPopWindow()
            durationPopWindow?.showMinute(true)
            durationPopWindow?.showAtCenter(findViewById<TextView>(R.id.tv_time), findViewById<CoordinatorLayout>(R.id.rootView))
        }

        findViewById<TextView>(R.id.text_grade).setOnClickListener {
            if (classDialog == null) {
                initClassDialog()

            }
            // A zoom of 0f keeps the dialog's own height; only its width is changed.
            dealDialog(classDialog, 0f)
        }

        findViewById<TextView>(R.id.tv_industry_selection).setOnClickListener {
            // The chosen category comes back through onActivityResult under
            // AllCategoryActivity.REQUEST_CODE.
            Router.newIntent(context).to(AllCategoryActivity::class.java).requestCode(AllCategoryActivity.REQUEST_CODE).launch()
        }
        findViewById<TextView>(R.id.tv_area_selection).setOnClickListener {
            if (mCityPopWindow == null) {
                val outRect = Rect()
                findViewById<TextView>(R.id.tv_area_selection).getGlobalVisibleRect(outRect)
                // Space below the label: screen height minus the bottom of its visible rectangle,
                // e.g. 1920 - 400 = 1520 pixels for the popup.
                val screenY = findViewById<TextView>(R.id.tv_area_selection).resources.displayMetrics.heightPixels - outRect.bottom
                mCityPopWindow = CityPopWindow(context, screenY, object : CityPopWindow.ConfimListener {
                    override fun confim(province: String?, salary: String?) {
                        // The first argument is kept as the area filter and the second is only
                        // shown as the label text.
                        this@TStudentSignMessageActivity.address = province
                        findViewById<TextView>(R.id.tv_area_selection).text = salary
                        mCityPopWindow!!.dismiss()
                        startRefresh(true)
                    }
                })
            }
            mCityPopWindow?.showAsDropDown(findViewById<TextView>(R.id.tv_area_selection))
        }
    }

    /**
     * 时间筛选弹框
     */
    private fun initDurationPopWindow() {
        // The lambda parameters hide the fields of the same names, so this. is needed to store the
        // picked range; the start bound is a fixed string.
        durationPopWindow = DateDurationPopWindow(context, "${2019}-08-08 01:00:00", "${endTime} 01:00:00") { beginTime, endTime ->
            this.beginTime = beginTime
            this.endTime = endTime
            findViewById<TextView>(R.id.tv_time).text = "${this.beginTime}~${this.endTime}"
            startRefresh(true)
        }
        durationPopWindow?.setIsLoop(false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // Begin and end both start as today, so the first request covers one day.
        beginTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        endTime = beginTime
        findViewById<TextView>(R.id.tv_time).text = "${this.beginTime}~${this.endTime}"
        findViewById<TextView>(R.id.tv_company_filter).visibility = View.GONE
        /**
         * 设置临时班级名字
         */
        mClassDatas.clear()
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        classId = userInfo?.teacherSclassVos?.getOrNull(0)?.classId?.toString()
        gradeId = userInfo?.teacherSclassVos?.getOrNull(0)?.gradeId
        userInfo?.teacherSclassVos?.let { mClassDatas.addAll(it) }
        findViewById<TextView>(R.id.text_grade).text = "切换班级"
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId
        // Intent extras win over the user's first class; with neither, classId and gradeId stay
        // null.
        classId = intent.getStringExtra("classId") ?: (userInfo?.teacherSclassVos?.getOrNull(0)?.classId?.toString())
        gradeId = intent.getStringExtra("gradeId") ?: userInfo?.teacherSclassVos?.getOrNull(0)?.gradeId
        findViewById<TextView>(R.id.tv_class_name).text = intent.getStringExtra("className") ?: userInfo?.teacherSclassVos?.getOrNull(0)?.className
        // The adapter and tabs must exist before startRefresh, because the reply updates
        // schoolAdapter and reads the tab-driven status.
        initIconRecycle()
        initTabLayout()
        startRefresh(true)
    }

    /**
     * 初始化班级选择框
     */
    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        view.findViewById<View>(R.id.cancelTv).setOnClickListener { classDialog?.dismiss() }
        // Applies the highlighted class only when OK is pressed; closing with cancel keeps the old
        // class filter even though checkClassPosition has moved.
        view.findViewById<View>(R.id.okTv).setOnClickListener {
            // checkClassPosition starts at 0; with no classes there is nothing to switch to.
            val get = mClassDatas.getOrNull(checkClassPosition) ?: return@setOnClickListener
            classId = get?.classId.toString()
            findViewById<TextView>(R.id.tv_class_name).text = get?.className
            gradeId = get?.gradeId
            startRefresh(true)
            classDialog?.dismiss()

        }
        val mRightRecyclerView = view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        mRightRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        val adapter = object : MyBaseRecyclerAdapter<TeacherSclassVo>(R.layout.item_recycler_singlechoicetext, mClassDatas) {
            override fun convert(holder: BaseViewHolder?, item: TeacherSclassVo?) {
                holder?.setText(R.id.checkBox, item?.className)
                // Only the row at checkClassPosition is checked, so exactly one box shows as
                // selected.
                holder?.setChecked(R.id.checkBox, checkClassPosition == holder.adapterPosition)
            }

        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val positonOld = checkClassPosition
            if (positonOld != position) {
                //获取原来选中的，更新为非选中状态
                checkClassPosition = position
                // Only the old and new rows are redrawn, which clears the previous check and sets
                // the new one.
                adapter.notifyItemChanged(positonOld)
                adapter.notifyItemChanged(checkClassPosition)
            }

        }
        mRightRecyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        classDialog = builder.setView(view).create()
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

    }

    /**
     * dialog处理，主要设置屏幕宽度和弹窗窗口宽度比，以及y轴高度和窗口高度比
     */
    private fun dealDialog(dialog: AlertDialog?, scrYzoom: Float) {
        // The dialog is shown first, and its window attributes are then changed and written back.
        dialog?.show()
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val lp = dialog?.window?.attributes
        // Width is 80% of the display, e.g. 1080 pixels gives 864.
        lp?.width = (display.width * 0.8).toInt() //设置宽度
        if (scrYzoom != 0f) {
            lp?.height = (display.height * scrYzoom).toInt() //设置高度
        }
        dialog?.window?.attributes = lp
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    private fun initTabLayout() {
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("全部"))
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("未签"))
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("已签"))
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("位置警报"))
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("企业警报"))
        findViewById<TabLayout>(R.id.tabLayout).addTab(findViewById<TabLayout>(R.id.tabLayout).newTab().setText("学生警报"))
        // The listener is added after all six tabs, so selecting the first tab while adding them
        // starts no request; initData runs startRefresh itself.
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Matching is by tab text, so a renamed tab must be renamed here too. The company
                // alarm tab maps to "5" and the student alarm tab to "4".
                when (tab?.text) {
                    "全部" -> mDataSatus = "0"
                    "未签" -> mDataSatus = "1"
                    "已签" -> mDataSatus = "2"
                    "位置警报" -> mDataSatus = "3"
                    "企业警报" -> {
                        mDataSatus = "5"
                    }
                    "学生警报" -> {
                        mDataSatus = "4"

                    }
                }
                startRefresh(true)
            }

            // Reselecting the current tab does nothing and does not reload.
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun loadHeadSuccess(fromJson: StudentSignRateJson?) {
        findViewById<TextView>(R.id.tv_checked_count).text = fromJson?.returnValue?.hasSignNum?.toString()
        // A null count shows as the text null inside the label, since the values are put into
        // string templates.
        findViewById<TextView>(R.id.tv_position_alarm).text = "位置警报${fromJson?.returnValue?.locationWarnNum}人"
        findViewById<TextView>(R.id.tv_none_count).text = fromJson?.returnValue?.noSignNum?.toString()
        findViewById<TextView>(R.id.tv_company_alarm).text = "企业警报${fromJson?.returnValue?.companyWarnNum}人"
        // signRate is scaled to a percent with one decimal, e.g. 0.856 becomes 85.6%.
        findViewById<TextView>(R.id.tv_check_percentage).text = "${String.format(Locale.getDefault(), "%.1f", fromJson?.returnValue?.signRate?.times(100))}%"
        findViewById<TextView>(R.id.tv_student_alarm).text = "学生警报${fromJson?.returnValue?.studentWarnNum}人"
        findViewById<TextView>(R.id.tv_student_count).text = "实习${fromJson?.returnValue?.workNum}人|免实习${fromJson?.returnValue?.applyNoWorkNum}人|未实习${fromJson?.returnValue?.noWorkNum}人"

    }


    /**
     * 初始化签到列表
     */
    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.mRecyclerView).setLayoutManager(LinearLayoutManager(context.applicationContext))
        schoolAdapter = object : MyBaseRecyclerAdapter<TClassSignListVo>(R.layout.item_student_sign_message, mSchoolDatas) {
            override fun convert(holder: BaseViewHolder, iconBean: TClassSignListVo) {

                holder.setText(R.id.tv_name, iconBean.studentName.toString())
                holder.setText(R.id.tv_company_type, iconBean.positionCity + "|" + iconBean.jobName)
                // Status "0" sets none of the count, logo, time or warning texts; "1" and "2" show
                // a sign count, and "3" to "5" show job, company, warning time and a fixed warning
                // text.
                when (iconBean.mDataSatus) {
                    "1" -> {
                        holder.setText(R.id.tv_count, "${iconBean.signOrNoSignNum}次未签到")
                        holder.setText(R.id.tv_logo, "")
                        holder.setGone(R.id.tv_logo, true)
                        holder.setText(R.id.tv_time, "查看详情")
                        holder.setText(R.id.tv_warn_type, "")

                    }
                    "2" -> {
                        holder.setText(R.id.tv_count, "${iconBean.signOrNoSignNum}次签到")
                        holder.setGone(R.id.tv_logo, true)
                        holder.setText(R.id.tv_logo, "")
                        holder.setText(R.id.tv_time, "查看详情")
                        holder.setText(R.id.tv_warn_type, "")

                    }
                    "0" -> {

                    }
                    "3" -> {
                        holder.setText(R.id.tv_count, "${iconBean.jobName}")
                        holder.setGone(R.id.tv_logo, false)
                        holder.setText(R.id.tv_logo, iconBean.companyName.toString())
                        holder.setText(R.id.tv_time, iconBean.warnTimeStr.toString())
                        holder.setText(R.id.tv_warn_type, "已走出预警范围")

                    }
                    "4" -> {
                        holder.setText(R.id.tv_count, "${iconBean.jobName}")
                        holder.setGone(R.id.tv_logo, false)
                        holder.setText(R.id.tv_logo, iconBean.companyName.toString())
                        holder.setText(R.id.tv_time, iconBean.warnTimeStr.toString())
                        holder.setText(R.id.tv_warn_type, "学生情况异常")
                    }
                    "5" -> {
                        holder.setText(R.id.tv_count, "${iconBean.jobName}")
                        holder.setGone(R.id.tv_logo, false)
                        holder.setText(R.id.tv_logo, iconBean.companyName.toString())
                        holder.setText(R.id.tv_time, iconBean.warnTimeStr.toString())
                        holder.setText(R.id.tv_warn_type, "学生遇到紧急情况")
                    }
                }

                val iv_icon = holder.getView<ImageView>(R.id.iv_logo)

                // Loads the head image cropped into a circle, with the same drawable used as
                // placeholder and error image.
                ILFactory.getLoader().loadCircle(iconBean.headImageUrl,
                        iv_icon,
                        ILoader.Options(R.drawable.x_shouye_dianji_a, R.drawable.x_shouye_dianji_a).scaleType(ImageView.ScaleType.CENTER_CROP))

            }

        }
        findViewById<RecyclerView>(R.id.mRecyclerView).setAdapter(schoolAdapter)
        schoolAdapter?.setOnItemClickListener { adapter, view, position ->
            val pos = mSchoolDatas.getOrNull(position)
            when (pos?.mDataSatus) {
                "1" -> {
                    // Only the unsigned view passes the current date range to the log screen.
                    Router.newIntent(context).to(TSSignLogActivity::class.java)
                            .putParcelable("bean", pos)
                            .putString("beginTime", beginTime)
                            .putString("endTime", endTime).launch()
                }
                "2" -> {
                    Router.newIntent(context).to(TSSignLogActivity::class.java)
                            .putParcelable("bean", pos)
                            .launch()
                }
                "3" -> {
                    Router.newIntent(context).to(StudentLocationWarnDetailActivity::class.java)
                            .putParcelable("bean", pos)
                            .launch()

                }
                "4", "5" -> {
                    Router.newIntent(context).to(StudentWarnDetailActivity::class.java)
                            .putParcelable("bean", pos)
                            .putString("dataType", pos.mDataSatus)
                            .launch()

                }
            }
        }

        // Reaching the end of the list calls onLoadMore, unless loadMoreEnd has stopped it.
        schoolAdapter?.setOnLoadMoreListener({ onLoadMore() }, findViewById(R.id.mRecyclerView))
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(RecycleViewDivider(this, 0))

    }

    /**
     * 刷新
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        // Every filter change ends here, so the field it changed must be set before this call; the
        // header and page 0 are requested with the same filters.
        mDataPage = 0
        mPresenter.loadHeadData(schoolId, companyId, categoryId, classId, gradeId, address, beginTime, endTime)
        mPresenter.loadListData(schoolId, companyId, categoryId, classId, gradeId, address, beginTime, endTime, mDataSatus, mDataPage, "api/studentSign/departmentDetailList")

    }

    /**
     * 下一页
     */
    fun onLoadMore() {
        // Raised before the request; loadError lowers it again if that page fails.
        mDataPage++
        mPresenter.loadListData(schoolId, companyId, categoryId, classId, gradeId, address, beginTime, endTime, mDataSatus, mDataPage, "api/studentSign/departmentDetailList")

    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // resultCode is not checked. If the result carries no data, the current label and
            // categoryId are kept and no refresh runs.
            AllCategoryActivity.REQUEST_CODE -> if (data != null) {
                findViewById<TextView>(R.id.tv_industry_selection).text = data?.getStringExtra("categoryName")
                categoryId = data?.getStringExtra("categoryId")
                startRefresh(true)
            }
        }

    }
}
