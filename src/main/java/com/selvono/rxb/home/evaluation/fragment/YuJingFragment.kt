/*
 * Shows a list of warning rows for one data type, under a header that holds totals, a day-or-range
 * toggle, two date labels and a push target label. Filter state (classId, gradeId, warnType,
 * timeType, startTime, endTime) lives in fields. Every filter change, date pick and
 * pull-to-refresh goes through loadDataList, which asks the injected presenter to load, and the
 * presenter answers through loadSuccess or loadError. loadSuccess fills the header texts and
 * colors, then refills mDatas in place so the adapter redraws. The host must call updateClass to
 * set a class, grade or whole-school scope before any request goes out, and updateGrade to supply
 * the entries the push dialog offers.
 */
package com.selvono.rxb.home.evaluation.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.ChooseYuJingDataTypeDialog
import com.selvono.rxb.home.evaluation.activity.YuJingDetailKotlin
import com.selvono.rxb.home.evaluation.bean.HeadClassReturnValue
import com.selvono.rxb.home.evaluation.bean.YuJingBean
import com.selvono.rxb.home.evaluation.bean.YuJingWarning
import com.selvono.rxb.home.evaluation.presenter.YuJingFragmentPresent
import com.selvono.rxb.new_pages.utils.retrofit.BaseResponse
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

/**
 * Acts both as the MVP view that the presenter calls back and as the owner of all filter state;
 * mPresenterCreate has to run before the confirm button or loadDataList reach mParesent.
 */
class YuJingFragment : BaseMVPFragment<IViewInterface.YuJingFragmentView, YuJingFragmentPresent>(),
    IViewInterface.YuJingFragmentView {

    /**
     * Filled by the Dagger inject call in mPresenterCreate; updateClass and updateGrade check
     * isInitialized before they touch filter state or grade data.
     */
    @Inject
    lateinit var mParesent: YuJingFragmentPresent
    /**
     * Header block whose background loadSuccess switches between the red and the blue ring
     * drawables.
     */
    private var headRoLayout: View? = null
    private var mAdapter: MyBaseRecyclerAdapter<YuJingWarning>? = null
    var classId: String? = null
    var gradeId: String? = null
    var textTotalNum: TextView? = null
    var textTotalWarnNum: TextView? = null
    var mobileId: String? = null
    var schoolId: String? = null
    /**
     * Read from the stored max power in initData; when it is 2, loadSuccess blanks the push label
     * instead of looking up a grade name.
     */
    private var powerId: Int? = null
    private var mChooseYuJingDataTypeDialog: ChooseYuJingDataTypeDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "0" default is set at construction, so a missing argument replaces it with null;
        // loadSuccess then matches neither tab branch and keeps the previous header text.
        dataType = arguments?.getString("dataType")
    }

    private var mcustomDatePicker: CustomDatePicker? = null
    /**
     * Only hides the loading dialog and shows a toast; the list and header keep whatever the last
     * success left.
     */
    override fun loadError(errorMsg: String?) {
        hideDiaLogView()
        showMessage(errorMsg.toString())
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    override fun loadSuccess(mResponse: YuJingBean) {
        hideDiaLogView()
        val totalNum = mResponse.returnValue.totalNum
        textTotalNum?.text = "$totalNum"
        // timeType picks the text pieces that convert puts around each row's count, and dataType
        // picks the header label; for the TAB_JIANKANG or TAB_XINLI values no branch matches, so
        // headViewNoticeStr keeps its last value, which is empty at first.
        if (timeType == FILTER_TYPE_BY_DAY) {
            itemNoticeStrStart = "今日违反"
            itemNoticeStrEnd = "次"
            when (dataType) {
                TAB_KAOQINWEIJI -> {
                    headViewNoticeStr = headViewKaoQinNoticeDayStr
                }
                TAB_DEYUWEIJI -> {
                    headViewNoticeStr = headViewYuJingNoticeDayStr
                }
            }
        } else if (timeType == FILTER_TYPE_BY_PERIOD) {
            itemNoticeStrStart = ""
            itemNoticeStrEnd = "天次"
            when (dataType) {
                TAB_KAOQINWEIJI -> {
                    headViewNoticeStr = headViewKaoQinNoticeRangStr
                }
                TAB_DEYUWEIJI -> {
                    headViewNoticeStr = headViewYuJingNoticeRangStr
                }
            }
        }

        // When powerId is 2 the push label is blanked; otherwise it shows the className of the
        // mClassDatas entry whose gradeId equals the response gradeId. The last match wins, and no
        // match leaves the text as it was.
        if (powerId == 2) {
            textPushType?.text = ""
        } else {
            for (headClassReturnValue in mClassDatas) {
                if (headClassReturnValue.gradeId
                        .equals(mResponse.returnValue.gradeId)
                ) {
                    textPushType?.text = headClassReturnValue.className.toString()
                }
            }
        }
        val dayTotal = mResponse.returnValue.dayTotal
        // The label is the mode's header text followed by dayTotal, so the threshold number comes
        // after the line break inside that text.
        textTotalWarnNum?.text = "$headViewNoticeStr$dayTotal"
        // Worked example: totalNum 5 with dayTotal 3 gives the red ring, and so does 3 against 3;
        // totalNum 2 with dayTotal 3 gives the blue one.
        if (totalNum >= dayTotal) {
            headRoLayout?.setBackgroundResource(R.drawable.yj_hongse_quan)
        } else {
            headRoLayout?.setBackgroundResource(R.drawable.yj_lanse_quan)
        }

        // The list is cleared and refilled in place, because the adapter holds this same instance;
        // each success replaces all rows and never appends.
        mDatas.clear()
        mDatas.addAll(mResponse.returnValue.warningList)
        mAdapter?.notifyDataSetChanged()
    }



    /**
     * Lets the picker release what it holds before the fragment goes; nulling the field means a
     * later header tap would build a new picker.
     */
    override fun onDestroy() {
        if (mcustomDatePicker != null) {
            mcustomDatePicker?.onDestory()
        }
        mcustomDatePicker = null
        super.onDestroy()
    }

    /**
     * Pull-to-refresh ignores the flag and runs the same guarded request that every filter change
     * uses.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadDataList()
    }

    /**
     * Builds the Dagger component on top of the application's component and injects this fragment,
     * which fills mParesent; the base class receives that presenter as the return value.
     */
    override fun mPresenterCreate(): YuJingFragmentPresent? {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build()
            .inject(this)
        return mParesent
    }


    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = userInfo?.mobileId?.toString()
        schoolId = userInfo?.schoolId

        val maxPower = SharePareUtil.getMaxPower(context.applicationContext)
        powerId = maxPower?.powerId
        // Both ends start at today in day format, which matches the day mode that timeType begins
        // in.
        startTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        endTime = startTime
        // This must run before the visibility line below, because initRecycler is what assigns
        // textPushType from the header. The loadDataList call after it sends nothing unless
        // updateClass has already set a scope.
        initRecycler()
        // 推送预警 pushes to the principal's grades (updateGrade); a head teacher (power type 3 or 4, as in
        // YuJingActivity) has none to push to, so the word is not shown.
        if (maxPower?.powerType == 3 || maxPower?.powerType == 4) textPushType?.visibility = View.GONE
       loadDataList()
    }

    /**
     * Built lazily on the first date tap. The picker allows dates from two years before now up to
     * now, with both bounds in SIMPLE_DATE_FORMAT.
     */
    private fun initDatePicker() {
        val now = Date()
        val endTimeStamp = DateFormatUtil.SIMPLE_DATE_FORMAT.format(now)

        val startCalendar = Calendar.getInstance()
        startCalendar.time = now
        // Subtracting 2 from YEAR moves the lower bound back two calendar years from the same
        // moment.
        startCalendar[Calendar.YEAR] = startCalendar[Calendar.YEAR] - 2
        val startTimeStamp = DateFormatUtil.SIMPLE_DATE_FORMAT.format(startCalendar.time)

        // selectType 0 comes from the start-date tap (show with 0); any other value comes from the
        // end-date tap (show with 1).
        val onceDatePickHandler =
            CustomDatePicker.ResultHandler { time, selectType ->
                when (selectType) {
                    // Only the text before the first space is kept, which drops the time part the
                    // picker returns, so startTime stays in day format.
                    0 -> {
                        //选择了starttime
                        val startTime = time.substring(0, time.indexOf(" "))
                        this@YuJingFragment.startTime = startTime
                        textDateLeft?.text = startTime

                        //查看时间范围 开始日期不能晚于结束日期
                        if (!TextUtils.isEmpty(endTime) && timeType == FILTER_TYPE_BY_PERIOD) {
                            // In range mode, a start later than the end drags the end up to the
                            // start, so the range never inverts; a parse failure leaves both
                            // values unchanged.
                            try {
                                val startDate = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(this@YuJingFragment.startTime)
                                val endDate = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(endTime)
                                if (startDate.after(endDate)) {
                                    this@YuJingFragment.endTime = this@YuJingFragment.startTime
                                    textDateRight?.text = this@YuJingFragment.endTime
                                }
                            } catch (parseException: ParseException) {
                            }
                        }
                    }

                    else -> {
                        //选择了 endtime
                        val endTime_ = time.substring(0, time.indexOf(" "))
                        this@YuJingFragment.endTime = endTime_
                        textDateRight?.text = endTime_

                        // Mirror rule: an end earlier than the start pulls the start down to the
                        // end. No check runs in day mode, where the end label is hidden.
                        if (timeType == FILTER_TYPE_BY_PERIOD) {
                            try {
                                val startDate = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(this@YuJingFragment.startTime)
                                val endDate = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(this@YuJingFragment.endTime)
                                if (startDate.after(endDate)) {
                                    this@YuJingFragment.startTime = this@YuJingFragment.endTime
                                    textDateLeft?.text = this@YuJingFragment.startTime
                                }
                            } catch (parseException: ParseException) {
                            }
                        }
                    }
                }
                // Every pick, start or end, reloads with the updated range.
                loadDataList()
            }

        // Bounds and handler are fixed at construction, so the two-year window is measured from
        // the first date tap and is not recomputed on later taps.
        mcustomDatePicker = CustomDatePicker(
            WeakReference(
                context
            ).get(), onceDatePickHandler, startTimeStamp, endTimeStamp
        )
        // 不显示时和分
        mcustomDatePicker?.showSpecificTime(false)
        // 不允许循环滚动
        mcustomDatePicker?.setIsLoop(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_yu_jing
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.mSwipeRefreshLayoutMain
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {

    }

    private val mDatas: ArrayList<YuJingWarning> = ArrayList()
    private fun initRecycler() {
        // Needs the fragment's view to exist already; nested scrolling is switched off for this
        // list.
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context.applicationContext)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).isNestedScrollingEnabled = false

        // The adapter reads mDatas directly, which is why loadSuccess only mutates that list.
        mAdapter = object : MyBaseRecyclerAdapter<YuJingWarning>(R.layout.item_yujing_fragment, mDatas) {
            override fun convert(holder: BaseViewHolder?, item: YuJingWarning?) {
                holder?.setText(R.id.textTypeName, item?.warnName)
                holder?.setGone(R.id.textTypeDetail, false)
                val warnNum: Int? = item?.warnNum
                val num: Int? = item?.num
                // A row turns red with white text once num reaches warnNum, for example num 4
                // against warnNum 3, or 3 against 3; if either value is null, the row keeps the
                // plain style.
                if (num != null && warnNum != null && num >= warnNum) {
                    holder?.setBackgroundRes(R.id.constraintRoot, R.drawable.bg_yujing_red)
                    holder?.setTextColor(R.id.textTypeName, Color.WHITE)
                    holder?.setTextColor(R.id.textTypeDetail, Color.WHITE)
                    holder?.setTextColor(R.id.textYujingCount, Color.WHITE)
                    holder?.setTextColor(R.id.textYujingActualCount, Color.WHITE)
                } else {
                    holder?.setBackgroundRes(R.id.constraintRoot, R.drawable.bg_yujing)
                    val mcolor = resources.getColor(R.color.color_black_333333)
                    holder?.setTextColor(R.id.textTypeName, mcolor)
                    holder?.setTextColor(R.id.textYujingActualCount, mcolor)
                    holder?.setTextColor(R.id.textTypeDetail, mcolor)
                    holder?.setTextColor(R.id.textYujingCount, mcolor)
                }
                // Day mode wraps num in the day prefix and suffix and blanks the actual count.
                // Range mode wraps dayNums in the range suffix and puts num in the actual-count
                // text. The pieces come from loadSuccess.
                if (timeType == FILTER_TYPE_BY_DAY) {
                    holder?.setText(R.id.textTypeDetail, "$itemNoticeStrStart$num$itemNoticeStrEnd")
                    holder?.setText(R.id.textYujingActualCount, "")
                } else {
                    holder?.setText(R.id.textTypeDetail, "$itemNoticeStrStart${item?.dayNums}$itemNoticeStrEnd")
                    holder?.setText(R.id.textYujingActualCount, "实际违反${num}次")
                }
                holder?.setText(R.id.textYujingCount, "预警值${warnNum}次")
            }
        }
        //设置点击
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // Hands over the current scope, the row's name and smallId, the mode and the date
            // range, so the detail screen can query with the same filter as this list.
            intent.setClass(context, YuJingDetailKotlin::class.java)
            intent.putExtra("warnName", mDatas[position].warnName)
            intent.putExtra("classId", classId)
            intent.putExtra("gradeId", gradeId)
            intent.putExtra("smallId", mDatas[position].smallId.toString())
            intent.putExtra("dataType", dataType)
            intent.putExtra("timeType", timeType)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            startActivity(intent)
        }
        //header
        val headView =
            LayoutInflater.from(context.applicationContext).inflate(R.layout.head_view_yujing_fragment, null)

        // The header views are kept in fields because loadSuccess, both dialogs and the date
        // picker handler update them later.
        headRoLayout = headView.findViewById<View>(com.quadanix.attendance.R.id.linearLayout)
        textDataType = headView.findViewById(R.id.textDataType)
        textPushType = headView.findViewById(R.id.textPushType)
        textDivide = headView.findViewById(R.id.textDivide)
        textDateRight = headView.findViewById(R.id.textTimeRight)
        textDateLeft = headView.findViewById(R.id.textTimeLeft)
        textDateLeft?.text = startTime
        // The screen opens by day (timeType "0"), which has no end date to pick.
        textDateRight?.visibility = View.INVISIBLE
        textTotalNum = headView.findViewById(R.id.textTotalNum)
        textTotalWarnNum = headView.findViewById(R.id.textTotalWarnNum)

        // The choice dialog is built once and reused; its listener sets timeType and the date
        // labels, reloads, then dismisses itself.
        textDataType?.setOnClickListener {

            if (mChooseYuJingDataTypeDialog == null) {
                mChooseYuJingDataTypeDialog = ChooseYuJingDataTypeDialog(
                    context,
                    RadioGroup.OnCheckedChangeListener { group, checkedId ->
                        when (checkedId) {
                            R.id.radio_day -> {
                                timeType = FILTER_TYPE_BY_DAY
                                textDateRight?.text = ""

                                // Day mode has no end date, so endTime is null and the range
                                // separator and the end date are hidden.
                                endTime = null
                                textDivide?.visibility = View.GONE
                                textDateRight?.visibility = View.INVISIBLE

                            }
                            // Range mode starts as a one-day range: endTime copies startTime and
                            // both labels show that date until another is picked.
                            R.id.radio_range -> {
                                timeType = FILTER_TYPE_BY_PERIOD
                                textDivide?.visibility = View.VISIBLE
                                textDateRight?.visibility = View.VISIBLE
                                //默认是和 前一个 头部时间一样
                                endTime = startTime
                                textDateLeft?.text = endTime
                                textDateRight?.text = endTime
                            }
                        }
                        // Reloads after either radio choice, so the list always matches the
                        // selected mode.
                        loadDataList()
                        mChooseYuJingDataTypeDialog?.dismiss()
                    })
            }
            mChooseYuJingDataTypeDialog?.show()
        }


        textPushType?.setOnClickListener {
            //有多个班级 没班级肯定不可能
            if (mClassDatas.size > 1) {
                if (classDialog == null) {
                    initClassDialog();
                }
                dealDialog(classDialog)
            }

        }
        textDateRight?.setOnClickListener {
            if (mcustomDatePicker == null) {
                initDatePicker()
            }
            // Opens the picker on endTime, or on now in SIMPLE_DATE_FORMAT when endTime is empty.
            var timeStamp = endTime
            if (TextUtils.isEmpty(timeStamp)) {
                timeStamp = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }

            mcustomDatePicker?.show(timeStamp, 1)
        }
        textDateLeft?.setOnClickListener {
            if (mcustomDatePicker == null) {
                initDatePicker()
            }
            // Same fallback for the start label: an empty startTime opens the picker on now.
            var timeStamp = startTime
            if (TextUtils.isEmpty(timeStamp)) {
                timeStamp = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }

            mcustomDatePicker?.show(timeStamp, 0)
        }
        // The header is added before the adapter is attached, so it sits above every row.
        mAdapter?.addHeaderView(headView)
        view!!.findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
    }

    /**
     * Filled only through updateGrade; shared by the push dialog's adapter and by the grade-name
     * lookup in loadSuccess.
     */
    private val mClassDatas = ArrayList<HeadClassReturnValue>()

    var dataType: String? = "0"
    /**
     * Set by updateClass: "0" when a classId is given, "1" when only a gradeId is given, "2" for
     * neither. loadDataList lets "2" through even without ids.
     */
    var warnType: String? = "0"

    var timeType: String? = "0" //timeType 0按天 1按时间段,默认按今日查看

    /**
     * Day-format strings; switching back to day mode sets endTime to null.
     */
    var startTime: String? = null
    var endTime: String? = null

    var textDataType: TextView? = null
    var textPushType: TextView? = null
    var textDateRight: TextView? = null
    var textDateLeft: TextView? = null
    var textDivide: TextView? = null

    /**
     * Set in loadSuccess from timeType and read by every row in convert.
     */
    var itemNoticeStrStart = ""
    var itemNoticeStrEnd = ""
    private var headViewNoticeStr = ""
    private val headViewYuJingNoticeDayStr = "本日德育违反次数\n日预警值"

    private var headViewYuJingNoticeRangStr = "德育预警天次\n总预警值"
    private val headViewKaoQinNoticeDayStr = "日考勤 违反次数\n日预警值"

    private var headViewKaoQinNoticeRangStr = "考勤有预警天次\n总预警值"

    private var classDialog: AlertDialog? = null
    /**
     * Index into mClassDatas of the selected push entry; it starts at 0, so the first entry is
     * preselected.
     */
    var checkClassPosition = 0


    /**
     * Called by the presenter after a push succeeds: the label shows the pushed grade name, and
     * the server message appears as a toast.
     */
    override fun postPushTypeSuccess(mResponse: BaseResponse<*>, gradeName: String?) {
        textPushType?.text = "推送$gradeName"
        showMessage(mResponse.msg)
    }

    /**
     * Shows the dialog first, then sets its window width to 80% of the screen width; for example,
     * 1080 px becomes 864 px.
     */
    private fun dealDialog(alertDialog: AlertDialog?) {
        alertDialog?.show()
        val defaultDisplay = context.windowManager.defaultDisplay
        val p = alertDialog?.window?.attributes
        p?.width = (defaultDisplay.width * 0.8).toInt()
        alertDialog?.window?.attributes = p
        alertDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Cancel only dismisses. Confirm sends the entry at checkClassPosition to postPushType and
     * dismisses; the label changes later, in postPushTypeSuccess.
     */
    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val view =
            LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_sendmessage_class, null)
        view.findViewById<View>(R.id.textConfirmcancle).setOnClickListener {
            classDialog?.dismiss()
        }
        view.findViewById<View>(R.id.textConfirmTrue).setOnClickListener {
            if (checkClassPosition >= 0) {
                val headClassReturnValue = mClassDatas.get(checkClassPosition)
                mParesent.postPushType(schoolId, mobileId, headClassReturnValue.gradeId, headClassReturnValue.className)
                classDialog?.dismiss()
            }

        }
        val gridViewClass = view.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        gridViewClass.layoutManager = LinearLayoutManager(context.applicationContext)


        val recyclerAdapter =
            object : MyBaseRecyclerAdapter<HeadClassReturnValue>(R.layout.item_recycler_singlechoicetext, mClassDatas) {
                override fun convert(helper: BaseViewHolder?, item: HeadClassReturnValue?) {
                    helper?.setText(R.id.checkBox, "推送" + item?.className.toString())
                    // A row's box is checked when its adapter position equals checkClassPosition;
                    // this list has no header, so positions line up with mClassDatas.
                    helper?.setChecked(R.id.checkBox, checkClassPosition == helper.adapterPosition)
                }
            }
        // Only the old and the new rows redraw; for example, moving from 0 to 2 refreshes rows 0
        // and 2, and tapping the selected row does nothing.
        recyclerAdapter.setOnItemClickListener { adapter, view, position ->
            val oldCheck = checkClassPosition
            if (oldCheck != position) {
                checkClassPosition = position
                adapter.notifyItemChanged(oldCheck)
                adapter.notifyItemChanged(checkClassPosition)
            }
        }
        gridViewClass.adapter = recyclerAdapter
        recyclerAdapter.notifyDataSetChanged()
        classDialog = builder.setView(view).create()
        // Touching outside does not close the dialog, so the choice ends through its buttons.
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Sends nothing until a scope exists: a classId, a gradeId or warnType "2". Every filter field
     * goes to the presenter as it stands, so callers update the fields first.
     */
    private fun loadDataList() {
        if (!TextUtils.isEmpty(classId) || !TextUtils.isEmpty(gradeId) || "2" == warnType) {
            mParesent.loadData(
                schoolId,
                mobileId,
                classId,
                gradeId,
                dataType,
                warnType,
                timeType,
                startTime,
                endTime
            )
        }
    }

    /**
     * 切换班级
     */
    fun updateClass(classId: String?, gradeId: String?) {
        // Scope is stored only once the presenter has been injected; before that, the call still
        // reaches loadDataList, but with the old fields.
        if (this::mParesent.isInitialized) {
            this.classId = classId
            this.gradeId = gradeId
            //更新下全局变量 请求时用
            if (!TextUtils.isEmpty(classId)) {
                //班级等级
                this.warnType = "0"
            } else if (!TextUtils.isEmpty(gradeId)) {
                //年级等级
                this.warnType = "1"
            } else {
                // 暂无年级 当作全校
                this.warnType = "2"
            }
        }

        // Reloads with the new scope; with both ids empty, warnType "2" still lets the request
        // through.
        loadDataList()
    }

    fun updateGrade(gradeDatas: ArrayList<HeadClassReturnValue>) {
        if (this::mParesent.isInitialized) {
            // Appends to the existing entries, and only once the presenter has been injected.
            mClassDatas.addAll(gradeDatas)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Compares resultCode with AppointmentRequestCode (101). A returned position is removed
        // only when it is at least 0 (the -1 default stands for a missing extra) and below the
        // adapter's item count.
        if (resultCode == AppointmentRequestCode) {
            val position = data?.getIntExtra("position", -1)
            val itemCount = mAdapter?.itemCount ?: 0
            if (position != null && position >= 0 && itemCount > position) {
                mAdapter?.remove(position)
                mAdapter?.notifyItemRemoved(position)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * FILTER values are timeType codes and TAB values are dataType codes; they share strings, so
     * each is compared only against its own field.
     */
    companion object {
        const val FILTER_TYPE_BY_DAY = "0"
        const val FILTER_TYPE_BY_PERIOD = "1"
        const val TAB_KAOQINWEIJI = "0"
        const val TAB_DEYUWEIJI = "1"
        const val TAB_JIANKANG = "2"
        const val TAB_XINLI = "3"

        private const val AppointmentRequestCode = 101
        /**
         * Makes the private code readable from other classes.
         */
        fun getAppointmentRequestCode(): Int {
            return AppointmentRequestCode
        }


        /**
         * Stores dataType in the arguments that onCreate reads back, so the value comes back when
         * the fragment is recreated.
         */
        fun NewInstance(dataType: String): YuJingFragment {
            val fragment = YuJingFragment()
            val bundle = Bundle()
            bundle.putString("dataType", dataType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
