/*
 * Shows a list of warning entries for a class, a grade or the whole school, under a header with a
 * total, a threshold, date fields and a push label. initData reads the user and power info, sets
 * both dates to today, builds the list and header, then calls loadDataList. loadDataList asks the
 * presenter only once updateClass has supplied an id or chosen school scope. The presenter answers
 * through loadSuccess, loadError and postPushTypeSuccess. The header controls change the shared
 * fields timeType, startTime, endTime and checkClassPosition, and most of them reload afterwards.
 * updateClass and updateGrade ignore their data until mPresenterCreate has injected mParesent.
 */
package com.selvono.rxb.home.yiQingFenXi.fragment

import android.content.Context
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

/**
 * 预警fragment
 */
class TeacherSelfReportFragment : BaseMVPFragment<IViewInterface.YuJingFragmentView, YuJingFragmentPresent>(), IViewInterface.YuJingFragmentView {
    /**
     * Index into mClassDatas for the push dialog's radio list. It starts at 0, so the first entry
     * is preselected before the user taps anything.
     */
    private  var checkClassPosition=0//选中的推送班级位置
    var textDataType: TextView? = null//选择 日预警  时段预警
    private var headRoLayout: View? = null//头布局容器
    var mobileId: String? = null
    var schoolId: String? = null
    var classId: String? = null
    var gradeId: String? = null
    /**
     * onCreate overwrites the "0" default with the "dataType" argument, so this is null if the
     * argument is missing. loadSuccess picks header wording only for "0" and "1".
     */
    var dataType: String? = "0"  //0--考勤，1--预警，2--课程 zong
    /**
     * updateClass sets this from which ids are present. loadDataList sends a request with both ids
     * empty only when this is "2".
     */
    var warnType: String? = "0"//0--班级表，1-年级表,2学校
    /**
     * The data-type dialog switches this. It decides whether the list covers one day or a
     * start-to-end range, and which wording loadSuccess and the adapter use.
     */
    var timeType: String? = "0"//0--日预警，1-时段预警(时间段)
    /**
     * These hold day strings in DateFormatUtil.SIMPLE_DAY_FORMAT. initData seeds both with today.
     */
    var startTime: String? = null//开始时间
    var endTime: String? = null//结束时间

    var textDivide: TextView? = null//分隔符
    var textDateRight: TextView? = null//右边时间（结束时间 可编辑）
    var textDateLeft: TextView? = null//左边时间（开始时间）
    private var mAdapter: MyBaseRecyclerAdapter<YuJingWarning>? = null//adapter
    var textTotalNum: TextView? = null//headview中的总值
    /**
     * Set in initData from getMaxPower. A value of 2 makes loadSuccess blank the push label
     * instead of looking up a matching grade.
     */
    private var powerId: Int? = null//用户权限id 用来区分点击头部年级显示种类的
    var textPushType: TextView? = null
    var textTotalWarnNum: TextView? = null//headview总预警值（比如：本日高于10次或者高于 7天预警）
    /**
     * loadSuccess chooses this from timeType and dataType. If dataType is neither "0" nor "1", the
     * previous text stays.
     */
    private var headViewNoticeStr: String = ""//headview说明

    /**
     * The adapter wraps each row's count in these. loadSuccess sets them before
     * notifyDataSetChanged, so redrawn rows match the current mode.
     */
    var itemNoticeStrStart: String = ""//item说明的前缀
    var itemNoticeStrEnd: String = ""//item说明的后缀
    private val headViewYuJingNoticeDayStr = "本日德育违反次数\n日预警值"//德育日预警
    private var headViewYuJingNoticeRangStr = "德育预警天次\n总预警值"//德育总预警
    private val headViewKaoQinNoticeDayStr = "日考勤 违反次数\n日预警值"//考勤日预警
    private var headViewKaoQinNoticeRangStr = "考勤有预警天次\n总预警值"//考勤总预警
    private var classDialog: AlertDialog? = null

    /**
     * The presenter calls this after a push choice from the class dialog has been posted. It
     * relabels the push button with the chosen name and toasts the server message.
     */
    override fun postPushTypeSuccess(mResponse: BaseResponse<*>, gradeName: String?) {
        textPushType?.text = "推送$gradeName"
        showMessage(mResponse.msg)
    }

    fun showMessage(message: String) {
        ToastUtil.showShort(context, message)
    }

    private var mcustomDatePicker: CustomDatePicker? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // NewInstance is where this argument is stored.
        dataType = arguments?.getString("dataType")

    }

    override fun loadError(errorMsg: String?) {
        hideDiaLogView()
        // A null message is shown as the text "null", because toString on a null String? returns
        // that.
        showMessage(errorMsg.toString())
    }

    /**
     * The presenter calls this with a loaded result, and it fills the header and the list. For
     * example, with timeType "1" and dataType "0", rows end in the range suffix, and the header
     * uses headViewKaoQinNoticeRangStr.
     */
    override fun loadSuccess(mResponse: YuJingBean) {
        hideDiaLogView()
        //头部总值
        val totalNum = mResponse.returnValue.totalNum
        textTotalNum?.text = totalNum.toString()
        if (timeType == "0") {
            //日考勤和其他日预警的说明
            itemNoticeStrStart = "今日违反"
            itemNoticeStrEnd = "次"
            if (dataType == "0") {
                headViewNoticeStr = headViewKaoQinNoticeDayStr
            } else if (dataType == "1") {
                headViewNoticeStr = headViewYuJingNoticeDayStr
            }
        } else if (timeType == "1") {
            //总预警的说明
            itemNoticeStrStart = ""
            itemNoticeStrEnd = "天次"
            if (dataType == "0") {
                headViewNoticeStr = headViewKaoQinNoticeRangStr
            } else if (dataType == "1") {
                headViewNoticeStr = headViewYuJingNoticeRangStr
            }
        }
        // Unless the power id is 2, the label takes the className of the mClassDatas entry whose
        // gradeId matches the response. With several matches the last one wins. With no match the
        // label keeps its old text.
        if (powerId == null || powerId != 2) {
                    for (value in mClassDatas) {
                        if (value.gradeId.equals(mResponse.returnValue.gradeId)) {
                            textPushType?.text = value.className.toString()
                        }
                    }
            } else {
            textPushType?.text=""
        }
        //总预警值
        val dayTotal = mResponse.returnValue.dayTotal
        // The notice text and the threshold are joined directly, so the number appears after the
        // notice's final line break.
        textTotalWarnNum?.text = headViewNoticeStr + dayTotal
        // Example: totalNum 12 with dayTotal 10 picks yj_hongse_quan. A total equal to the
        // threshold also picks it. totalNum 9 picks yj_lanse_quan.
        if (totalNum >= dayTotal) {
            headRoLayout?.setBackgroundResource(R.drawable.yj_hongse_quan)
        } else {
            headRoLayout?.setBackgroundResource(R.drawable.yj_lanse_quan)
        }
        // mDatas is the list given to the adapter in initRecycler. It is cleared and refilled in
        // place, and then the adapter is told the whole set changed.
        mDatas.clear()
        mDatas.addAll(mResponse.returnValue.warningList)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // The picker is built lazily on the first date click, so it can still be null here.
        mcustomDatePicker?.onDestory()
        mcustomDatePicker = null
        super.onDestroy()
    }

    @Inject
    lateinit var mParesent: YuJingFragmentPresent

    /**
     * Builds the Dagger component from the application's component and injects this fragment,
     * which fills mParesent before it is returned. This needs the context to be attached and its
     * application to be an AppApplication.
     */
    override fun mPresenterCreate(): YuJingFragmentPresent {
        DaggerDaggerCompcoent.builder().appCompcoent((context?.application as AppApplication).appCompcoent).build().inject(this)
        return mParesent
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_yu_jing
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.swiperefreshlayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setListener() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context?.applicationContext)
        mobileId = userInfo?.mobileId?.toString()
        schoolId = userInfo?.schoolId
        val maxPower = SharePareUtil.getMaxPower(context?.applicationContext)

        powerId = maxPower?.powerId
        //默认开始时间是今天
        startTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(Date())
        //结束时间默认与开始时间相同
        endTime = startTime
        //设置recyclerview
        initRecycler()
        //请求数据
        loadDataList()
    }

    /**
     * Builds the shared picker once. The handler gets type 0 for the start field and any other
     * value for the end field, matching the show calls below. It keeps only the text before the
     * first space in the picked value.
     */
    private fun initDatePicker() {
        val now2 = CustomDatePicker.ResultHandler { time, type ->
            if (type == 0) {
                val substring = time.substring(0, time.indexOf(" "))
                startTime = substring
                textDateLeft?.text = startTime
                //判断开始时间不能大于结束时间
                if (!TextUtils.isEmpty(endTime) && timeType == "1") {
                    try {
                        if (DateFormatUtil.SIMPLE_DAY_FORMAT.parse(startTime).after(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(endTime))) {
                            endTime = startTime
                            endTime?.let {
                                textDateRight?.text = it
                            }
                        }
                    } catch (e: ParseException) {
                    }

                }

            } else {
                val substring = time.substring(0, time.indexOf(" "))
                endTime = substring
                textDateRight?.text = endTime
                // This mirrors the start case: an end before the start moves the start up to the
                // end.
                if (timeType == "1") {
                    //判断开始时间不能大于结束时间
                    try {
                        if (DateFormatUtil.SIMPLE_DAY_FORMAT.parse(startTime).after(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(endTime))) {
                            startTime = endTime
                            startTime?.let {
                                textDateLeft?.text = it
                            }
                        }
                    } catch (e: ParseException) {
                    }

                }
            }
            // Every pick reloads, even when the date did not change.
            loadDataList()
        }
        val date = Date()
        val dateStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(date)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The selectable window runs from two years before now up to now. Both bounds use
        // SIMPLE_DATE_FORMAT, the same format as the fallback values passed to show.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - 2)
        val minDateStr: String = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendar.time)
        // get() is called immediately, so the picker receives the context itself rather than the
        // weak reference.
        mcustomDatePicker = CustomDatePicker(WeakReference<Context>(context).get(), now2, minDateStr, dateStr)
        mcustomDatePicker?.showSpecificTime(false)
        mcustomDatePicker?.setIsLoop(false)
    }

    private val mDatas = ArrayList<YuJingWarning>()
    private fun initRecycler() {
        mRecyclerView.layoutManager = LinearLayoutManager(context?.applicationContext)
        mRecyclerView.isNestedScrollingEnabled = false
        mAdapter = object : MyBaseRecyclerAdapter<YuJingWarning>(R.layout.item_yujing_fragment, mDatas) {

            override fun convert(holder: BaseViewHolder?, item: YuJingWarning?) {
                holder?.setText(R.id.textTypeName, item?.warnName)
                holder?.setGone(R.id.textTypeDetail, false)
                val warnNum = item?.warnNum
                val num = item?.num
                // A row is highlighted only when both num and warnNum are present and num reaches
                // the threshold. For example, num 5 with warnNum 5 gets the red background and
                // white text. A null in either value gets the normal style.
                if (num != null && warnNum != null && num >= warnNum) {
                    holder?.setBackgroundRes(R.id.constraintRoot, R.drawable.bg_yujing_red)
                    holder?.setTextColor(R.id.textTypeName, Color.WHITE)
                    holder?.setTextColor(R.id.textTypeDetail, Color.WHITE)
                    holder?.setTextColor(R.id.textYujingCount, Color.WHITE)
                    holder?.setTextColor(R.id.textYujingActualCount, Color.WHITE)
                } else {
                    holder?.setBackgroundRes(R.id.constraintRoot, R.drawable.bg_yujing)
                    holder?.setTextColor(R.id.textTypeName, Color.parseColor("#333333"))
                    holder?.setTextColor(R.id.textYujingActualCount, Color.parseColor("#333333"))
                    holder?.setTextColor(R.id.textTypeDetail, Color.parseColor("#333333"))
                    holder?.setTextColor(R.id.textYujingCount, Color.parseColor("#333333"))
                }

                // In day mode the detail shows num with the prefix and suffix, and the
                // actual-count text is blanked. In range mode the detail shows dayNums and the
                // second line shows num. Null values print as "null".
                if ("0" == timeType) {
                    holder?.setText(R.id.textTypeDetail, itemNoticeStrStart + num + itemNoticeStrEnd)
                    holder?.setText(R.id.textYujingActualCount, "")
                } else {
                    holder?.setText(R.id.textTypeDetail, itemNoticeStrStart + item?.dayNums + itemNoticeStrEnd)
                    holder?.setText(R.id.textYujingActualCount, "实际违反" + num + "次")
                }
                holder?.setText(R.id.textYujingCount, "预警值" + warnNum + "次")
            }
        }
        // Opens the detail screen with the clicked row's name and smallId plus all current
        // filters. The position indexes mDatas directly.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            var intent = Intent()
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
        //=====================处理header头的部分=======================================

        val headerView = LayoutInflater.from(context?.applicationContext).inflate(R.layout.head_view_yujing_fragment, null)
        // loadSuccess and the date handlers write to these header views, so they must be looked up
        // before any load returns.
        headRoLayout = headerView.findViewById(com.quadanix.attendance.R.id.linearLayout)
        textDataType = headerView.findViewById(R.id.textDataType)
        textPushType = headerView.findViewById(R.id.textPushType)
        textDivide = headerView.findViewById(R.id.textDivide)
        textDateRight = headerView.findViewById(R.id.textTimeRight)
        textDateLeft = headerView.findViewById(R.id.textTimeLeft)
        // Shows the default start date before the first response arrives.
        textDateLeft?.text = startTime
        textTotalNum = headerView.findViewById(R.id.textTotalNum)
        textTotalWarnNum = headerView.findViewById(R.id.textTotalWarnNum)
        //点击数据按钮
        textDataType?.setOnClickListener() {
            // The dialog is created once and reused. Its listener switches the mode, reloads and
            // then dismisses it.
            if (mChooseYuJingDataTypeDialog == null) {
                mChooseYuJingDataTypeDialog = ChooseYuJingDataTypeDialog(context!!, RadioGroup.OnCheckedChangeListener { group, checkId ->
                    when (checkId) {
                        R.id.radio_day -> {

                            // Day mode clears the end to null and hides the divider, so the next
                            // request goes out with a null endTime.
                            timeType = "0"
                            textDateRight?.text = ""
                            endTime = null
                            textDivide?.visibility = View.GONE
                        }
                        R.id.radio_range -> {
                            // Range mode resets the end to the current start, so a new range
                            // covers a single day until the user widens it.
                            timeType = "1"
                            textDivide?.visibility = View.VISIBLE
                            endTime = startTime
                            textDateLeft?.text = endTime
                            textDateRight?.text = endTime
                        }
                    }
                    loadDataList()
                    mChooseYuJingDataTypeDialog?.dismiss()
                })
            }
            mChooseYuJingDataTypeDialog?.show()
        }

        //点击推送按钮
        textPushType?.setOnClickListener() {
            // 推送按钮的点击事件处理
            if (mClassDatas.size > 1) {//如果长度>1说明有多个班级

                if (classDialog == null) {
                    initClassDialog()
                }
                dealDialog(classDialog)
            }
        }

        //点击结束日期
        textDateRight?.setOnClickListener() {
            // If the end is empty, as after switching to day mode, the picker opens at the current
            // time formatted with SIMPLE_DATE_FORMAT. Type 1 sends the result to the end-date
            // branch of the handler.
            if (mcustomDatePicker == null) {
                initDatePicker()
            }
            var dateStr = endTime
            if (TextUtils.isEmpty(endTime)) {
                dateStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }
            mcustomDatePicker?.show(dateStr, 1)
        }
        //点击开始日期
        textDateLeft?.setOnClickListener() {
            if (mcustomDatePicker == null) {
                initDatePicker()
            }
            // Same as the end field, but type 0 sends the picked value to the start-date branch.
            var dateStr = startTime
            if (TextUtils.isEmpty(startTime)) {
                dateStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }
            mcustomDatePicker?.show(dateStr, 0)
        }
        // The header is added before the adapter is attached to the RecyclerView.
        mAdapter?.addHeaderView(headerView)
        mRecyclerView.adapter = mAdapter
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        loadDataList()
    }

    private fun loadDataList() {
        //未选择班级和年级的情况不去点击
        if (!TextUtils.isEmpty(classId) || !TextUtils.isEmpty(gradeId) || warnType == "2") {
            mParesent.loadData(schoolId, mobileId, classId, gradeId, dataType, warnType, timeType, startTime, endTime)
        }
    }

    //班级列表
    private val mClassDatas = ArrayList<HeadClassReturnValue>()

    //上级接口传递班级id过来更新数据
    fun updateClass(classId: String?, gradeId: String?) {
        //由于fragment生命周期的原因，这个方法会在onCreate之前被调用，这个时候没有MPV对象
        if (::mParesent.isInitialized) {
            // A class id takes precedence over a grade id. For example, classId null with gradeId
            // "3" gives warnType "1", and both empty gives "2". Before injection the ids are not
            // stored at all.
            this.classId = classId
            this.gradeId = gradeId
            if (!TextUtils.isEmpty(classId)) {//如果有classId 说明必然是查询班级的
                warnType = "0"
            } else if (!TextUtils.isEmpty(gradeId)) {
                //如果有gradeId  必然为查询年级的
                warnType = "1"
            } else {//如果都没有必然为查询学校的
                warnType = "2"
            }
        }
        // This runs whether or not the ids above were stored.
        loadDataList()
    }

    //上级接口传递年级列表过来
    fun updateGrade(gradeDatas: java.util.ArrayList<HeadClassReturnValue>) {
        //由于fragment生命周期的原因，这个方法会在onCreate之前被调用，这个时候没有MPV对象
        if (::mParesent.isInitialized) {
            // Appends to the existing entries; nothing here clears the list first.
            mClassDatas.addAll(gradeDatas)
        }
    }

    /**
     * 选择数据类型
     *
     */
    private var mChooseYuJingDataTypeDialog: ChooseYuJingDataTypeDialog? = null


    /**
     * 处理dialog展示方式
     */
    private fun dealDialog(alertDialog: AlertDialog?) {
        // The dialog is shown first and then resized to 80% of the display width, so a 1080 px
        // display gives 864 px. The !! throws if no display is available.
        alertDialog?.show()
        val window = context?.windowManager
        val display = window?.defaultDisplay
        val params = alertDialog?.window?.attributes
        params?.width = (display?.width!! * 0.80).toInt()
        alertDialog?.window?.attributes = params
        alertDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }


    //初始化班级dialog
    private fun initClassDialog() {
        // The dialog's cancel button only dismisses it. The confirm button posts the selected
        // entry.
        var classDialogBuilder = AlertDialog.Builder(context)
        var dialogView = LayoutInflater.from(context?.applicationContext).inflate(R.layout.dialog_sendmessage_class, null)

        //1.取消按钮
        dialogView.findViewById<View>(R.id.textDialogCalcel).setOnClickListener() {
            //消失该dialog
            classDialog?.dismiss()
        }
        //2.确认按钮
        dialogView.findViewById<View>(R.id.textDialogCheck).setOnClickListener() {
            if (checkClassPosition >= 0) {//选中某一年级
                // 确定按钮的点击事件处理
                val item = mClassDatas.get(checkClassPosition )
                // Sends the selected entry's gradeId and className. The reply arrives in
                // postPushTypeSuccess, which updates the push label.
                mParesent.postPushType(schoolId, mobileId, item.gradeId, item.className);
                classDialog?.dismiss()
            }

        }
//      右侧二级菜单
//          列表
        val recyclerViewrRight = dialogView.findViewById<RecyclerView>(R.id.ecyclerViewrRight)
        recyclerViewrRight.layoutManager = LinearLayoutManager(context?.applicationContext)
        //采用单选框adapter
        val rightAdapter = object : MyBaseRecyclerAdapter<HeadClassReturnValue>(R.layout.item_recycler_singlechoicetext, mClassDatas) {
            override fun convert(holder: BaseViewHolder?, item: HeadClassReturnValue?) {
                holder?.setText(R.id.checkBox, "推送" + item?.className)
                // A row is checked when its adapter position equals checkClassPosition.
                holder?.setChecked(R.id.checkBox, checkClassPosition == holder?.adapterPosition)
            }
        }
        rightAdapter.setOnItemClickListener() { adapter, view, position ->

            if (checkClassPosition != position) {

                // Both the old and the new row are refreshed, so the checkmark moves and does not
                // appear twice.
                val lastPosition = checkClassPosition
                checkClassPosition = position
                //刷新以及被取消勾选的对象
                adapter.notifyItemChanged(lastPosition)
                adapter.notifyItemChanged(checkClassPosition)
            }
        }
        recyclerViewrRight.adapter = rightAdapter
        rightAdapter.notifyDataSetChanged()
        classDialog = classDialogBuilder
                .setView(dialogView)
                .create()
        // Touching outside does not close the dialog; only the two buttons do.
        classDialog?.setCanceledOnTouchOutside(false)
        classDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is compared with 101. A returned position is removed only if it is 0 or
        // more and below itemCount. For example, position 2 with itemCount 5 removes that item,
        // while a missing extra defaults to -1 and is skipped.
        if (resultCode == AppointmentRequestCode) {
            val position = data?.getIntExtra("position", -1)
            val itemCount = mAdapter?.itemCount
            if (position != null) {
                if (position >= 0) {
                    if (itemCount != null && itemCount > position) {
                        mAdapter?.remove(position)
                    }
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private val AppointmentRequestCode = 101

        /**
         * Returns 101, the value that onActivityResult compares against resultCode.
         */
        fun getAppointmentRequestCode(): Int {
            return AppointmentRequestCode
        }

        /**
         * 创建此fragment并传递参数
         */
        fun NewInstance(dataType: String): TeacherSelfReportFragment {
            val mTeacherFragment = TeacherSelfReportFragment()
            val args = Bundle()
            args.putString("dataType", dataType)
            mTeacherFragment.setArguments(args)
            return mTeacherFragment
        }
    }
}
