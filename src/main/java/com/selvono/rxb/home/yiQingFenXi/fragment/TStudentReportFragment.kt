/*
 * This fragment shows the warning items for one class or grade over a single day or a date range,
 * loaded through an injected presenter. initData reads the stored user and permission, sets both
 * dates to today, builds the list and its header, and asks for data. loadDataList passes the
 * shared filter fields (classId, gradeId, warnType, dataType, timeType, startTime, endTime) to the
 * presenter, which answers through loadSuccess or loadError. Header taps change the day/range mode
 * or a date, and each change triggers a reload. A class dialog posts the chosen push target.
 * updateClass and updateGrade only store their input once mPresenterCreate has injected mParesent.
 */
package com.selvono.rxb.home.yiQingFenXi.fragment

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
import kotlinx.android.synthetic.main.fragment_yu_jing.*
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class TStudentReportFragment : BaseMVPFragment<IViewInterface.YuJingFragmentView, YuJingFragmentPresent>(),
    IViewInterface.YuJingFragmentView {
    /**
     * Called back after the class dialog's confirm calls postPushType. The header label is updated
     * to the pushed name, and the server message is shown as a toast.
     */
    override fun postPushTypeSuccess(mResponse: BaseResponse<*>, gradeName: String?) {
        textPushType?.text = "推送${gradeName}"
        showMessage(mResponse.msg)
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstance is the source of this value. If the fragment has no arguments, dataType
        // becomes null and replaces the "0" default.
        dataType = arguments?.getString("dataType")
    }

    /**
     * These header views are assigned in initRecycler after the header is inflated, so they stay
     * null until then, which is why every use goes through a safe call.
     */
    var textDataType: TextView? = null
    var textPushType: TextView? = null
    var textDivide: TextView? = null
    var textDateRight: TextView? = null
    var textDateLeft: TextView? = null
    var textTotalNum: TextView? = null
    var textTotalWarnNum: TextView? = null

    /**
     * These request parameters are shared by loadDataList, the detail Intent and the date
     * callbacks. startTime and endTime hold day strings in SIMPLE_DAY_FORMAT, and initData sets
     * both to today.
     */
    var mobileId: String? = null
    var schoolId: String? = null
    var gradeId: String? = null
    var classId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    private var mChooseYuJingDataTypeDialog: ChooseYuJingDataTypeDialog? = null
    private var mcustomDatePicker: CustomDatePicker? = null
    /**
     * These strings are chosen in loadSuccess from timeType and dataType. The item prefix and
     * suffix wrap each row's count in convert, so they are empty until the first successful load.
     */
    private var headViewNoticeStr = "";
    var itemNoticeStrStart = "";
    var itemNoticeStrEnd = "";

    private val headViewYuJingNoticeDayStr = "本日德育违反次数\n日预警值";

    private var headViewYuJingNoticeRangStr = "德育预警天次\n总预警值";
    private val headViewKaoQinNoticeDayStr = "日考勤 违反次数\n日预警值";
    private var headViewKaoQinNoticeRangStr = "考勤有预警天次\n总预警值";

    var dataType: String? = "0"  //0:考勤 1：德育
    var warnType: String? = "0"  //0：班级 1：年级
    var timeType: String? = "0"  // 0：单日，1：时间段

    /**
     * Index into mClassDatas of the row checked in the class dialog. It starts at 0, so the first
     * entry is preselected.
     */
    var checkClassPosition = 0

    /**
     * Builds the single picker that both date labels share, but only on the first date tap. The
     * selectable range runs from two years back up to the current time.
     */
    private fun initDatePicker() {
        val mDate = Date()
        //获取当前时间
        val mDate_des = DateFormatUtil.SIMPLE_DATE_FORMAT.format(mDate)
        var calendarDate = Calendar.getInstance()
        calendarDate.time = mDate
        // 获取两年前的 年份
        calendarDate.set(Calendar.YEAR, calendarDate.get(Calendar.YEAR) - 2)
        var mDate_start = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendarDate.time)
        mcustomDatePicker =
            CustomDatePicker(
                WeakReference(context).get(),
                CustomDatePicker.ResultHandler { time, index ->
                    if (index == 0) {
                        // The picker's result has a time part after the first space. Keeping the
                        // text before that space stores only the day, matching SIMPLE_DAY_FORMAT.
                        startTime = time.substring(0, time.indexOf(" "))
                        textDateLeft?.text = startTime
                        // This check applies only in range mode with an end set. A start picked
                        // later than the end pulls the end up to the same day, so the range is
                        // never inverted. For example, picking a start two days after the current
                        // end makes both ends that later day. In single-day mode endTime is null,
                        // so the check is skipped.
                        if (!TextUtils.isEmpty(endTime) && timeType == "1") {  // 如果是时间段，需要判断起始时间与结束时间的大小
                            try {
                                var startDate = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(startTime)
                                var endDate = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(endTime)
                                if (startDate.after(endDate)) {
                                    endTime = startTime
                                    textDateRight?.text = endTime
                                }
                            } catch (e: ParseException) {
                                // 日期无法解析时保持原值
                            }
                        }
                    } else {
                        endTime = time.substring(0, time.indexOf(" "))
                        textDateRight?.text = endTime
                        // This is the mirror rule for the end picker: an end earlier than the
                        // start pulls the start back to the same day.
                        if (timeType == "1") {
                            try {
                                var startDate = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(startTime)
                                var endDate = DateFormatUtil.SIMPLE_DAY_FORMAT.parse(endTime)
                                if (startDate.after(endDate)) {
                                    startTime = endTime
                                    textDateLeft?.text = startTime
                                }
                            } catch (e: ParseException) {
                                // 日期无法解析时保持原值
                            }
                        }
                    }
                    // Any pick, on either side, reloads the list with the updated dates.
                    loadDataList()
                }, mDate_start, mDate_des
            ).apply {
                showSpecificTime(false) //不显示时和分
                setIsLoop(false) //时间是否循环滚动
            }
    }

    private var classDialog: AlertDialog? = null
    /**
     * mClassDatas is filled by updateGrade and backs the class dialog. mDatas backs the main list
     * and is replaced on each loadSuccess.
     */
    private val mClassDatas = ArrayList<HeadClassReturnValue>()
    private val mDatas = ArrayList<YuJingWarning>()

    private var mAdapter: MyBaseRecyclerAdapter<YuJingWarning>? = null
    private var headRoLayout: View? = null
    /**
     * This must run before any loadSuccess, because the header TextViews that loadSuccess writes
     * are created here.
     */
    private fun initRecycler() {
        mRecyclerView.layoutManager = LinearLayoutManager(context.applicationContext)
        mRecyclerView.isNestedScrollingEnabled = false
        mAdapter =
            object : MyBaseRecyclerAdapter<YuJingWarning>(R.layout.item_yujing_fragment, mDatas) {
                override fun convert(holder: BaseViewHolder?, item: YuJingWarning?) {
                    holder?.setText(R.id.textType, item?.warnName)
                    holder?.setGone(R.id.textTypeDetail, false)
                    var maxValue = item?.warnNum
                    var value = item?.num
                    // 实际条数达到预警值，就变颜色
                    if (value != null && maxValue != null && value >= maxValue) {
                        holder?.setBackgroundRes(
                            R.id.constraintRoot,
                            R.drawable.bg_yujing_red
                        )
                        holder?.setTextColor(R.id.textType, Color.WHITE)
                        holder?.setTextColor(R.id.textTypeDetail, Color.WHITE)
                        holder?.setTextColor(R.id.textYujingCount, Color.WHITE)
                        holder?.setTextColor(R.id.textYujingActualCount, Color.WHITE)
                    } else {
                        holder?.setBackgroundRes(
                            R.id.constraintRoot,
                            R.drawable.bg_yujing
                        )
                        holder?.setTextColor(R.id.textType, Color.parseColor("#333333"))
                        holder?.setTextColor(R.id.textYujingActualCount, Color.parseColor("#333333"))
                        holder?.setTextColor(R.id.textTypeDetail, Color.parseColor("#333333"))
                        holder?.setTextColor(R.id.textYujingCount, Color.parseColor("#333333"))
                    }
                    // In single-day mode the detail line shows num, and the actual-count line is
                    // blanked. In range mode the detail line shows dayNums, and num moves to the
                    // actual-count line.
                    if ("0" == timeType) {
                        holder?.setText(
                            R.id.textTypeDetail,
                            "$itemNoticeStrStart${value}$itemNoticeStrEnd"
                        )
                        holder?.setText(
                            R.id.textYujingActualCount,
                            ""
                        )// 实际违反次数
                    } else {
                        holder?.setText(
                            R.id.textTypeDetail,
                            "$itemNoticeStrStart${item?.dayNums}$itemNoticeStrEnd"
                        )
                        holder?.setText(
                            R.id.textYujingActualCount,
                            "实际违反${value}次"
                        )  // 实际违反次数

                    }
                    holder?.setText(R.id.textYujingCount, "预警值${maxValue}次")// 预警值
                }
            }
        // The tap opens the detail screen with the current filters and the tapped item's name and
        // smallId, so the detail covers the same scope and dates.
        mAdapter?.setOnItemClickListener { _, _, po ->
            val intent = Intent()
            intent.setClass(context, YuJingDetailKotlin::class.java)
            intent.putExtra("warnName", mDatas[po].warnName)    // 违规名称   例如：吃一次零食
            intent.putExtra("classId", classId)  // 班级Id
            intent.putExtra("gradeId", gradeId)  // 年级Id
            intent.putExtra("smallId", mDatas[po].smallId.toString())    // 违规类型id
            intent.putExtra("dataType", dataType)   // 0：考勤  1：德育
            intent.putExtra("timeType", timeType)   // 0：单日，1：时间段
            intent.putExtra("startTime", startTime)    // 起始时间
            intent.putExtra("endTime", endTime)   // 结束时间
            startActivity(intent)
        }

        // The header is inflated without a parent and later added with addHeaderView, so it
        // scrolls above the data rows.
        val mHeadView = LayoutInflater.from(context.applicationContext)
            .inflate(R.layout.head_view_yujing_fragment, null)
        headRoLayout = mHeadView.findViewById<View>(com.quadanix.attendance.R.id.linearLayout)
        textDataType = mHeadView.findViewById(R.id.textDataType)
        textPushType = mHeadView.findViewById(R.id.textPushType)
        textDivide = mHeadView.findViewById(R.id.textDivide)
        textDateRight = mHeadView.findViewById(R.id.textTimeRight)
        textDateLeft = mHeadView.findViewById(R.id.textTimeLeft)
        textDateLeft?.text = startTime

        textTotalNum = mHeadView.findViewById(R.id.textTotalNum)
        textTotalWarnNum = mHeadView.findViewById(R.id.textTotalWarnNum)


        // The type dialog is created once and reused. Choosing a single day clears the end and
        // hides the divider. Choosing a range sets the end equal to the start, so a new range
        // begins as one day. Either choice reloads the list and then dismisses the dialog.
        textDataType?.setOnClickListener {
            if (mChooseYuJingDataTypeDialog == null) {
                mChooseYuJingDataTypeDialog = ChooseYuJingDataTypeDialog(
                    context, RadioGroup.OnCheckedChangeListener { group, checkedId ->
                        when (checkedId) {
                            R.id.radio_day -> {
                                timeType = "0"    // 单日
                                textDateRight?.text = ""
                                endTime = null
                                textDivide?.visibility = View.GONE
                            }
                            R.id.radio_range -> {
                                textDivide?.visibility = View.VISIBLE
                                timeType = "1"     // 时间段
                                endTime = startTime
                                textDateLeft?.text = startTime
                                textDateRight?.text = endTime
                            }
                        }
                        loadDataList()
                        mChooseYuJingDataTypeDialog?.dismiss()
                    })
            }
            mChooseYuJingDataTypeDialog?.show()
        }
        textPushType?.setOnClickListener {
            // The class dialog opens only when more than one entry is known. With one entry or
            // none, the tap does nothing.
            if (mClassDatas.size > 1) {
                if (classDialog == null) {
                    initClassDialog()
                }
                dealDialog(classDialog)
            }
        }
        // The index passed to show tells the ResultHandler which side was picked: 1 is the end and
        // 0 is the start. An empty value opens the picker at the current time.
        textDateRight?.setOnClickListener {
            if (mcustomDatePicker == null) {
                initDatePicker()
            }
            mcustomDatePicker?.show(
                if (TextUtils.isEmpty(endTime)) DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()) else endTime.toString(),
                1
            )
        }
        textDateLeft?.setOnClickListener {
            if (mcustomDatePicker == null) {
                initDatePicker()
            }
            mcustomDatePicker?.show(
                if (TextUtils.isEmpty(startTime)) DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()) else startTime.toString(),
                0
            )
        }
        mAdapter?.addHeaderView(mHeadView)
        mRecyclerView.adapter = mAdapter
    }

    /**
     * The dialog is shown first, then its window width is set to 80% of the display width. For
     * example, a 1080 px wide display gives 864 px.
     */
    private fun dealDialog(dialog: AlertDialog?) {
        dialog?.show()
        val d = context.windowManager.defaultDisplay
        val params = dialog?.window?.attributes
        params?.width = (d.width * 0.8).toInt()
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

    }

    /**
     * This is built once and reused. Confirm posts the checked entry's gradeId and className, and
     * the reply arrives in postPushTypeSuccess. Cancel only dismisses. Touches outside the dialog
     * are ignored.
     */
    private fun initClassDialog() {
        val builder = AlertDialog.Builder(context)
        val layout = LayoutInflater.from(context.applicationContext)
            .inflate(R.layout.dialog_sendmessage_class, null)
        layout.findViewById<View>(R.id.textCancel).setOnClickListener {
            classDialog?.dismiss()
        }
        layout.findViewById<View>(R.id.textSuccess).setOnClickListener {
            if (checkClassPosition >= 0) {
                val classDate = mClassDatas[checkClassPosition]
                mParesent.postPushType(
                    schoolId, mobileId,
                    classDate.gradeId, classDate.className
                )
                classDialog?.dismiss()
            }
        }
        val ecyclerViewrRight = layout.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        ecyclerViewrRight.layoutManager = LinearLayoutManager(context.applicationContext)
        val adapter = object : MyBaseRecyclerAdapter<HeadClassReturnValue>(
            R.layout.item_recycler_singlechoicetext,
            mClassDatas
        ) {
            override fun convert(holder: BaseViewHolder?, item: HeadClassReturnValue?) {
                holder?.setText(R.id.checkBox, "推送${item?.className}")
                // The checked state comes from comparing checkClassPosition with the row's adapter
                // position, so only one row is checked at a time.
                holder?.setChecked(R.id.checkBox, checkClassPosition == holder!!.adapterPosition)
            }
        }
        // Tapping a new row rebinds just the old and the new positions. Tapping the
        // already-checked row changes nothing.
        adapter.setOnItemClickListener { helper, view, position ->
            if (checkClassPosition != position) {
                val lastCheckPosition = checkClassPosition
                checkClassPosition = position
                helper.notifyItemChanged(lastCheckPosition)
                helper.notifyItemChanged(checkClassPosition)
            }
        }
        ecyclerViewrRight.adapter = adapter
        adapter.notifyDataSetChanged()
        classDialog = builder.setView(layout).create()
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * NewInstance stores dataType in the arguments, which onCreate reads back.
     */
    companion object {
        private val AppointmentRequestCode = 101
        fun NewInstance(
            dataType: String
        ): TStudentReportFragment {
            val fragment = TStudentReportFragment()
            val args = Bundle()
            args.putString("dataType", dataType)
            fragment.arguments = args
            return fragment

        }

        fun getAppointmentRequestCode(): Int {
            return AppointmentRequestCode
        }
    }

    @Inject
    lateinit var mParesent: YuJingFragmentPresent

    /**
     * The resultCode is compared with 101. The item at the returned "position" is removed only
     * when it lies within 0 to itemCount-1. A missing extra defaults to -1, so nothing is removed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == AppointmentRequestCode) {
            // 移除返回结果中指定位置的条目
            val position = data?.getIntExtra("position", -1)
            val size = mAdapter?.itemCount
            if (position != null && position >= 0 && size != null && size > position) {
                mAdapter?.remove(position)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * The Dagger component built from the application's appCompcoent injects this fragment, which
     * fills mParesent. The isInitialized checks in updateClass and updateGrade depend on this
     * having run.
     */
    override fun mPresenterCreate(): YuJingFragmentPresent {

        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build().inject(this)

        return mParesent
    }

    /**
     * The picker is released and dropped before the base teardown, and is rebuilt lazily if a date
     * is tapped again.
     */
    override fun onDestroy() {
        if (mcustomDatePicker != null) {
            mcustomDatePicker!!.onDestory()
        }
        mcustomDatePicker = null
        super.onDestroy()
    }

    /**
     * The prefix, suffix and header strings are chosen before notifyDataSetChanged, because
     * convert reads them while rebinding rows.
     */
    override fun loadSuccess(mResponse: YuJingBean) {
        hideDiaLogView()
        // 总预警值
        val totalNum = mResponse.returnValue.totalNum
        textTotalNum?.text = totalNum.toString()


        if ("0" == timeType) {///如果是单日，后缀改为次
            itemNoticeStrStart = "今日违反";
            itemNoticeStrEnd = "次"
            if ("0" == dataType) {
                headViewNoticeStr = headViewKaoQinNoticeDayStr
            } else if ("1" == dataType) {
                headViewNoticeStr = headViewYuJingNoticeDayStr
            }
        } else if ("1" == timeType) {//如果是时间段，后缀改为天次 日预警值的前缀为空
            itemNoticeStrStart = ""
            itemNoticeStrEnd = "天次"
            if ("0" == dataType) {
                headViewNoticeStr = headViewKaoQinNoticeRangStr
            } else if ("1" == dataType) {
                headViewNoticeStr = headViewYuJingNoticeRangStr
            }
        }
        // For powerId 2 the push label is cleared. Otherwise it takes the className of the last
        // mClassDatas entry whose gradeId equals the response gradeId. With no match, the label
        // keeps its previous text.
        if (powerId == 2) {
            textPushType?.text = ""
        } else {
            for (value in mClassDatas) {
                if (value.gradeId.equals(mResponse.returnValue.gradeId)) {
                    textPushType?.text = value.className.toString()
                }
            }
        }
        val dayTotal = mResponse.returnValue.dayTotal
        // 日预警值
        textTotalWarnNum?.text = headViewNoticeStr + dayTotal
        // The header circle turns red when totalNum is at least dayTotal. For example, 5 against 5
        // is red and 4 against 5 is blue.
        if (totalNum >= dayTotal) {  // 总预警值达到日预警值的话，就变颜色
            headRoLayout?.setBackgroundResource(R.drawable.yj_hongse_quan)
        } else {
            headRoLayout?.setBackgroundResource(R.drawable.yj_lanse_quan)
        }

        mDatas.clear()
        mDatas.addAll(mResponse.returnValue.warningList as Collection<YuJingWarning>)
        mAdapter?.notifyDataSetChanged()
    }


    override fun loadError(errorMsg: String?) {
        hideDiaLogView()
        showMessage(errorMsg.toString())
    }


    /**
     * Read in initData from the stored max power. It is null when none is stored.
     */
    private var powerId: Int? = null
    /**
     * User identity and today's date are set before initRecycler, so the start label shows today
     * as soon as the header exists.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context.applicationContext)
        mobileId = userInfo?.mobileId?.toString()
        schoolId = userInfo?.schoolId
        // 当前权限
        val maxPower = SharePareUtil.getMaxPower(context.applicationContext)
        powerId = maxPower?.powerId
        startTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        endTime = startTime

        initRecycler()
        loadDataList()
    }

    /**
     * This backs the swipe_refresh layout and reloads with the current filters unchanged.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        loadDataList()
    }


    /**
     * A request goes out only when a class or grade id is set, or when warnType is "2". Before
     * updateClass runs, both ids are null and warnType is "0", so the call from initData sends
     * nothing.
     */
    private fun loadDataList() {
        if (!TextUtils.isEmpty(classId) || !TextUtils.isEmpty(gradeId) || "2" == warnType) {
            // warnType=0   0：班级 1：年级
            // dataType=0   0：考勤  1：德育
            // timeType=0   0：单日，1：时间段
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
     * warnType is derived with class taking priority over grade. Both ids set gives "0", only a
     * grade gives "1", and neither gives "2". If the presenter is not injected yet, nothing is
     * stored and the reload still passes through the guard in loadDataList.
     */
    fun updateClass(classId: String?, gradeId: String?) {
        if (this::mParesent.isInitialized) {
            this.classId = classId
            this.gradeId = gradeId
            // warnType=0   0：班级 1：年级, 2：既无班级也无年级
            if (!TextUtils.isEmpty(classId)) {
                warnType = "0"
            } else if (!TextUtils.isEmpty(gradeId)) {
                warnType = "1"
            } else {
                warnType = "2"
            }
        }

        loadDataList()


    }

    /**
     * Entries are appended, not replaced, so repeated calls accumulate entries. Input is dropped
     * if it arrives before injection.
     */
    fun updateGrade(gradeDatas: ArrayList<HeadClassReturnValue>) {
        if (this::mParesent.isInitialized) {
            mClassDatas.addAll(gradeDatas)
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_yu_jing
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swipe_refresh
    }

    override fun setListener() {

    }


}
