/*
 * Edits an existing questionnaire: it takes the summary passed in the launching Intent, loads the
 * full detail through the injected presenter, and lets the user change the dates, the report
 * frequency, the question items and many role-based recipient lists before submitting them back
 * through the presenter. initData sets default dates, builds the pickers and the question list,
 * applies the passed-in summary and then calls startRefresh, whose loaded detail fills the
 * question list and the recipient lists in findQuestionnaireSuccess. Each recipient list is edited
 * by launching ChooseReportPersonalActivity with its own request code, and onActivityResult copies
 * the returned "resultList" into the matching ArrayList. On publish, every list is flattened into
 * a comma-separated id string and passed by position to postData; loadSuccess then closes the
 * screen.
 */
package com.selvono.rxb.home.yiQingFenXi.activity

import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.content.Intent
import android.view.View
import android.app.Activity
import android.app.Service

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.AddReportItemActivity
import com.selvono.rxb.home.yiQingFenXi.ChooseReportPersonalActivity
import com.selvono.rxb.home.yiQingFenXi.QuestionnaireDetailReturnValue
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DateFormatUtil.SIMPLE_DATE_FORMAT
import com.selvono.rxb.util.DateFormatUtil.SIMPLE_DAY_FORMAT
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.DateTimeUtil.compare_date
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.cutFirstComma

import kotlinx.android.synthetic.main.activity_surver_report.*

import java.util.Calendar
import java.util.Collections
import java.util.Date

import javax.inject.Inject

/**
 * Implements its own view interface, so the presenter reports back through loadSuccess, loadError
 * and findQuestionnaireSuccess. All editing state lives in this activity's fields: the question
 * items, the dates, the frequency flags and about thirty recipient lists. Nothing is sent to the
 * presenter until the publish button is pressed.
 */
class UpdateSurverReportActivity : BaseMVPActivity<IViewInterface.UpdateSurverReportActivityIView, UpdateSurverReportActivityPresenter>(),
        IViewInterface.UpdateSurverReportActivityIView {

    /**
     * Every picker request code is an offset from this base of 2, which gives the values 2 to 33
     * with no repeats. addItemCode is 1 and the four security codes are 34 to 37, so every code
     * handled in onActivityResult is distinct. A new code must use an unused offset, because the
     * when in onActivityResult runs only the first matching branch and would send a result into
     * the wrong list.
     */
    private val MASTER_HOST_PERSONAL_REQUESTCODE = 2
    /**
     * The host codes, with the master code at offset 0 and offsets 1 to 3, fill the lists that
     * publish flattens into the zero...MobileIds strings. For example,
     * GRADE_HOST_PERSONAL_REQUESTCODE is 3, fills gradeHostPersonalListData and ends up in
     * zeroGraderMobileIds.
     */
    private val GRADE_HOST_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE + 1
    private val MAIN_TEACHER_HOST_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+2
    private val TEACHER_HOST_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+3

    /**
     * Consumer codes at offsets 4 to 8, plus MAIN_TEACHER_CONSUMER_PERSONAL_REQUESTCODE at offset
     * 17, fill the lists that publish flattens into the write...MobileIds strings.
     */
    private val MASTER_CONSUMER_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+4
    private val GRADE_CONSUMER_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+5
    private val TEACHER_CONSUMER_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+6
    private val STUDENT_CONSUMER_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+7
    private val PARENT_CONSUMER_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+8

    /**
     * Result codes at offsets 9 to 11 fill the lists that publish flattens into the
     * count...MobileIds strings. The master-level result list uses
     * MASTER_CONSUMER_RESULT_PERSONAL_REQUESTCODE at offset 24.
     */
    private val GRADE_RESULT_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+9
    private val MAIN_TEACHER_RESULT_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+10
    private val TEACHER_RESULT_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+11

    /**
     * Range codes open the chooser with RANGE_DATA_TYPE, so their lists hold class selections
     * rather than single people, and publish flattens them into the ...ClassIds strings.
     */
    private val GRADE_HOST_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+12
    private val MAIN_TEACHER_HOST_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+13
    private val TEACHER_HOST_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+14

    private val GRADE_CONSUMER_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+15
    private val MAIN_TEACHER_CONSUMER_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+16
    private val MAIN_TEACHER_CONSUMER_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+17
    private val TEACHER_CONSUMER_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+18
    private val STUDENT_CONSUMER_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+19
    private val PARENT_CONSUMER_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+20

    private val GRADE_RESULT_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+21
    private val MAIN_TEACHER_RESULT_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+22
    private val TEACHER_RESULT_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+23

    /**
     * Despite its name, this code (value 26) fills masterResultPersonalListData, which publish
     * sends as countMasterMobileIds, not as a write list.
     */
    private val MASTER_CONSUMER_RESULT_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+24

    // 副校长---------
    private val UPDATE_MASTER_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+25
    // 年级长---------
    private val UPDATE_GRADE_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+26
    // 班主任---------
    private val UPDATE_HEAD_TEACHER_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+27
    // 科任老师---------
    private val UPDATE_TEACHER_PERSONAL_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+28
    // 年级长---------
    private val UPDATE_GRADE_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+29
    // 班主任---------
    private val UPDATE_HEAD_TEACHER_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+30
    // 科任老师---------
    private val UPDATE_TEACHER_RANGE_REQUESTCODE = MASTER_HOST_PERSONAL_REQUESTCODE+31

    /**
     * Adds drag-to-reorder to the question list. The callbacks read mListData and
     * mRecyclerViewRightAdapter only when a drag actually happens, which is after construction has
     * finished. They therefore see both fields, even though those fields are declared further down
     * than this initializer.
     */
    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // 首先回调的方法 返回int表示是否监听该方向
            val dragFlags: Int// 拖拽
            // The drag directions follow the layout manager. A grid allows all four directions, a
            // linear list allows only up and down, and any other layout allows none. intRecycler
            // installs a LinearLayoutManager, so in practice rows move only vertically. The swipe
            // flags are 0 in every case.
            if (recyclerView.layoutManager is GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
            } else {
                dragFlags = 0
            }
            // 最终的动作标识（flags）必须要用makeMovementFlags()方法生成
            return makeMovementFlags(dragFlags, 0)
        }

        // Moves the dragged item one step at a time with adjacent swaps, so every element in
        // between shifts by one place. For example, dragging from 1 to 4 swaps (1,2), (2,3) and
        // (3,4), which carries the item to index 4. Dragging from 4 to 1 swaps (4,3), (3,2) and
        // (2,1). The order of mListData is the order in which publish sends the question ids, so
        // dragging changes what is submitted.
        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = source.adapterPosition
            val toPosition = target.adapterPosition

            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mListData, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mListData, i, i - 1)
                }
            }
            // notifyItemMoved keeps the on-screen rows in step with the swapped list. Returning
            // true tells ItemTouchHelper that the move was applied, so it continues to track the
            // drag from the new position.
            mRecyclerViewRightAdapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // Any non-idle state here is a drag, because swiping is switched off. The dragged row is
        // highlighted and the device vibrates for 70 ms. The !! relies on ItemTouchHelper passing
        // a view holder whenever the state is not idle.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // 当拖拽选中时回调
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(-0x10000)
                val vibrator = getSystemService(Service.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(70)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        // Runs when the drag ends. It resets the row background that onSelectedChanged set and
        // rebinds every row with notifyDataSetChanged, so each row again shows the item now at its
        // position.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // 拖拽之后清除选中的背景的回调，用来还原 view 的原始状态
            viewHolder.itemView.setBackgroundColor(0)
            mRecyclerViewRightAdapter?.notifyDataSetChanged()
        }

        // Dragging starts from a long press on the row. No separate drag handle is set up anywhere
        // here.
        override fun isLongPressDragEnabled(): Boolean {
            // 表示是否可以长按拖拽，默认是true
            return true
        }

        // Left empty on purpose, because getMovementFlags passes 0 as the swipe flags and so no
        // swipe gesture is enabled.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipDir: Int) {
            // 当滑动的时候的回调
        }
    })

    /**
     * Filled by the Dagger component in mPresenterCreate. Any use of it before that call throws
     * UninitializedPropertyAccessException, because it is a lateinit property.
     */
    @Inject
    lateinit var mPresenter: UpdateSurverReportActivityPresenter

    /**
     * Builds the Dagger component from the application-wide component held by MyApplication and
     * injects this activity, which sets mPresenter. Only then does it return mPresenter. The cast
     * to MyApplication fails if the application is of another class.
     */
    override fun mPresenterCreate(): UpdateSurverReportActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as MyApplication).appCompcoent)
            .build().inject(this)
        return mPresenter
    }

    /**
     * Backing list for the question adapter; the adapter is given this same instance. Every change
     * to it (adding, replacing, removing or drag swaps) is followed by a notify call on
     * mRecyclerViewRightAdapter, so the rows match the data.
     */
    private val mListData = mutableListOf<QuestionnaireDetailReturnValue>()
    private var mRecyclerViewRightAdapter: MyBaseRecyclerAdapter<QuestionnaireDetailReturnValue>? = null
    /**
     * The start-date picker is built once in initDatePicker. datePopWindow, the end-date popup,
     * stays null until the end-date field is first tapped.
     */
    private var mcustomDatePicker: CustomDatePicker? = null
    private var datePopWindow : DatePopWindow? = null
    //开始时间
    private var beginTimeStr: String? = null
    //结束时间
    private var endTimeStr: String? = null
    //上报周期
    private var dayType: String? = null
    /**
     * Holds "1" or "0" and comes from the Intent or, when that is "0" or null, from the loaded
     * detail. It is only used to pre-check isSyncResult. Publish sends the checkbox state itself.
     */
    private var isSynchro: String? =null
    /**
     * The add screen and the edit screen both use this request code; editItemPosition tells
     * onActivityResult which of the two cases applies.
     */
    private val addItemCode = 1
    /**
     * Set to -1 for "append a new item" and to the tapped row index when editing. onActivityResult
     * resets it to -1 once it has used it.
     */
    private var editItemPosition = -1
    private var questionnaireListJsonReturnValue: UpdateQuestionJsonReturnValue? = null

    /**
     * The role and data-type values are passed to ChooseReportPersonalActivity as the "roleType"
     * and "dataType" extras. RANGE_DATA_TYPE asks for class ranges, and PERSONAL_DATA_TYPE asks
     * for individuals.
     */
    companion object {
        val STUDENT_ROLE_TYPE = 0// 学生角色
        val PARENT_ROLE_TYPE = 1// 家长角色
        val SCHOOL_ROLE_TYPE = 2// 校级角色
        val GRADE_ROLE_TYPE = 3// 年级角色
        val CLASS_ROLE_TYPE = 4// 班级角色
        val COMMON_ROLE_TYPE = 5// 普通老师
        const val SECURITY_ROLE_TYPE = 6//保安
        val RANGE_DATA_TYPE = 0// 代表范围数据
        val PERSONAL_DATA_TYPE = 1// 代表个人数据

        /**
         * One code per security list, numbered 34 to 37 so they follow the offset codes above. The
         * scope button and the person button of the same row share a code, so the result of either
         * one replaces that row's list.
         */
        private const val REQUEST_SECURITY_1 = 34
        private const val REQUEST_SECURITY_2 = 35
        private const val REQUEST_SECURITY_3 = 36
        private const val REQUEST_SECURITY_4 = 37

        /**
         * Opens this screen with the flags, the id and the whole summary object as extras. If the
         * summary is null, every extra is null, and initData and findQuestionnaireSuccess then
         * fall back to their defaults.
         */
        @JvmStatic
        fun intentTo(context: Activity, questionnaireListJsonReturnValue: QuestionnaireListJsonReturnValue?) {
            Router.newIntent(context).to(UpdateSurverReportActivity::class.java)
                    .putString("isSynchro", questionnaireListJsonReturnValue?.isSynchro)// 1支持0不支持
                    .putString("dayType", questionnaireListJsonReturnValue?.dayType)// 0单次1每天
                    .putString("questionnaireId", questionnaireListJsonReturnValue?.questionnaireId)
                    .putParcelable("questionnaireListJsonReturnValue", questionnaireListJsonReturnValue)
                    .launch()
        }

    }

    /**
     * Builds the start-date picker. Its selectable range runs from today to the same calendar day
     * 30 years later, and the time part is hidden.
     */
    private fun initDatePicker() {
        val now = Date()
        val startDateStr = SIMPLE_DATE_FORMAT.format(now)
        val end = Calendar.getInstance()
        end.time = now
        // Adds 30 to the year field only. For example, opening the picker on day D of year Y gives
        // an end bound of day D of year Y+30, formatted with SIMPLE_DATE_FORMAT like the start
        // bound.
        end.set(Calendar.YEAR, end.get(Calendar.YEAR) + 30)
        val endDateStr = SIMPLE_DATE_FORMAT.format(end.time)
        // Stores the picked start date and shows it in the label. If compare_date of the current
        // end and the new start returns a negative value, the end date is set equal to the start,
        // and both the field and the label change.
        mcustomDatePicker = CustomDatePicker(context, CustomDatePicker.ResultHandler { time, timeStamp ->
            beginTimeStr = time
            report_time_start.text = beginTimeStr
            var compare_date = compare_date(endTimeStr, beginTimeStr)
            if (compare_date<0){
                endTimeStr = beginTimeStr
                report_time_end.text=endTimeStr
            }
        }, startDateStr, endDateStr, "")
        // These two calls configure the picker right after it is built, so every later show() uses
        // date-only, non-looping wheels.
        mcustomDatePicker?.showSpecificTime(false)
        mcustomDatePicker?.setIsLoop(false)// 不允许循环滚动
    }

    /**
     * Builds the end-date popup the first time the end field is tapped. It offers dates from the
     * current date up to a fixed bound of "2100-01-01 12:10:10".
     */
    private fun initDayPopWindow() {
        var outRect = Rect()
        report_time_end.getGlobalVisibleRect(outRect)
        datePopWindow = DatePopWindow(context,DateTimeUtil.getCurrentDate(),"2100-01-01 12:10:10",
            DatePopWindow.ResultHandler { date ->
                report_time_end.text = date
                // The label shows the popup's string as it came back, while endTimeStr keeps it
                // parsed with SIMPLE_DATE_FORMAT and reformatted with SIMPLE_DAY_FORMAT. If the
                // popup's string does not match SIMPLE_DATE_FORMAT, parse throws inside this
                // callback.
                endTimeStr= SIMPLE_DAY_FORMAT.format(SIMPLE_DATE_FORMAT.parse(date))
                // This mirrors the start picker's rule. When compare_date of the new end and the
                // start is negative, the start date is moved to the end date, so start and end end
                // up equal.
                var compare_date = compare_date(endTimeStr, beginTimeStr)
                if (compare_date<0){
                    report_time_start.text = endTimeStr
                    beginTimeStr = endTimeStr
                }
            })
        datePopWindow?.showSpecificTime(false)
        datePopWindow?.setIsLoop(false)// 不允许循环滚动
    }

    /**
     * Sets up the question list: a vertical layout, drag support from helper, the adapter on
     * mListData, delete and edit click handling, and a divider. initData calls it before
     * initOldData and before startRefresh, so the adapter exists before any loaded items are
     * added.
     */
    private fun intRecycler() {
        val layoutManager = LinearLayoutManager(context.applicationContext)
        rv_report_item?.layoutManager = layoutManager
        helper.attachToRecyclerView(rv_report_item)
        // Each row shows the question title and a delete icon. The icon is the row's only child
        // view that gets a click listener.
        mRecyclerViewRightAdapter = object : MyBaseRecyclerAdapter<QuestionnaireDetailReturnValue>(R.layout.item_surver_report, mListData) {
            override fun convert(helper: BaseViewHolder, item: QuestionnaireDetailReturnValue) {
                helper.setText(R.id.tv_title,item.questionTitle)
                helper.addOnClickListener(R.id.iv_delete)
                // BaseViewHolder.setGone shows the icon when the condition is true and hides it
                // otherwise. The delete icon therefore appears only when the summary's
                // createMobileId, as a string, equals the current user's mobileId. If both values
                // are null, they also compare equal.
                helper.setGone(R.id.iv_delete,parcelableJsonReturnValue?.createMobileId?.toString() == updateMobileId)
            }
        }
        // The only registered child click is the delete icon. It removes the item at that adapter
        // position, so after a drag the removal follows the reordered list.
        mRecyclerViewRightAdapter?.setOnItemChildClickListener { adapter, view, position ->
            mListData.removeAt(position)
            mRecyclerViewRightAdapter?.notifyItemRemoved(position)
        }
        // Remembers which row was tapped and opens UpdateReportItemActivity with that item under
        // "ParcelableBean". The edited result comes back through addItemCode, and the tapped item
        // is replaced. getOrNull sends null instead of throwing if the position is out of range.
        mRecyclerViewRightAdapter?.setOnItemClickListener { adapter, view, position ->
            editItemPosition = position
            Router.newIntent(context).to(UpdateReportItemActivity::class.java)
                .requestCode(addItemCode)
                .putParcelable("ParcelableBean",mListData.getOrNull(position)).launch()
        }
        // Draws a 1 dp line between rows in the cutting_line colour.
        rv_report_item?.addItemDecoration(RecycleViewDivider(context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 1f),
            ContextCompat.getColor(context.applicationContext,R.color.cutting_line)))
        rv_report_item?.adapter = mRecyclerViewRightAdapter
        mRecyclerViewRightAdapter?.notifyDataSetChanged()
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * The current user's mobileId as a string. It is compared with the creator id to decide what
     * may be edited, and publish sends it as the updater.
     */
    private var updateMobileId:String?=null
    /**
     * The order of the calls matters. updateMobileId and parcelableJsonReturnValue must be set
     * before intRecycler binds rows and before initOldData compares creator ids. initOldData then
     * overrides the default dates, and startRefresh comes last so that the loaded detail is added
     * to lists that are already set up.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_publish.text = "发布"
        text_publish.visibility = View.VISIBLE
        text_id.text = "修改调查填报"
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        updateMobileId= userInfo?.mobileId?.toString()
        // Kept for initOldData and for the delete-icon rule in the adapter.
        parcelableJsonReturnValue = intent.getParcelableExtra<QuestionnaireListJsonReturnValue>("questionnaireListJsonReturnValue")


        questionnaireId =  intent.getStringExtra("questionnaireId")
        isSynchro =  intent.getStringExtra("isSynchro")
        dayType =  intent.getStringExtra("dayType")
        // Both dates start as today. initOldData overwrites them only when the summary's dates
        // parse with one of its two formats.
        beginTimeStr = DateTimeUtil.getCurrentDate()
        endTimeStr = beginTimeStr
        report_time_end.text = endTimeStr
        report_time_start.text = endTimeStr
        initDatePicker()
        intRecycler()
        initOldData()
        startRefresh(true)
    }

    private var parcelableJsonReturnValue:QuestionnaireListJsonReturnValue?=null
    /**
     * Copies the passed-in summary into the form: its dates, title and description. It also locks
     * most of the form when the current user is not the creator. It does nothing if the summary
     * extra was absent.
     */
    private fun initOldData() {
        parcelableJsonReturnValue?.apply {
            val beginTimeStrValue = beginTimeStr ?: beginTime
            val endTimeStrValue = endTimeStr ?: endTime
            // The dates are first read with SIMPLE_EEE_FORMAT and then, on any exception, with
            // SIMPLE_DATE_SS_FORMAT, and both results are stored as yyyy-MM-dd. The two
            // assignments in each try are not atomic. If the start date parses but the end date
            // throws, the start keeps its converted value while the fallback tries again, and if
            // both formats fail, the fields keep today's date.
            try {
                this@UpdateSurverReportActivity.beginTimeStr = DateFormatUtil.parseDateToString(DateFormatUtil.SIMPLE_EEE_FORMAT.parse(beginTimeStrValue), "yyyy-MM-dd")
                this@UpdateSurverReportActivity.endTimeStr = DateFormatUtil.parseDateToString(DateFormatUtil.SIMPLE_EEE_FORMAT.parse(endTimeStrValue), "yyyy-MM-dd")
            }catch (e:Exception){
                try {
                    this@UpdateSurverReportActivity.beginTimeStr = DateFormatUtil.parseDateToString(DateFormatUtil.SIMPLE_DATE_SS_FORMAT.parse(beginTimeStrValue), "yyyy-MM-dd")
                    this@UpdateSurverReportActivity.endTimeStr = DateFormatUtil.parseDateToString(DateFormatUtil.SIMPLE_DATE_SS_FORMAT.parse(endTimeStrValue), "yyyy-MM-dd")
                }catch (e:Exception){
                    // 两种格式都无法解析时保留当前日期
                }

            }
            // The labels are set from the activity fields after parsing, so they show either the
            // converted dates or today's date.
            report_time_start.text = this@UpdateSurverReportActivity.beginTimeStr
            report_time_end.text = this@UpdateSurverReportActivity.endTimeStr
            et_questionnaireTitle.setText(questionnaireTitle)
            et_questionnaireDescription.setText(questionnaireDescription)
            // 非创建者不能修改范围设置
            if (createMobileId?.toString() != updateMobileId){
                et_questionnaireTitle.setEnabled(false)
                tv_zero.visibility = View.GONE
                ll_zero.visibility = View.GONE
                tv_consumer.visibility = View.GONE
                ll_consumer.visibility = View.GONE
                tv_result.visibility = View.GONE
                ll_result.visibility = View.GONE
                tv_update.visibility = View.GONE
                ll_update.visibility = View.GONE
                add_report_item.visibility = View.GONE
                ll_bottom.visibility = View.GONE
            }
        }
    }


    /**
     * One list per security-guard row. findQuestionnaireSuccess fills lists 1 to 4 from the zero,
     * write, count and update security-guard fields, in that order, and publish flattens them into
     * securityIds1 to securityIds4.
     */
    private val securityList1 = ArrayList<YiQingContactVo>()
    private val securityList2 = ArrayList<YiQingContactVo>()
    private val securityList3 = ArrayList<YiQingContactVo>()
    private val securityList4 = ArrayList<YiQingContactVo>()
    /**
     * Wires every control. Most recipient buttons open ChooseReportPersonalActivity with a request
     * code, a data type, a role type and the list as it is now, and their results come back in
     * onActivityResult. The publish button gathers all the state into one presenter call.
     */
    override fun setListener() {
        // The scope and person buttons of each security row pass the same list and the same
        // request code and differ only in dataType. Whichever chooser returns last replaces the
        // whole list.
        btn_security_scope_1.setOnClickListener {
            toChooseReport(REQUEST_SECURITY_1, RANGE_DATA_TYPE, securityList1, SECURITY_ROLE_TYPE)
        }
        btn_security_person_1.setOnClickListener {
            toChooseReport(REQUEST_SECURITY_1, PERSONAL_DATA_TYPE, securityList1, SECURITY_ROLE_TYPE)
        }
        btn_security_scope_2.setOnClickListener {
            toChooseReport(REQUEST_SECURITY_2, RANGE_DATA_TYPE, securityList2, SECURITY_ROLE_TYPE)
        }
        btn_security_person_2.setOnClickListener {
            toChooseReport(REQUEST_SECURITY_2, PERSONAL_DATA_TYPE, securityList2, SECURITY_ROLE_TYPE)
        }
        btn_security_scope_3.setOnClickListener {
            toChooseReport(REQUEST_SECURITY_3, RANGE_DATA_TYPE, securityList3, SECURITY_ROLE_TYPE)
        }
        btn_security_person_3.setOnClickListener {
            toChooseReport(REQUEST_SECURITY_3, PERSONAL_DATA_TYPE, securityList3, SECURITY_ROLE_TYPE)
        }
        btn_security_scope_4.setOnClickListener {
            toChooseReport(REQUEST_SECURITY_4, RANGE_DATA_TYPE, securityList4, SECURITY_ROLE_TYPE)
        }
        btn_security_person_4.setOnClickListener {
            toChooseReport(REQUEST_SECURITY_4, PERSONAL_DATA_TYPE, securityList4, SECURITY_ROLE_TYPE)
        }

        // Opens the start picker at the date currently shown. If the label is empty, it opens at
        // today, formatted with SIMPLE_DATE_FORMAT.
        report_time_start.setOnClickListener {
            var startTime = report_time_start.text?.toString()
            if (TextUtils.isEmpty(startTime)){
                startTime = SIMPLE_DATE_FORMAT.format(Date())
            }
            mcustomDatePicker?.show(startTime, 0)
        }
        img_back.setOnClickListener { finish() }

        // Creates the popup only on the first tap and reuses it afterwards, so its lower bound
        // stays at the date of that first tap.
        report_time_end.setOnClickListener {
            if (null == datePopWindow) {
                initDayPopWindow()
            }
            datePopWindow?.showAtCenter(report_time_end, rootView)
        }
        // Choosing the single-report option hides and unchecks the sync checkbox, so publish then
        // sends "0" for it. Any other choice only shows the checkbox and keeps its state.
        report_frc_group.setOnCheckedChangeListener { radioGroup, i ->
            if (i == R.id.report_once){
                isSyncResult.visibility = View.GONE
                isSyncResult.isChecked = false
            }else{
                isSyncResult.visibility = View.VISIBLE
            }
        }
        // Resets editItemPosition to -1 before opening the add screen, so the returned item is
        // appended rather than replacing a row tapped earlier.
        add_report_item.setOnClickListener {
            editItemPosition = -1
            Router.newIntent(context).to(AddReportItemActivity::class.java)
                .requestCode(addItemCode).launch()
        }
        // The loading dialog is shown first. It is hidden here only when the check fails. On the
        // success path, loadSuccess finishes the screen.
        text_publish.setOnClickListener {
            showLoodingDialog("保存中。。。")
                val questionnaireTitle = et_questionnaireTitle.text?.toString()
                val questionnaireDescription = et_questionnaireDescription?.text?.toString()
                val zeroMasterMobileIds = StringBuilder()
                val zeroGraderMobileIds = StringBuilder()
                val zeroHeadteacherMobileIds = StringBuilder()
                val zeroTeacherMobileIds = StringBuilder()
                val writeMasterMobileIds = StringBuilder()
                val writeGraderMobileIds = StringBuilder()
                val writeHeadteacherMobileIds = StringBuilder()
                val writeTeacherMobileIds = StringBuilder()
                val writeStudentMobileIds = StringBuilder()
                val writeParentMobileIds = StringBuilder()
                val countMasterMobileIds = StringBuilder()
                val countGraderMobileIds = StringBuilder()
                val countHeadteacherMobileIds = StringBuilder()
                val countTeacherMobileIds = StringBuilder()
                val zeroHeadteacherClassIds = StringBuilder()
                val zeroTeacherClassIds = StringBuilder()
                val writeHeadteacherClassIds = StringBuilder()
                val writeTeacherClassIds = StringBuilder()
                val writeParentClassIds = StringBuilder()
                val writeStudentClassIds = StringBuilder()
                val countHeadteacherClassIds = StringBuilder()
                val countTeacherClassIds = StringBuilder()
                val zeroGraderClassIds = StringBuilder()
                val writeGraderClassIds = StringBuilder()
                val updateMasterMobileIdValue = StringBuilder()
                val updateGradeMobileIdValue = StringBuilder()
                val updateGradeClassIdValue = StringBuilder()
                val updateHeadteacherMobileIdValue = StringBuilder()
                val updateHeadteacherClassIdValue = StringBuilder()
            val updateTeacherMobileIdValue = StringBuilder()
            val updateTeacherClassIdValue = StringBuilder()
                val questionIds = StringBuilder()
            val securityIds1 = StringBuilder()
            val securityIds2 = StringBuilder()
            val securityIds3 = StringBuilder()
            val securityIds4 = StringBuilder()
                // Read from the launching Intent with a default of 0, so "0" is sent when the
                // extra is absent. intentTo does not set this extra.
                val reportType = intent.getIntExtra("reportType",0).toString()


                // Each list is flattened with a leading comma per element, and later replaceFirst
                // removes the first comma. For example, ids 7 and 9 give ",7,9" and then "7,9",
                // while an empty list gives "". The zero strings come from the host lists, the
                // write strings from the consumer lists, and the count strings from the result
                // lists.
                masterHostPersonalListData.forEach {
                    zeroMasterMobileIds.append(",").append(it.id)
                }
                masterConsumerPersonalListData.forEach {
                    writeMasterMobileIds.append(",").append(it.id)
                }
                masterResultPersonalListData.forEach {
                    countMasterMobileIds.append(",").append(it.id)
                }

                gradeHostPersonalListData.forEach {
                    zeroGraderMobileIds.append(",").append(it.id)
                }
                gradeConsumerPersonalListData.forEach {
                    writeGraderMobileIds.append(",").append(it.id)
                }

                mainTeacherHostPersonalListData.forEach {
                    zeroHeadteacherMobileIds.append(",").append(it.id)
                }
                mainTeacherConsumerPersonalListData.forEach {
                    writeHeadteacherMobileIds.append(",").append(it.id)
                }
                teacherHostPersonalListData.forEach {
                    zeroTeacherMobileIds.append(",").append(it.id)
                }
                teacherConsumerPersonalListData.forEach {
                    writeTeacherMobileIds.append(",").append(it.id)
                }
                studentConsumerPersonalListData.forEach {
                    writeStudentMobileIds.append(",").append(it.id)
                }
                parentConsumerPersonalListData.forEach {
                    writeParentMobileIds.append(",").append(it.id)
                }
                gradeResultPersonalListData.forEach {
                    countGraderMobileIds.append(",").append(it.id)
                }
                mainTeacherResultPersonalListData.forEach {
                    countHeadteacherMobileIds.append(",").append(it.id)
                }
                teacherResultPersonalListData.forEach {
                    countTeacherMobileIds.append(",").append(it.id)
                }

                // Class-range lists are flattened the same way into the ...ClassIds strings. For
                // these lists, it.id holds whatever id findQuestionnaireSuccess or the chooser
                // stored in the YiQingContactVo.
                gradeHostRangeListData.forEach {
                    zeroGraderClassIds.append(",").append(it.id)
                }
                gradeConsumerRangeListData.forEach {
                    writeGraderClassIds.append(",").append(it.id)
                }
                mainTeacherConsumerRangeListData.forEach {
                    writeHeadteacherClassIds.append(",").append(it.id)
                }
                teacherHostRangeListData.forEach {
                    zeroTeacherClassIds.append(",").append(it.id)
                }
                teacherConsumerRangeListData.forEach {
                    writeTeacherClassIds.append(",").append(it.id)
                }
                studentConsumerRangeListData.forEach {
                    writeStudentClassIds.append(",").append(it.id)
                }
                parentConsumerRangeListData.forEach {
                    writeParentClassIds.append(",").append(it.id)
                }

                mainTeacherResultRangeListData.forEach {
                    countHeadteacherClassIds.append(",").append(it.id)
                }
                teacherResultRangeListData.forEach {
                    countTeacherClassIds.append(",").append(it.id)
                }
                mainTeacherHostRangeListData.forEach {
                    zeroHeadteacherClassIds.append(",").append(it.id)
                }
                // The update lists follow the same pattern and fill the update...Value strings.
                // Each update string is placed in its own position among postData's arguments.
                updateMasterMobileIdss.forEach {
                    updateMasterMobileIdValue.append(",").append(it.id)
                }
            updateGradeMobileIdss.forEach {
                updateGradeMobileIdValue.append(",").append(it.id)
            }
            updateGradeClassIdss.forEach {
                updateGradeClassIdValue.append(",").append(it.id)
            }

            updateHeadteacherMobileIdss.forEach {
                updateHeadteacherMobileIdValue.append(",").append(it.id)
            }
            updateHeadteacherClassIdss.forEach {
                updateHeadteacherClassIdValue.append(",").append(it.id)
            }
            updateTeacherMobileIdss.forEach {
                updateTeacherMobileIdValue.append(",").append(it.id)
            }
            updateTeacherClassIdss.forEach {
                updateTeacherClassIdValue.append(",").append(it.id)
            }

                // The question ids follow the current order of mListData, so a drag reorder
                // changes the submitted order.
                mListData.forEach {
                    questionIds.append(",").append(it.questionId)
                }

                // The security strings are built like the others, but they are trimmed later with
                // cutFirstComma instead of replaceFirst.
                securityList1.forEach {
                    securityIds1.append(",").append(it.id)
                }

                securityList2.forEach {
                    securityIds2.append(",").append(it.id)
                }

                securityList3.forEach {
                    securityIds3.append(",").append(it.id)
                }

                securityList4.forEach {
                    securityIds4.append(",").append(it.id)
                }

                // Submission goes ahead only when the title has text and questionIds is non-empty,
                // which requires at least one item in mListData. The dates, description and
                // recipient lists are not checked here.
                if (!TextUtils.isEmpty(questionnaireTitle) && !questionnaireTitle.isNullOrEmpty() && !questionIds.isNullOrEmpty()) {
                    val securityIds1Str = securityIds1.cutFirstComma()
                    val securityIds2Str = securityIds2.cutFirstComma()
                    val securityIds3Str = securityIds3.cutFirstComma()
                    val securityIds4Str = securityIds4.cutFirstComma()


                    // The argument order must match the presenter's parameter list exactly,
                    // because every id field is a plain String and a swap would still compile. The
                    // argument after questionIds sends "0" for a single report and "1" for daily,
                    // matching dayType.
                    mPresenter.postData(reportType,questionnaireTitle,beginTimeStr,endTimeStr,questionnaireDescription,updateMobileId,createMobileId,
                        zeroMasterMobileIds.toString().replaceFirst(",",""),zeroGraderMobileIds.toString().replaceFirst(",",""),
                        zeroHeadteacherMobileIds.toString().replaceFirst(",",""),zeroTeacherMobileIds.toString().replaceFirst(",",""),
                        writeMasterMobileIds.toString().replaceFirst(",",""),writeGraderMobileIds.toString().replaceFirst(",",""),
                        writeHeadteacherMobileIds.toString().replaceFirst(",",""),writeParentMobileIds.toString().replaceFirst(",",""),
                        writeTeacherMobileIds.toString().replaceFirst(",",""),writeStudentMobileIds.toString().replaceFirst(",",""),
                        countMasterMobileIds.toString().replaceFirst(",",""),countGraderMobileIds.toString().replaceFirst(",",""),
                        countHeadteacherMobileIds.toString().replaceFirst(",",""),countTeacherMobileIds.toString().replaceFirst(",",""),
                        zeroHeadteacherClassIds.toString().replaceFirst(",",""),zeroTeacherClassIds.toString().replaceFirst(",",""),
                        writeHeadteacherClassIds.toString().replaceFirst(",",""),writeTeacherClassIds.toString().replaceFirst(",",""),
                        writeParentClassIds.toString().replaceFirst(",",""),writeStudentClassIds.toString().replaceFirst(",",""),
                        countHeadteacherClassIds.toString().replaceFirst(",",""),countTeacherClassIds.toString().replaceFirst(",",""),
                        updateMasterMobileIdValue.toString().replaceFirst(",",""),updateGradeMobileIdValue.toString().replaceFirst(",",""),
                        updateGradeClassIdValue.toString().replaceFirst(",",""),updateHeadteacherMobileIdValue.toString().replaceFirst(",",""),
                        updateHeadteacherClassIdValue.toString().replaceFirst(",",""),updateTeacherMobileIdValue.toString().replaceFirst(",",""),
                        updateTeacherClassIdValue.toString().replaceFirst(",",""),securityIds1Str,securityIds2Str,securityIds3Str,securityIds4Str,
                        questionIds.toString().replaceFirst(",",""),
                        if (report_once.isChecked)"0" else "1",questionnaireId,dayType,if (isSyncResult.isChecked) "1" else "0",
                        zeroGraderClassIds.toString().replaceFirst(",",""),writeGraderClassIds.toString().replaceFirst(",",""))

                }else{
                    // The check failed, so a message is shown and the loading dialog opened at the
                    // start of the handler is hidden again.
                    showMessage("请先完善文件信息")
                    hideDiaLogView()
                }

        }

        // Each personal picker passes the current list as "oldDataList", together with
        // PERSONAL_DATA_TYPE and the role that matches its row. The returned list replaces the old
        // one in onActivityResult.
        report_master_host_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(MASTER_HOST_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",masterHostPersonalListData)
                .putInt("roleType", SCHOOL_ROLE_TYPE).launch()
        }
        // The master consumer button uses SCHOOL_ROLE_TYPE, like the other master buttons, and its
        // list is sent as writeMasterMobileIds.
        report_master_consumer_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(MASTER_CONSUMER_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",masterConsumerPersonalListData)
                .putInt("roleType", SCHOOL_ROLE_TYPE).launch()
        }
        // This button pairs MASTER_CONSUMER_RESULT_PERSONAL_REQUESTCODE with
        // masterResultPersonalListData, which is why that code's branch in onActivityResult fills
        // the result list.
        report_master_result_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(MASTER_CONSUMER_RESULT_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",masterResultPersonalListData)
                .putInt("roleType", SCHOOL_ROLE_TYPE).launch()
        }

        // Grade buttons pass GRADE_ROLE_TYPE. Head-teacher buttons pass CLASS_ROLE_TYPE, and
        // ordinary teacher buttons pass COMMON_ROLE_TYPE.
        report_grade_host_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(GRADE_HOST_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",gradeHostPersonalListData)
                .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }
        report_grade_consumer_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(GRADE_CONSUMER_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",gradeConsumerPersonalListData)
                .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        report_main_teacher_host_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(MAIN_TEACHER_HOST_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",mainTeacherHostPersonalListData)
                .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }
        report_main_teacher_consumer_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(MAIN_TEACHER_CONSUMER_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",mainTeacherConsumerPersonalListData)
                .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        report_teacher_host_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(TEACHER_HOST_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",teacherHostPersonalListData)
                .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }
        report_teacher_consumer_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(TEACHER_CONSUMER_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",teacherConsumerPersonalListData)
                .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }
        // Student and parent buttons pass STUDENT_ROLE_TYPE and PARENT_ROLE_TYPE. They exist only
        // as consumer rows, so they feed only the write strings.
        report_student_consumer_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(STUDENT_CONSUMER_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",studentConsumerPersonalListData)
                .putInt("roleType", STUDENT_ROLE_TYPE).launch()
        }
        report_parent_consumer_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(PARENT_CONSUMER_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",parentConsumerPersonalListData)
                .putInt("roleType", PARENT_ROLE_TYPE).launch()
        }

        report_grade_result_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(GRADE_RESULT_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",gradeResultPersonalListData)
                .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }
        report_main_teacher_result_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(MAIN_TEACHER_RESULT_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",mainTeacherResultPersonalListData)
                .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }
        report_teacher_result_personal.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(TEACHER_RESULT_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",teacherResultPersonalListData)
                .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        // Range pickers pass RANGE_DATA_TYPE and keep the same role pairing as the personal
        // pickers of the same row.
        report_grade_host_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(GRADE_HOST_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",gradeHostRangeListData)
                .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }
        report_grade_consumer_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(GRADE_CONSUMER_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",gradeConsumerRangeListData)
                .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        report_main_teacher_host_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(MAIN_TEACHER_HOST_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",mainTeacherHostRangeListData)
                .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }
        report_main_teacher_consumer_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(MAIN_TEACHER_CONSUMER_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",mainTeacherConsumerRangeListData)
                .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        report_teacher_host_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(TEACHER_HOST_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",teacherHostRangeListData)
                .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }
        report_teacher_consumer_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(TEACHER_CONSUMER_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",teacherConsumerRangeListData)
                .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        report_student_consumer_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(STUDENT_CONSUMER_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",studentConsumerRangeListData)
                .putInt("roleType", STUDENT_ROLE_TYPE).launch()
        }
        report_parent_consumer_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(PARENT_CONSUMER_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",parentConsumerRangeListData)
                .putInt("roleType", PARENT_ROLE_TYPE).launch()
        }

        // gradeResultRangeListData is edited through this button and restored in onActivityResult,
        // but publish builds no string from it.
        report_grade_result_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(GRADE_RESULT_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",gradeResultRangeListData)
                .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }
        report_main_teacher_result_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(MAIN_TEACHER_RESULT_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",mainTeacherResultRangeListData)
                .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }
        report_teacher_result_range.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(TEACHER_RESULT_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",teacherResultRangeListData)
                .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        // The update pickers use the UPDATE_ codes. Their lists are also filled from the
        // update...Idss fields of the loaded detail.
        report_update_master_mobileid_tv.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(UPDATE_MASTER_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",updateMasterMobileIdss)
                .putInt("roleType", SCHOOL_ROLE_TYPE).launch()
        }

        report_update_grade_mobileid_tv.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(UPDATE_GRADE_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",updateGradeMobileIdss)
                .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }
        report_update_headteacher_mobileid_tv.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(UPDATE_HEAD_TEACHER_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",updateHeadteacherMobileIdss)
                .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        report_update_teacher_mobileid_tv.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(UPDATE_TEACHER_PERSONAL_REQUESTCODE)
                .putInt("dataType", PERSONAL_DATA_TYPE)
                .putParcelableArrayList("oldDataList",updateTeacherMobileIdss)
                .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        report_update_grade_classid_tv.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(UPDATE_GRADE_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",updateGradeClassIdss)
                .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }
        report_update_headteacher_classid_tv.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(UPDATE_HEAD_TEACHER_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",updateHeadteacherClassIdss)
                .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }
        report_update_teacher_classid_tv.setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
                .requestCode(UPDATE_TEACHER_RANGE_REQUESTCODE)
                .putInt("dataType", RANGE_DATA_TYPE)
                .putParcelableArrayList("oldDataList",updateTeacherClassIdss)
                .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }
    }

    /**
     * Generic form of the chooser launch, used only by the security buttons. The other buttons
     * build the same Intent inline, with the same four settings.
     */
    private fun toChooseReport(requestCode: Int,dataType: Int ,oldDataList : ArrayList<YiQingContactVo> , roleType : Int) {
        Router.newIntent(context).to(ChooseReportPersonalActivity::class.java)
            .requestCode(requestCode)
            .putInt("dataType",dataType)
            .putParcelableArrayList("oldDataList",oldDataList)
            .putInt("roleType", roleType).launch()
    }

    /**
     * Shows the presenter's error text. The screen stays open with all of its state unchanged.
     */
    override fun loadError(errMsg: String) {
        showMessage(errMsg)
    }

    /**
     * Handles only results that are RESULT_OK and carry data. A cancelled chooser therefore leaves
     * every list unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && null != data) {
            // This local named intent holds the returned list and shadows the activity's intent
            // property inside this method.
            var intent : ArrayList<YiQingContactVo>? = null
            when(requestCode) {
                // Both the add-item screen and the item click (which opens
                // UpdateReportItemActivity) use addItemCode. A returned
                // QuestionnaireDetailReturnValue replaces the tapped item, or is appended to the
                // end for a new item; any other type is ignored. The early return skips the list
                // handling below.
                addItemCode -> {
                   val itemData = data.getSerializableExtra("resultBean")
                    if (itemData is QuestionnaireDetailReturnValue){
                        if (editItemPosition in mListData.indices) mListData[editItemPosition] = itemData else mListData.add(itemData)
                        editItemPosition = -1
                        mRecyclerViewRightAdapter?.notifyDataSetChanged()
                    }
                    return
                }
                // Each list branch clears its target first and then adds the returned
                // "resultList". A result without that extra therefore empties the list instead of
                // keeping the old selection.
                REQUEST_SECURITY_1 ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.securityList1.clear()
                    if (intent != null) {
                        this.securityList1.addAll(intent)
                    }
                }
                REQUEST_SECURITY_2 ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.securityList2.clear()
                    if (intent != null) {
                        this.securityList2.addAll(intent)
                    }
                }
                REQUEST_SECURITY_3 ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.securityList3.clear()
                    if (intent != null) {
                        this.securityList3.addAll(intent)
                    }
                }
                REQUEST_SECURITY_4 ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.securityList4.clear()
                    if (intent != null) {
                        this.securityList4.addAll(intent)
                    }
                }

                // The master and host branches map each code to its list exactly as the click
                // listeners pair them, so every chooser's result returns to the list it was opened
                // with.
                MASTER_HOST_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.masterHostPersonalListData.clear()
                    if (intent != null) {
                        this.masterHostPersonalListData.addAll(intent)
                    }
                }
                MASTER_CONSUMER_RESULT_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.masterResultPersonalListData.clear()
                    if (intent != null) {
                        this.masterResultPersonalListData.addAll(intent)
                    }
                }
                GRADE_HOST_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.gradeHostPersonalListData.clear()
                    if (intent != null) {
                        this.gradeHostPersonalListData.addAll(intent)
                    }
                }
                MAIN_TEACHER_HOST_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.mainTeacherHostPersonalListData.clear()
                    if (intent != null) {
                        this.mainTeacherHostPersonalListData.addAll(intent)
                    }
                }
                TEACHER_HOST_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.teacherHostPersonalListData.clear()
                    if (intent != null) {
                        this.teacherHostPersonalListData.addAll(intent)
                    }
                }

                // The consumer branches fill the lists that publish sends as the write...MobileIds
                // strings.
                MASTER_CONSUMER_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.masterConsumerPersonalListData.clear()
                    if (intent != null) {
                        this.masterConsumerPersonalListData.addAll(intent)
                    }
                }
                GRADE_CONSUMER_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.gradeConsumerPersonalListData.clear()
                    if (intent != null) {
                        this.gradeConsumerPersonalListData.addAll(intent)
                    }
                }
                MAIN_TEACHER_CONSUMER_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.mainTeacherConsumerPersonalListData.clear()
                    if (intent != null) {
                        this.mainTeacherConsumerPersonalListData.addAll(intent)
                    }
                }
                TEACHER_CONSUMER_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.teacherConsumerPersonalListData.clear()
                    if (intent != null) {
                        this.teacherConsumerPersonalListData.addAll(intent)
                    }
                }
                STUDENT_CONSUMER_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.studentConsumerPersonalListData.clear()
                    if (intent != null) {
                        this.studentConsumerPersonalListData.addAll(intent)
                    }
                }

                PARENT_CONSUMER_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.parentConsumerPersonalListData.clear()
                    if (intent != null) {
                        this.parentConsumerPersonalListData.addAll(intent)
                    }
                }

                GRADE_RESULT_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.gradeResultPersonalListData.clear()
                    if (intent != null) {
                        this.gradeResultPersonalListData.addAll(intent)
                    }
                }

                MAIN_TEACHER_RESULT_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.mainTeacherResultPersonalListData.clear()
                    if (intent != null) {
                        this.mainTeacherResultPersonalListData.addAll(intent)
                    }
                }

                TEACHER_RESULT_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.teacherResultPersonalListData.clear()
                    if (intent != null) {
                        this.teacherResultPersonalListData.addAll(intent)
                    }
                }

                // The range branches hold class entries as the chooser returned them. These can
                // differ in form from entries that findQuestionnaireSuccess built from class ids.
                GRADE_HOST_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.gradeHostRangeListData.clear()
                    if (intent != null) {
                        this.gradeHostRangeListData.addAll(intent)
                    }
                }
                MAIN_TEACHER_HOST_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.mainTeacherHostRangeListData.clear()
                    if (intent != null) {
                        this.mainTeacherHostRangeListData.addAll(intent)
                    }
                }
                TEACHER_HOST_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.teacherHostRangeListData.clear()
                    if (intent != null) {
                        this.teacherHostRangeListData.addAll(intent)
                    }
                }

                GRADE_CONSUMER_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.gradeConsumerRangeListData.clear()
                    if (intent != null) {
                        this.gradeConsumerRangeListData.addAll(intent)
                    }
                }
                MAIN_TEACHER_CONSUMER_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.mainTeacherConsumerRangeListData.clear()
                    if (intent != null) {
                        this.mainTeacherConsumerRangeListData.addAll(intent)
                    }
                }
                TEACHER_CONSUMER_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.teacherConsumerRangeListData.clear()
                    if (intent != null) {
                        this.teacherConsumerRangeListData.addAll(intent)
                    }
                }

                STUDENT_CONSUMER_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.studentConsumerRangeListData.clear()
                    if (intent != null) {
                        this.studentConsumerRangeListData.addAll(intent)
                    }
                }
                PARENT_CONSUMER_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.parentConsumerRangeListData.clear()
                    if (intent != null) {
                        this.parentConsumerRangeListData.addAll(intent)
                    }
                }
                // This branch restores gradeResultRangeListData, but no string built at publish
                // time reads that list.
                GRADE_RESULT_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.gradeResultRangeListData.clear()
                    if (intent != null) {
                        this.gradeResultRangeListData.addAll(intent)
                    }
                }
                MAIN_TEACHER_RESULT_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.mainTeacherResultRangeListData.clear()
                    if (intent != null) {
                        this.mainTeacherResultRangeListData.addAll(intent)
                    }
                }
                TEACHER_RESULT_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.teacherResultRangeListData.clear()
                    if (intent != null) {
                        this.teacherResultRangeListData.addAll(intent)
                    }
                }

                // The update branches replace the update lists, and publish sends those lists as
                // the update...Value strings.
                UPDATE_MASTER_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.updateMasterMobileIdss.clear()
                    if (intent != null) {
                        this.updateMasterMobileIdss.addAll(intent)
                    }
                }
                UPDATE_GRADE_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.updateGradeMobileIdss.clear()
                    if (intent != null) {
                        this.updateGradeMobileIdss.addAll(intent)
                    }
                }
                UPDATE_HEAD_TEACHER_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.updateHeadteacherMobileIdss.clear()
                    if (intent != null) {
                        this.updateHeadteacherMobileIdss.addAll(intent)
                    }
                }
                UPDATE_TEACHER_PERSONAL_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.updateTeacherMobileIdss.clear()
                    if (intent != null) {
                        this.updateTeacherMobileIdss.addAll(intent)
                    }
                }

                UPDATE_GRADE_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.updateGradeClassIdss.clear()
                    if (intent != null) {
                        this.updateGradeClassIdss.addAll(intent)
                    }
                }

                UPDATE_HEAD_TEACHER_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.updateHeadteacherClassIdss.clear()
                    if (intent != null) {
                        this.updateHeadteacherClassIdss.addAll(intent)
                    }
                }

                UPDATE_TEACHER_RANGE_REQUESTCODE ->{
                    intent = data.getParcelableArrayListExtra("resultList")
                    this.updateTeacherClassIdss.clear()
                    if (intent != null) {
                        this.updateTeacherClassIdss.addAll(intent)
                    }
                }
            }

        }
    }

    /**
     * Fills the form from the loaded detail. It sets the frequency controls, appends the question
     * items and creator id, and appends the stored recipients to every matching list. Every list
     * uses addAll and none is cleared first, so a second call would duplicate the entries.
     */
    override fun findQuestionnaireSuccess(fromJson: UpdateQuestionJson?) {
        // A flag from the Intent wins unless it is "0" or null. For example, an Intent dayType of
        // "1" stays "1", while "0" is replaced by the server's value. If the server's value is
        // null as well, the flag stays "0".
        if (isSynchro == "0" || isSynchro == null) {
            isSynchro = fromJson?.returnValue?.isSynchro ?: "0"
        }
        if (dayType == "0" || dayType == null) {
            dayType = fromJson?.returnValue?.dayType ?: "0"
        }
        // "0" selects the single-report option and hides the sync checkbox. Any other value
        // selects the daily option, shows the checkbox and checks it only when isSynchro is "1".
        if (dayType == "0") {
            report_once.isChecked = true
            report_every_day.isChecked = false
            isSyncResult.visibility = View.GONE
        } else {
            report_once.isChecked = false
            report_every_day.isChecked = true
            isSyncResult.visibility = View.VISIBLE
            isSyncResult.isChecked = isSynchro == "1"
        }
            // The server's question items are added after anything already in mListData, and the
            // adapter is refreshed so they appear.
            mListData.addAll(fromJson?.returnValue?.valueList ?: arrayListOf())
            mRecyclerViewRightAdapter?.notifyDataSetChanged()
        // Stores the creator id from the server as a string. Publish sends it as createMobileId.
        // The lock-down check in initOldData uses the id from the Intent summary instead.
        createMobileId = fromJson?.returnValue?.createMobileId?.toString()

            // The zero people fields go into the host lists, which publish sends back under the
            // same zero names.
            fromJson?.returnValue?.zeroMasterMobileIdss?.let { this.masterHostPersonalListData.addAll(it) }
            fromJson?.returnValue?.zeroGraderMobileIdss?.let { this.gradeHostPersonalListData.addAll(it) }
            fromJson?.returnValue?.zeroHeadteacherMobileIdss?.let { this.mainTeacherHostPersonalListData.addAll(it) }
            fromJson?.returnValue?.zeroTeacherMobileIdss?.let { this.teacherHostPersonalListData.addAll(it) }

            // The security-guard fields map by position. Zero goes to list 1, write to list 2,
            // count to list 3 and update to list 4, and publish sends them in the same order as
            // securityIds1 to securityIds4.
            fromJson?.returnValue?.zeroSecurityGuardMobileIdss?.let { this.securityList1.addAll(it) }
            fromJson?.returnValue?.writeSecurityGuardMobileIdss?.let { this.securityList2.addAll(it) }
            fromJson?.returnValue?.countSecurityGuardMobileIdss?.let { this.securityList3.addAll(it) }
            fromJson?.returnValue?.updateSecurityGuardMobileIdss?.let { this.securityList4.addAll(it) }


            // Class entries are turned into YiQingContactVo objects from className, classId and
            // className, in that order, so that they can share the lists and the chooser with
            // entries picked by hand.
            val zeroGraderClassIds = fromJson?.returnValue?.zeroGraderClassIdss
            zeroGraderClassIds?.let { list -> this.gradeHostRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }

            val zeroHeadteacherClassIds = fromJson?.returnValue?.zeroHeadteacherClassIdss
            zeroHeadteacherClassIds?.let { list -> this.mainTeacherHostRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }

            val zeroTeacherClassIds = fromJson?.returnValue?.zeroTeacherClassIdss
            zeroTeacherClassIds?.let { list -> this.teacherHostRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }




            // The write people fields go into the consumer lists, including the student and parent
            // lists.
            fromJson?.returnValue?.writeMasterMobileIdss?.let { this.masterConsumerPersonalListData.addAll(it) }
            fromJson?.returnValue?.writeGraderMobileIdss?.let { this.gradeConsumerPersonalListData.addAll(it) }
            fromJson?.returnValue?.writeHeadteacherMobileIdss?.let { this.mainTeacherConsumerPersonalListData.addAll(it) }
            fromJson?.returnValue?.writeTeacherMobileIdss?.let { this.teacherConsumerPersonalListData.addAll(it) }

            fromJson?.returnValue?.writeParentMobileIdss?.let { this.parentConsumerPersonalListData.addAll(it) }
            fromJson?.returnValue?.writeStudentMobileIdss?.let { this.studentConsumerPersonalListData.addAll(it) }

            val writeGraderClassIds = fromJson?.returnValue?.writeGraderClassIdss
            writeGraderClassIds?.let { list -> this.gradeConsumerRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }

            val writeHeadteacherClassIds = fromJson?.returnValue?.writeHeadteacherClassIdss
            writeHeadteacherClassIds?.let { list -> this.mainTeacherConsumerRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }

            val writeTeacherClassIds = fromJson?.returnValue?.writeTeacherClassIdss
            writeTeacherClassIds?.let { list -> this.teacherConsumerRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }


            val writeParentClassIds = fromJson?.returnValue?.writeParentClassIdss
            writeParentClassIds?.let { list -> this.parentConsumerRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }

            val writeStudentClassIds = fromJson?.returnValue?.writeStudentClassIdss
            writeStudentClassIds?.let { list -> this.studentConsumerRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }




            // The count fields go into the result lists. No gradeResultRangeListData field is read
            // here, so that list starts empty.
            fromJson?.returnValue?.countMasterMobileIdss?.let { this.masterResultPersonalListData.addAll(it) }
            fromJson?.returnValue?.countGraderMobileIdss?.let { this.gradeResultPersonalListData.addAll(it) }
            fromJson?.returnValue?.countHeadteacherMobileIdss?.let { this.mainTeacherResultPersonalListData.addAll(it) }
            fromJson?.returnValue?.countTeacherMobileIdss?.let { this.teacherResultPersonalListData.addAll(it) }


            val countHeadteacherClassIds = fromJson?.returnValue?.countHeadteacherClassIdss
            countHeadteacherClassIds?.let { list -> this.mainTeacherResultRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }

            val countTeacherClassIds = fromJson?.returnValue?.countTeacherClassIdss
            countTeacherClassIds?.let { list -> this.teacherResultRangeListData.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }

            // The update people fields are added as they are, while the update class fields are
            // converted with the same className, classId, className mapping as above.
            fromJson?.returnValue?.updateMasterMobileIdss?.let { this.updateMasterMobileIdss.addAll( it)}
            fromJson?.returnValue?.updateGradeMobileIdss?.let { this.updateGradeMobileIdss.addAll( it)}
            fromJson?.returnValue?.updateHeadteacherMobileIdss?.let { this.updateHeadteacherMobileIdss.addAll( it)}
            fromJson?.returnValue?.updateTeacherMobileIdss?.let { this.updateTeacherMobileIdss.addAll( it)}
            val updateHeadteacherClassIds = fromJson?.returnValue?.updateHeadteacherClassIdss
            updateHeadteacherClassIds?.let { list -> this.updateHeadteacherClassIdss.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }
            val updateGradeClassIds = fromJson?.returnValue?.updateGradeClassIdss
            updateGradeClassIds?.let { list -> this.updateGradeClassIdss.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }
            val updateTeacherClassIds = fromJson?.returnValue?.updateTeacherClassIdss
            updateTeacherClassIds?.let { list -> this.updateTeacherClassIdss.addAll(list.map{YiQingContactVo(it.className, it.classId, it.className)}) }
    }

    /**
     * The single layout id this screen inflates. Every synthetic view reference used in this class
     * resolves against it.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_surver_report
    }

    /**
     * Ignores isShowLoadingView and always asks the presenter for the questionnaire by the id read
     * from the Intent, which can be null if the extra was absent.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.findQuestionnaireList(questionnaireId)
    }

    /**
     * Set in initData from the "questionnaireId" extra. It is used both to load the detail and as
     * an argument to postData.
     */
    private var questionnaireId :String?= null
    /**
     * These lists hold the update recipients. The mobile-id lists hold people, and the class-id
     * lists below hold class entries.
     */
    private val updateMasterMobileIdss = ArrayList<YiQingContactVo>()
    private val updateHeadteacherMobileIdss = ArrayList<YiQingContactVo>()
    private val updateTeacherMobileIdss = ArrayList<YiQingContactVo>()
    private val updateGradeMobileIdss = ArrayList<YiQingContactVo>()

    private val updateHeadteacherClassIdss = ArrayList<YiQingContactVo>()
    private val updateTeacherClassIdss = ArrayList<YiQingContactVo>()
    private val updateGradeClassIdss = ArrayList<YiQingContactVo>()

    /**
     * Filled only in findQuestionnaireSuccess. It stays null if publish is pressed before the
     * detail has loaded.
     */
    private var createMobileId :String?= null

    /**
     * People lists grouped by role. Host lists feed the zero strings, consumer lists feed the
     * write strings, and result lists feed the count strings. Each list is replaced by
     * onActivityResult and appended to by findQuestionnaireSuccess.
     */
    private val masterHostPersonalListData = ArrayList<YiQingContactVo>()
    private val masterConsumerPersonalListData = ArrayList<YiQingContactVo>()
    private val masterResultPersonalListData = ArrayList<YiQingContactVo>()

    private val gradeHostPersonalListData = ArrayList<YiQingContactVo>()
    private val gradeConsumerPersonalListData = ArrayList<YiQingContactVo>()

    private val mainTeacherHostPersonalListData = ArrayList<YiQingContactVo>()
    private val mainTeacherConsumerPersonalListData = ArrayList<YiQingContactVo>()

    private val teacherHostPersonalListData = ArrayList<YiQingContactVo>()
    private val teacherConsumerPersonalListData = ArrayList<YiQingContactVo>()

    private val studentConsumerPersonalListData = ArrayList<YiQingContactVo>()
    private val parentConsumerPersonalListData = ArrayList<YiQingContactVo>()

    private val gradeResultPersonalListData = ArrayList<YiQingContactVo>()
    private val mainTeacherResultPersonalListData = ArrayList<YiQingContactVo>()
    private val teacherResultPersonalListData = ArrayList<YiQingContactVo>()

    /**
     * Class-range lists, grouped by role in the same way. Publish flattens each of them into a
     * ...ClassIds string, except gradeResultRangeListData.
     */
    private val gradeHostRangeListData = ArrayList<YiQingContactVo>()
    private val mainTeacherConsumerRangeListData = ArrayList<YiQingContactVo>()
    private val teacherHostRangeListData = ArrayList<YiQingContactVo>()
    private val teacherConsumerRangeListData = ArrayList<YiQingContactVo>()
    private val studentConsumerRangeListData = ArrayList<YiQingContactVo>()
    private val parentConsumerRangeListData = ArrayList<YiQingContactVo>()
    private val gradeResultRangeListData = ArrayList<YiQingContactVo>()
    private val mainTeacherResultRangeListData = ArrayList<YiQingContactVo>()
    private val teacherResultRangeListData = ArrayList<YiQingContactVo>()

    private val gradeConsumerRangeListData = ArrayList<YiQingContactVo>()
    private val mainTeacherHostRangeListData = ArrayList<YiQingContactVo>()

    /**
     * The presenter's success callback after a save. It shows the message and closes the screen
     * without hiding the loading dialog first.
     */
    override fun loadSuccess(msg: String) {
        showMessage(msg)
        finish()
    }
}
