/*
 * Builds and publishes a questionnaire. The user enters a title and description, picks a start and
 * end date, assembles an ordered list of question items, and picks people or classes for many role
 * slots. Each slot button starts ChooseReportPersonalActivity with its own request code and that
 * slot's current list. onActivityResult matches the code and replaces that list's contents with
 * the returned selection. Question items come back from AddReportItemActivity or
 * UpdateReportItemActivity under one shared code and land in mListData, which the adapter shares
 * and drag-and-drop reorders in place. On publish, every list is flattened into a comma-joined id
 * string and sent with the dates, two flags and the user's ids to the presenter's postData.
 * loadSuccess then closes the screen.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.activity.CreateActivity
import com.selvono.rxb.home.yiQingFenXi.activity.UpdateReportItemActivity
import com.selvono.rxb.home.yiQingFenXi.activity.YiQingContactVo
import com.selvono.rxb.presidenthome.view.DatePopWindow
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import java.util.Calendar
import java.util.Collections
import java.util.Date
import javax.inject.Inject

/**
 * Acts as both the MVP activity and its own view interface, so the presenter reports back through
 * loadSuccess and loadError on this same instance.
 */
class SurverReportActivity : BaseMVPActivity<IViewInterface.SurverReportActivityIView, SurverReportPresenter>(), IViewInterface.SurverReportActivityIView {

    /**
     * Filled by the Dagger component inside mPresenterCreate. Because it is lateinit, any read
     * before that inject call throws instead of returning null.
     */
    @Inject
    lateinit var mPresenter: SurverReportPresenter
    /**
     * One request code serves both adding and editing a question item. onActivityResult tells the
     * two apart only through editItemPosition, never through the code.
     */
    private val addItemCode = 1
    /**
     * Ordered question items. The adapter is built on this same list object, so every add,
     * replace, remove or swap here must be followed by a notify call. The order here is the order
     * of question ids sent on publish.
     */
    private val mListData = mutableListOf<QuestionnaireDetailReturnValue>()
    /**
     * Index of the item being edited, or -1 when adding. A row click sets it, and the add button
     * and each accepted item result reset it. A cancelled edit returns early in onActivityResult
     * and leaves the index set, so the add button's reset is what stops the next new item from
     * overwriting that row.
     */
    private var editItemPosition = -1
    /**
     * Holds a ReportItemAdapter over mListData. It is null until intRecycler runs, so earlier
     * calls through ?. do nothing.
     */
    private var mRecyclerViewRightAdapter: MyBaseRecyclerAdapter<QuestionnaireDetailReturnValue?>? = null

    /**
     * One picker serves both date labels. It is created in initDatePicker, and clickStartTime
     * decides which label its callback fills.
     */
    private var mcustomDatePicker: CustomDatePicker? = null
    /**
     * Created only by initDayPopWindow. Its callback writes the end date and may pull the start
     * back, but never sets the start directly.
     */
    private var datePopWindow: DatePopWindow? = null
    /**
     * Begin and end dates as shown in the labels. initData sets both to the current date, the
     * picker callbacks keep them in step with the labels, and postData receives them as they are.
     */
    private var beginTimeStr: String? = null
    private var endTimeStr: String? = null
    /**
     * True after a tap on the start label, false after a tap on the end label. It is read only
     * inside the picker callback, so it must be set before show is called.
     */
    private var clickStartTime: Boolean = true
    /**
     * Read from the saved user info in initData and passed unchanged to postData. It is null when
     * there is no user info or the field is missing.
     */
    private var schoolId: String? = null
    private var createMobileId: String? = null

    /**
     * Person-slot selections. Each list is a val whose contents onActivityResult clears and
     * refills, and the same object is passed as oldDataList whenever that slot's chooser is
     * reopened. Publish joins their ids into the mobile-id strings.
     */
    private val masterHostPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val masterConsumerPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val masterConsumerRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val gradeHostPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val gradeConsumerPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val mainTeacherHostPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val mainTeacherConsumerPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val teacherHostPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val teacherConsumerPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val studentConsumerPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val parentConsumerPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val gradeResultPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val mainTeacherResultPersonalListData: ArrayList<YiQingContactVo> = ArrayList()
    private val teacherResultPersonalListData: ArrayList<YiQingContactVo> = ArrayList()

    /**
     * Range-slot selections, opened with RANGE_DATA_TYPE. Publish joins their ids into the
     * class-id strings.
     */
    private val gradeHostRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val mainTeacherConsumerRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val teacherHostRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val teacherConsumerRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val studentConsumerRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val parentConsumerRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val gradeResultRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val mainTeacherResultRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val teacherResultRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val gradeConsumerRangeListData: ArrayList<YiQingContactVo> = ArrayList()
    private val mainTeacherHostRangeListData: ArrayList<YiQingContactVo> = ArrayList()

    /**
     * One list per security slot. The slot's scope button and person button both write into the
     * same list, so whichever kind was chosen last replaces the other.
     */
    private val securityList1: ArrayList<YiQingContactVo> = ArrayList()
    private val securityList2: ArrayList<YiQingContactVo> = ArrayList()
    private val securityList3: ArrayList<YiQingContactVo> = ArrayList()
    private val securityList4: ArrayList<YiQingContactVo> = ArrayList()

    /**
     * Update-slot selections. Publish joins them, in this declaration order, into param23 to
     * param29.
     */
    private val updateMasterMobileIdListData: ArrayList<YiQingContactVo> = ArrayList()
    private val updateGradeMobileIdListData: ArrayList<YiQingContactVo> = ArrayList()
    private val updateGradeClassIdListData: ArrayList<YiQingContactVo> = ArrayList()
    private val updateHeadteacherMobileIdListData: ArrayList<YiQingContactVo> = ArrayList()
    private val updateHeadteacherClassIdListData: ArrayList<YiQingContactVo> = ArrayList()
    private val updateTeacherMobileIdListData: ArrayList<YiQingContactVo> = ArrayList()
    private val updateTeacherClassIdListData: ArrayList<YiQingContactVo> = ArrayList()

    companion object {
        // Role types sent to the chooser as the roleType extra. Each slot button fixes one of
        // them, and SECURITY_ROLE_TYPE is used only by the four security slots.
        const val PARENT_ROLE_TYPE = 1
        const val STUDENT_ROLE_TYPE = 0
        const val SCHOOL_ROLE_TYPE = 2
        const val GRADE_ROLE_TYPE = 3
        const val CLASS_ROLE_TYPE = 4
        const val COMMON_ROLE_TYPE = 5
        const val SECURITY_ROLE_TYPE = 6

        // Sent as the dataType extra: RANGE_DATA_TYPE for class lists and PERSONAL_DATA_TYPE for
        // person lists.
        const val RANGE_DATA_TYPE = 0
        const val PERSONAL_DATA_TYPE = 1


        // Request codes, one per slot. onActivityResult dispatches on the code alone, so every
        // value must differ from the others and from addItemCode, which is 1. The codes run from 2
        // to 37, and 19 appears further down but is still unique.
        private const val MASTER_HOST_PERSONAL_REQUESTCODE = 2
        private const val GRADE_HOST_PERSONAL_REQUESTCODE = 3
        private const val MAIN_TEACHER_HOST_PERSONAL_REQUESTCODE = 4
        private const val TEACHER_HOST_PERSONAL_REQUESTCODE = 5
        private const val MASTER_CONSUMER_PERSONAL_REQUESTCODE = 6
        private const val GRADE_CONSUMER_PERSONAL_REQUESTCODE = 7
        private const val TEACHER_CONSUMER_PERSONAL_REQUESTCODE = 8
        private const val STUDENT_CONSUMER_PERSONAL_REQUESTCODE = 9
        private const val PARENT_CONSUMER_PERSONAL_REQUESTCODE = 10
        private const val GRADE_RESULT_PERSONAL_REQUESTCODE = 11
        private const val MAIN_TEACHER_RESULT_PERSONAL_REQUESTCODE = 12
        private const val TEACHER_RESULT_PERSONAL_REQUESTCODE = 13

        private const val GRADE_HOST_RANGE_REQUESTCODE = 14
        private const val MAIN_TEACHER_HOST_RANGE_REQUESTCODE = 15
        private const val TEACHER_HOST_RANGE_REQUESTCODE = 16
        private const val GRADE_CONSUMER_RANGE_REQUESTCODE = 17
        private const val MAIN_TEACHER_CONSUMER_RANGE_REQUESTCODE = 18
        private const val TEACHER_CONSUMER_RANGE_REQUESTCODE = 20
        private const val STUDENT_CONSUMER_RANGE_REQUESTCODE = 21
        private const val PARENT_CONSUMER_RANGE_REQUESTCODE = 22
        private const val GRADE_RESULT_RANGE_REQUESTCODE = 23
        private const val MAIN_TEACHER_RESULT_RANGE_REQUESTCODE = 24
        private const val TEACHER_RESULT_RANGE_REQUESTCODE = 25
        private const val MAIN_TEACHER_CONSUMER_PERSONAL_REQUESTCODE = 19

        // The master result button uses this code, and its result fills
        // masterConsumerRangeListData, which publish joins into countMasterMobileIds.
        private const val MASTER_CONSUMER_RESULT_PERSONAL_REQUESTCODE = 26

        private const val UPDATE_MASTER_MOBILEID_REQUESTCODE = 27
        private const val UPDATE_GRADE_MOBILEID_REQUESTCODE = 28
        private const val UPDATE_GRADE_CLASSID_REQUESTCODE = 29
        private const val UPDATE_HEADTEACHER_MOBILEID_REQUESTCODE = 30
        private const val UPDATE_HEADTEACHER_CLASSID_REQUESTCODE = 31
        private const val UPDATE_TEACHER_MOBILEID_REQUESTCODE = 32
        private const val UPDATE_TEACHER_CLASSID_REQUESTCODE = 33

        // Each security code is shared by the scope button and the person button of one slot, as
        // securityList1 to securityList4 describe.
        private const val REQUEST_SECURITY_1 = 34
        private const val REQUEST_SECURITY_2 = 35
        private const val REQUEST_SECURITY_3 = 36
        private const val REQUEST_SECURITY_4 = 37

        @JvmStatic
        fun intentInto(context: CreateActivity, reportType: Int) {
            Router.newIntent(context)
                    .to(SurverReportActivity::class.java)
                    .putInt("reportType", reportType)
                    .launch()
        }
    }

    /**
     * Builds the shared picker with the current moment and the same moment 30 years later, both
     * formatted by SIMPLE_DATE_FORMAT. It must run before the date labels are tapped, because
     * their handlers reach the picker through ?. and silently do nothing while it is null.
     */
    private fun initDatePicker() {
        var curDate = Date()
        var curDateStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(curDate)

        val calendar = Calendar.getInstance()
        calendar.time = curDate
        val year = calendar.get(Calendar.YEAR)
        // Only the year field changes, so the far bound keeps today's month, day and time. A start
        // in year Y gives a bound in year Y+30.
        calendar.set(Calendar.YEAR, year + 30)

        var futureDateStr = DateFormatUtil.SIMPLE_DATE_FORMAT.format(calendar.time)

        mcustomDatePicker = CustomDatePicker(context, CustomDatePicker.ResultHandler { time, position ->
            if (clickStartTime) {
                beginTimeStr = time
                findViewById<TextView>(R.id.report_time_start).text = beginTimeStr
                // A new start past the current end drags the end forward to the start.
                if (DateTimeUtil.compare_date(endTimeStr, beginTimeStr) < 0) {
                    endTimeStr = beginTimeStr
                    findViewById<TextView>(R.id.report_time_end).text = endTimeStr
                }
            } else {
                endTimeStr = time
                findViewById<TextView>(R.id.report_time_end).text = endTimeStr
                // A new end before the current start drags the start back to the end.
                if (DateTimeUtil.compare_date(endTimeStr, beginTimeStr) < 0) {
                    findViewById<TextView>(R.id.report_time_start).text = endTimeStr
                    beginTimeStr = endTimeStr
                }
            }
        }, curDateStr, futureDateStr, "")

        mcustomDatePicker?.showSpecificTime(false)
        mcustomDatePicker?.setIsLoop(false)
    }

    /**
     * Builds an end-date popup sized to the screen space below the end label. For example, with a
     * 1920-pixel display and a label whose visible bottom is at 600, the height is 1320. It needs
     * a laid-out view, since getGlobalVisibleRect fills rect from the current layout.
     */
    private fun initDayPopWindow() {
        var rect = Rect()
        findViewById<TextView>(R.id.report_time_end).getGlobalVisibleRect(rect)
        var height = findViewById<TextView>(R.id.report_time_end).resources.displayMetrics.heightPixels - rect.bottom
        var curDateStr = DateTimeUtil.getCurrentDate()

        datePopWindow = DatePopWindow(context, height, curDateStr, "2100-01-01 12:10:10") { time ->
            findViewById<TextView>(R.id.report_time_end).text = time
            // The chosen time is parsed with SIMPLE_DATE_FORMAT and reformatted with
            // SIMPLE_DAY_FORMAT. As a result, endTimeStr holds the reformatted text while the
            // label shows the raw time.
            endTimeStr = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DATE_FORMAT.parse(time))
            // Same rule as the picker's end branch: an end before the start pulls the start back
            // to it.
            if (DateTimeUtil.compare_date(endTimeStr, beginTimeStr) < 0) {
                findViewById<TextView>(R.id.report_time_start).text = endTimeStr
                beginTimeStr = endTimeStr
            }
        }
        datePopWindow?.showSpecificTime(false)
        datePopWindow?.setIsLoop(false)

    }

    /**
     * Injects this activity through a Dagger component built from the application's appCompcoent,
     * then returns the injected presenter. The inject call must come first because mPresenter is
     * lateinit. The cast fails with ClassCastException if the application object is not a
     * MyApplication.
     */
    override fun mPresenterCreate(): SurverReportPresenter {
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as MyApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_surver_report
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    /**
     * Wires every click on the screen. The time labels open the shared picker, each slot button
     * opens ChooseReportPersonalActivity for a result, and the add label opens
     * AddReportItemActivity. The publish label gathers all state into one postData call. Handlers
     * read fields only at click time, so they see whatever onActivityResult stored last.
     */
    override fun setListener() {
        var layoutParent = findViewById<TextView>(R.id.report_time_start)
        // Marks the start branch, then opens the picker at the label's current text. If the label
        // is empty, it opens at the current moment formatted by SIMPLE_DATE_FORMAT.
        layoutParent.setOnClickListener {
            clickStartTime = true
            var text = findViewById<TextView>(R.id.report_time_start).text?.toString() ?: ""
            if (TextUtils.isEmpty(text)) {
                text = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            }

            mcustomDatePicker?.show(text, 0)
        }

        var back = findViewById<ImageButton>(R.id.img_back)
        back.setOnClickListener { finish() }


        var endTime = findViewById<TextView>(R.id.report_time_end)
        // Marks the end branch, then opens the picker at the current moment rather than at the end
        // label's text.
        endTime.setOnClickListener {
            clickStartTime = false

            val str = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
            mcustomDatePicker?.show(str)
        }

        // Choosing report_once hides isSyncResult and unchecks it. Any other choice only shows it
        // again and leaves its checked state alone. Because publish reads isChecked, a once report
        // always sends "1" as the sync flag.
        findViewById<RadioGroup>(R.id.report_frc_group).setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.report_once) {
                findViewById<CheckBox>(R.id.isSyncResult).visibility = View.GONE
                findViewById<CheckBox>(R.id.isSyncResult).isChecked = false
            } else {
                findViewById<CheckBox>(R.id.isSyncResult).visibility = View.VISIBLE
            }
        })

        // Security slots: scope buttons send RANGE_DATA_TYPE and person buttons send
        // PERSONAL_DATA_TYPE. Both kinds use the slot's request code and list, so onActivityResult
        // stores the result the same way whichever kind was picked.
        findViewById<RadioButton>(R.id.btn_security_scope_1).setOnClickListener {
            toChooseReport(REQUEST_SECURITY_1, RANGE_DATA_TYPE, securityList1, SECURITY_ROLE_TYPE)
        }
        findViewById<RadioButton>(R.id.btn_security_person_1).setOnClickListener {
            toChooseReport(REQUEST_SECURITY_1, PERSONAL_DATA_TYPE, securityList1, SECURITY_ROLE_TYPE)
        }

        findViewById<RadioButton>(R.id.btn_security_scope_2).setOnClickListener {
            toChooseReport(REQUEST_SECURITY_2, RANGE_DATA_TYPE, securityList2, SECURITY_ROLE_TYPE)
        }
        findViewById<RadioButton>(R.id.btn_security_person_2).setOnClickListener {
            toChooseReport(REQUEST_SECURITY_2, PERSONAL_DATA_TYPE, securityList2, SECURITY_ROLE_TYPE)
        }

        findViewById<RadioButton>(R.id.btn_security_scope_3).setOnClickListener {
            toChooseReport(REQUEST_SECURITY_3, RANGE_DATA_TYPE, securityList3, SECURITY_ROLE_TYPE)
        }
        findViewById<RadioButton>(R.id.btn_security_person_3).setOnClickListener {
            toChooseReport(REQUEST_SECURITY_3, PERSONAL_DATA_TYPE, securityList3, SECURITY_ROLE_TYPE)
        }

        findViewById<RadioButton>(R.id.btn_security_scope_4).setOnClickListener {
            toChooseReport(REQUEST_SECURITY_4, RANGE_DATA_TYPE, securityList4, SECURITY_ROLE_TYPE)
        }
        findViewById<RadioButton>(R.id.btn_security_person_4).setOnClickListener {
            toChooseReport(REQUEST_SECURITY_4, PERSONAL_DATA_TYPE, securityList4, SECURITY_ROLE_TYPE)
        }

        // Resets editItemPosition before opening AddReportItemActivity, so the result is appended
        // rather than written over a row left over from a cancelled edit.
        findViewById<TextView>(R.id.add_report_item).setOnClickListener {
            editItemPosition = -1
            Router.newIntent(context).to(AddReportItemActivity::class.java).requestCode(addItemCode).launch()
        }

        // Publish handler. It shows a toast, joins every selection list into a comma string,
        // checks the form and makes one postData call. Nothing is cleared here, and the screen
        // closes only through loadSuccess, so after loadError the user can retry with the same
        // data.
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            ToastUtil.showShort(context, "保存中。。。")
            // Read as nullable text. TextUtils.isEmpty below treats null and "" alike.
            var questionnaireTitle = findViewById<EditText>(R.id.et_questionnaireTitle).text?.toString()
            var questionnaireDescription = findViewById<EditText>(R.id.et_questionnaireDescription).text?.toString()
            var questionnaireContent = StringBuilder()

            // The builders are created fresh on each click, so every publish starts from empty
            // strings and repeated taps never double the ids.
            var zeroHeadteacherClassIds = StringBuilder()
            var zeroTeacherClassIds = StringBuilder()
            var writeHeadteacherClassIds = StringBuilder()
            var writeTeacherClassIds = StringBuilder()
            var writeParentClassIds = StringBuilder()
            var writeStudentClassIds = StringBuilder()
            var countHeadteacherClassIds = StringBuilder()
            var countTeacherClassIds = StringBuilder()
            var zeroGraderClassIds = StringBuilder()
            var writeGraderClassIds = StringBuilder()

            var zeroMasterMobileIds = StringBuilder()
            var zeroGraderMobileIds = StringBuilder()
            var zeroHeadteacherMobileIds = StringBuilder()
            var zeroTeacherMobileIds = StringBuilder()

            var writeMasterMobileIds = StringBuilder()
            var writeGraderMobileIds = StringBuilder()
            var writeHeadteacherMobileIds = StringBuilder()
            var writeParentMobileIds = StringBuilder()
            var writeTeacherMobileIds = StringBuilder()
            var writeStudentMobileIds = StringBuilder()

            var countMasterMobileIds = StringBuilder()
            var countGraderMobileIds = StringBuilder()
            var countHeadteacherMobileIds = StringBuilder()
            var countTeacherMobileIds = StringBuilder()

            var updateMasterMobileIds = StringBuilder()
            var updateGradeMobileIds = StringBuilder()
            var updateGradeClassIds = StringBuilder()
            var updateHeadteacherMobileIds = StringBuilder()
            var updateHeadteacherClassIds = StringBuilder()
            var updateTeacherMobileIds = StringBuilder()
            var updateTeacherClassIds = StringBuilder()

            var securityIds1 = StringBuilder()
            var securityIds2 = StringBuilder()
            var securityIds3 = StringBuilder()
            var securityIds4 = StringBuilder()

            // Comes from the extra set by intentInto, or 0 when it is absent, and is sent as text
            // such as "0".
            var reportType = intent.getIntExtra("reportType", 0).toString()

            // Each loop appends "," and then the id, so every string starts with one extra comma.
            // For example, ids 7 and 9 give ",7,9", and an empty list gives "".
            // StringBuilder.append writes a null id as the text "null".
            for (yiQingContactVo in masterHostPersonalListData) {
                zeroMasterMobileIds.append(",").append(yiQingContactVo.id)
            }

            // Which builder a list feeds decides which postData argument it reaches. The master
            // consumer person list ends up as param5.
            for (yiQingContactVo in masterConsumerPersonalListData) {
                writeMasterMobileIds.append(",").append(yiQingContactVo.id)
            }

            // This list is filled by the master result button and ends up in countMasterMobileIds,
            // sent as param11.
            for (yiQingContactVo in masterConsumerRangeListData) {
                countMasterMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in gradeHostPersonalListData) {
                zeroGraderMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in gradeConsumerPersonalListData) {
                writeGraderMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in mainTeacherHostPersonalListData) {
                zeroHeadteacherMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in mainTeacherConsumerPersonalListData) {
                writeHeadteacherMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in teacherHostPersonalListData) {
                zeroTeacherMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in teacherConsumerPersonalListData) {
                writeTeacherMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in studentConsumerPersonalListData) {
                writeStudentMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in parentConsumerPersonalListData) {
                writeParentMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in gradeResultPersonalListData) {
                countGraderMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in mainTeacherResultPersonalListData) {
                countHeadteacherMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in teacherResultPersonalListData) {
                countTeacherMobileIds.append(",").append(yiQingContactVo.id)
            }

            // From here, the range lists build the class-id strings param15 to param22. The two
            // grader class strings become param34 and param35, sent last.
            for (yiQingContactVo in mainTeacherConsumerRangeListData) {
                writeHeadteacherClassIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in teacherHostRangeListData) {
                zeroTeacherClassIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in teacherConsumerRangeListData) {
                writeTeacherClassIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in studentConsumerRangeListData) {
                writeStudentClassIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in parentConsumerRangeListData) {
                writeParentClassIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in mainTeacherResultRangeListData) {
                countHeadteacherClassIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in teacherResultRangeListData) {
                countTeacherClassIds.append(",").append(yiQingContactVo.id)
            }

            // The head-teacher host range list becomes zeroHeadteacherClassIds, which is param15.
            for (yiQingContactVo in mainTeacherHostRangeListData) {
                zeroHeadteacherClassIds.append(",").append(yiQingContactVo.id)
            }

            // The grader class ids are built here but travel as the final two postData arguments,
            // after the two flags.
            for (yiQingContactVo in gradeHostRangeListData) {
                zeroGraderClassIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in gradeConsumerRangeListData) {
                writeGraderClassIds.append(",").append(yiQingContactVo.id)
            }

            // The update lists become param23 to param29, in this order.
            for (yiQingContactVo in updateMasterMobileIdListData) {
                updateMasterMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in updateGradeMobileIdListData) {
                updateGradeMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in updateGradeClassIdListData) {
                updateGradeClassIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in updateHeadteacherMobileIdListData) {
                updateHeadteacherMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in updateHeadteacherClassIdListData) {
                updateHeadteacherClassIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in updateTeacherMobileIdListData) {
                updateTeacherMobileIds.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in updateTeacherClassIdListData) {
                updateTeacherClassIds.append(",").append(yiQingContactVo.id)
            }


            // Question ids follow mListData's current order, which drag-and-drop may have changed.
            // The order sent therefore matches the order on screen.
            for (questionnaireDetailReturnValue in mListData) {
                questionnaireContent.append(",").append(questionnaireDetailReturnValue.questionId)
            }

            // The four security strings become param30 to param33 through curFirstComma.
            for (yiQingContactVo in securityList1) {
                securityIds1.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in securityList2) {
                securityIds2.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in securityList3) {
                securityIds3.append(",").append(yiQingContactVo.id)
            }

            for (yiQingContactVo in securityList4) {
                securityIds4.append(",").append(yiQingContactVo.id)
            }

            // Validation runs after all strings are built and before the call. An empty title or
            // no question items shows a message, hides the dialog and leaves the handler without
            // calling the presenter. Description, dates and role selections are not checked.
            if (TextUtils.isEmpty(questionnaireTitle) || TextUtils.isEmpty(questionnaireTitle) || mListData.isEmpty()) {
                showMessage("请先完善文件信息")
                hideDiaLogView()
                return@setOnClickListener
            }

            // replaceFirst drops only the leading comma and keeps the commas between ids. For
            // example, ",7,9" becomes "7,9", and "" stays "", so an empty slot is sent as an empty
            // string.
            var param1 = zeroMasterMobileIds.toString().replaceFirst(",", "")
            var param2 = zeroGraderMobileIds.toString().replaceFirst(",", "")
            var param3 = zeroHeadteacherMobileIds.toString().replaceFirst(",", "")
            var param4 = zeroTeacherMobileIds.toString().replaceFirst(",", "")
            var param5 = writeMasterMobileIds.toString().replaceFirst(",", "")
            var param6 = writeGraderMobileIds.toString().replaceFirst(",", "")
            var param7 = writeHeadteacherMobileIds.toString().replaceFirst(",", "")
            var param8 = writeParentMobileIds.toString().replaceFirst(",", "")
            var param9 = writeTeacherMobileIds.toString().replaceFirst(",", "")
            var param10 = writeStudentMobileIds.toString().replaceFirst(",", "")
            var param11 = countMasterMobileIds.toString().replaceFirst(",", "")
            var param12 = countGraderMobileIds.toString().replaceFirst(",", "")
            var param13 = countHeadteacherMobileIds.toString().replaceFirst(",", "")
            var param14 = countTeacherMobileIds.toString().replaceFirst(",", "")

            var param15 = zeroHeadteacherClassIds.toString().replaceFirst(",", "")
            var param16 = zeroTeacherClassIds.toString().replaceFirst(",", "")
            var param17 = writeHeadteacherClassIds.toString().replaceFirst(",", "")
            var param18 = writeTeacherClassIds.toString().replaceFirst(",", "")
            var param19 = writeParentClassIds.toString().replaceFirst(",", "")
            var param20 = writeStudentClassIds.toString().replaceFirst(",", "")
            var param21 = countHeadteacherClassIds.toString().replaceFirst(",", "")
            var param22 = countTeacherClassIds.toString().replaceFirst(",", "")

            var param23 = updateMasterMobileIds.toString().replaceFirst(",", "")
            var param24 = updateGradeMobileIds.toString().replaceFirst(",", "")
            var param25 = updateGradeClassIds.toString().replaceFirst(",", "")
            var param26 = updateHeadteacherMobileIds.toString().replaceFirst(",", "")
            var param27 = updateHeadteacherClassIds.toString().replaceFirst(",", "")
            var param28 = updateTeacherMobileIds.toString().replaceFirst(",", "")
            var param29 = updateTeacherClassIds.toString().replaceFirst(",", "")

            // curFirstComma does the same leading-comma strip as the replaceFirst calls above, so
            // the four security strings and the two grade class lists have the same "a,b,c" shape.
            var param30 = curFirstComma(securityIds1)
            var param31 = curFirstComma(securityIds2)
            var param32 = curFirstComma(securityIds3)
            var param33 = curFirstComma(securityIds4)
            var param34 = curFirstComma(zeroGraderClassIds)
            var param35 = curFirstComma(writeGraderClassIds)

            // The question-id string keeps its leading comma here and is stripped inline inside
            // the call. The two flags that follow it are "0" when report_once or isSyncResult is
            // checked, and "1" otherwise.
            var oneList = questionnaireContent.toString()

            // Arguments are positional, so the order of param1…param35 must match postData's
            // parameter list exactly. Swapping two lines moves ids into another role's field
            // without any compile error, because all of them are String.
            mPresenter.postData(schoolId, reportType, questionnaireTitle, beginTimeStr, endTimeStr, questionnaireDescription, createMobileId
                    , param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14
                    , param15, param16, param17, param18, param19, param20, param21, param22, param23, param24, param25, param26, param27
                    , param28, param29, param30, param31, param32, param33, oneList.replaceFirst(",", ""), if (findViewById<RadioButton>(R.id.report_once).isChecked) "0" else "1", if (findViewById<CheckBox>(R.id.isSyncResult).isChecked) "0" else "1", param34, param35)

        }

        findViewById<CheckBox>(R.id.report_master_host_personal).setOnClickListener {
            // Every slot button launches ChooseReportPersonalActivity for a result, passing its
            // own request code, its current list as oldDataList, a data type and a role type.
            // onActivityResult then replaces that same list with the returned "resultList".
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(MASTER_HOST_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", masterHostPersonalListData)
                    .putInt("roleType", SCHOOL_ROLE_TYPE).launch()
        }

        findViewById<CheckedTextView>(R.id.report_master_consumer_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(MASTER_CONSUMER_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", masterConsumerPersonalListData)
                    .putInt("roleType", SCHOOL_ROLE_TYPE).launch()
        }

        findViewById<CheckedTextView>(R.id.report_master_result_personal).setOnClickListener {
            // Opens with MASTER_CONSUMER_RESULT_PERSONAL_REQUESTCODE, PERSONAL_DATA_TYPE and
            // masterConsumerRangeListData. The result goes back into that list and on to
            // countMasterMobileIds.
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(MASTER_CONSUMER_RESULT_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", masterConsumerRangeListData)
                    .putInt("roleType", SCHOOL_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_grade_host_personal).setOnClickListener {
            // Grade slots send GRADE_ROLE_TYPE, head-teacher slots CLASS_ROLE_TYPE and teacher
            // slots COMMON_ROLE_TYPE. Student and parent slots send their own role types.
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(GRADE_HOST_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", gradeHostPersonalListData)
                    .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_grade_consumer_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(GRADE_CONSUMER_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", gradeConsumerPersonalListData)
                    .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_main_teacher_host_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(MAIN_TEACHER_HOST_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", mainTeacherHostPersonalListData)
                    .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_main_teacher_consumer_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(MAIN_TEACHER_CONSUMER_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", mainTeacherConsumerPersonalListData)
                    .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_teacher_host_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(TEACHER_HOST_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", teacherHostPersonalListData)
                    .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_teacher_consumer_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(TEACHER_CONSUMER_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", teacherConsumerPersonalListData)
                    .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_student_consumer_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(STUDENT_CONSUMER_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", studentConsumerPersonalListData)
                    .putInt("roleType", STUDENT_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_parent_consumer_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(PARENT_CONSUMER_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", parentConsumerPersonalListData)
                    .putInt("roleType", PARENT_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_grade_result_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(GRADE_RESULT_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", gradeResultPersonalListData)
                    .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_main_teacher_result_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(MAIN_TEACHER_RESULT_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", mainTeacherResultPersonalListData)
                    .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_teacher_result_personal).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(TEACHER_RESULT_PERSONAL_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", teacherResultPersonalListData)
                    .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }


        //传班级id


        findViewById<RadioButton>(R.id.report_grade_host_range).setOnClickListener {
            // Launched the same way as the person slots but with RANGE_DATA_TYPE. The grade host
            // range list returned here becomes zeroGraderClassIds, sent as param34.
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(GRADE_HOST_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", gradeHostRangeListData)
                    .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_grade_consumer_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(GRADE_CONSUMER_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", gradeConsumerRangeListData)
                    .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_main_teacher_host_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(MAIN_TEACHER_HOST_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", mainTeacherHostRangeListData)
                    .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_main_teacher_consumer_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(MAIN_TEACHER_CONSUMER_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", mainTeacherConsumerRangeListData)
                    .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_teacher_host_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(TEACHER_HOST_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", teacherHostRangeListData)
                    .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_teacher_consumer_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(TEACHER_CONSUMER_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", teacherConsumerRangeListData)
                    .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_student_consumer_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(STUDENT_CONSUMER_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", studentConsumerRangeListData)
                    .putInt("roleType", STUDENT_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_parent_consumer_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(PARENT_CONSUMER_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", parentConsumerRangeListData)
                    .putInt("roleType", PARENT_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_grade_result_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(GRADE_RESULT_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", gradeResultRangeListData)
                    .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_main_teacher_result_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(MAIN_TEACHER_RESULT_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", mainTeacherResultRangeListData)
                    .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_teacher_result_range).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(TEACHER_RESULT_RANGE_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", teacherResultRangeListData)
                    .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        findViewById<CheckedTextView>(R.id.report_update_master_mobileid_tv).setOnClickListener {
            // Update slots: mobile-id buttons send PERSONAL_DATA_TYPE and class-id buttons send
            // RANGE_DATA_TYPE, each with its own request code and its own list.
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(UPDATE_MASTER_MOBILEID_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", updateMasterMobileIdListData)
                    .putInt("roleType", SCHOOL_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_update_grade_mobileid_tv).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(UPDATE_GRADE_MOBILEID_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", updateGradeMobileIdListData)
                    .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_update_grade_classid_tv).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(UPDATE_GRADE_CLASSID_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", updateGradeClassIdListData)
                    .putInt("roleType", GRADE_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_update_headteacher_mobileid_tv).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(UPDATE_HEADTEACHER_MOBILEID_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", updateHeadteacherMobileIdListData)
                    .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_update_headteacher_classid_tv).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(UPDATE_HEADTEACHER_CLASSID_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", updateHeadteacherClassIdListData)
                    .putInt("roleType", CLASS_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_update_teacher_mobileid_tv).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(UPDATE_TEACHER_MOBILEID_REQUESTCODE).putInt("dataType", PERSONAL_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", updateTeacherMobileIdListData)
                    .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }

        findViewById<RadioButton>(R.id.report_update_teacher_classid_tv).setOnClickListener {
            Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(UPDATE_TEACHER_CLASSID_REQUESTCODE).putInt("dataType", RANGE_DATA_TYPE)
                    .putParcelableArrayList("oldDataList", updateTeacherClassIdListData)
                    .putInt("roleType", COMMON_ROLE_TYPE).launch()
        }
    }

    /**
     * Turns the builder into text and removes only the first comma. A builder from the append
     * loops such as ",3,4" gives "3,4", and the builder itself is not changed.
     */
    private fun curFirstComma(builder: StringBuilder): String {
        var tmp = builder.toString()
        return tmp.replaceFirst(",", "")
    }

    /**
     * Sets the same three extras as the inline handlers. The list passed in must be the one
     * onActivityResult refills for that request code, otherwise the chooser opens with one slot's
     * data while its result lands in another.
     */
    private fun toChooseReport(requestCode: Int, datatype: Int
                               , oldDataList: ArrayList<YiQingContactVo>, roleType: Int) {
        Router.newIntent(context).to(ChooseReportPersonalActivity::class.java).requestCode(requestCode).putInt("dataType", datatype)
                .putParcelableArrayList("oldDataList", oldDataList)
                .putInt("roleType", roleType).launch()
    }

    /**
     * Sets the header texts and reads the user's school and mobile ids. It then puts the current
     * date into both time fields and labels, and builds the picker and the question list. The
     * picker exists only after initDatePicker returns. intRecycler can use helper because that
     * property was already built when the activity was constructed.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_publish).text = "发布"
        findViewById<TextView>(R.id.text_publish).visibility = View.VISIBLE


        findViewById<TextView>(R.id.text_id).text = "创建新调查填报"

        // Both ids come from the saved user info. A missing record or field gives null through the
        // ?. chain.
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId?.toString()

        createMobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()

        // Start and end begin equal, so the picker callbacks' compare rules start from a
        // consistent pair.
        beginTimeStr = DateTimeUtil.getCurrentDate()
        endTimeStr = beginTimeStr

        findViewById<TextView>(R.id.report_time_end).text = endTimeStr
        findViewById<TextView>(R.id.report_time_start).text = endTimeStr

        initDatePicker()
        intRecycler()
    }


    /**
     * Failure callback: it only shows the message, so the form and every selection stay in place
     * for another try.
     */
    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * Routes each returned result to the list owned by its request code. Cancelled results and
     * null intents are dropped first, so backing out of a chooser leaves its slot unchanged. A
     * code with no branch below changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }

        // When "resultList" is missing, addItemCode gets an empty list so the item branch still
        // runs, and any other code returns with its slot kept. A present but empty list, by
        // contrast, clears the slot below.
        var dataList = data.getParcelableArrayListExtra<YiQingContactVo>("resultList") ?: if (requestCode == addItemCode) arrayListOf() else return
        if (requestCode == addItemCode) {
            // The item comes back as the Serializable "resultBean". Anything that is not a
            // QuestionnaireDetailReturnValue is ignored, and editItemPosition stays as it was.
            var obj = data.getSerializableExtra("resultBean")
            if (obj is QuestionnaireDetailReturnValue) {
                // Items from AddReportItemActivity and from UpdateReportItemActivity both arrive
                // under addItemCode. An edited item replaces the one it came from; a new item is
                // appended to the end of mListData.
                if (editItemPosition in mListData.indices) {
                    mListData[editItemPosition] = obj
                } else {
                    mListData.add(obj)
                }
                // Reset so the next item result is appended unless another row is clicked first.
                editItemPosition = -1
                // A full refresh covers both outcomes, a replaced row or a new last row.
                mRecyclerViewRightAdapter?.notifyDataSetChanged()
            }
        } else if (requestCode == MASTER_HOST_PERSONAL_REQUESTCODE) {
            // Each slot branch clears and refills its val list instead of assigning a new one. The
            // object that the click handlers pass as oldDataList therefore stays the same.
            masterHostPersonalListData.clear()
            masterHostPersonalListData.addAll(dataList)
        } else if (requestCode == REQUEST_SECURITY_1) {
            securityList1.clear()
            securityList1.addAll(dataList)
        } else if (requestCode == REQUEST_SECURITY_2) {
            securityList2.clear()
            securityList2.addAll(dataList)
        } else if (requestCode == REQUEST_SECURITY_3) {
            securityList3.clear()
            securityList3.addAll(dataList)
        } else if (requestCode == REQUEST_SECURITY_4) {
            securityList4.clear()
            securityList4.addAll(dataList)
        } else if (requestCode == MASTER_CONSUMER_RESULT_PERSONAL_REQUESTCODE) {
            // The master result code fills masterConsumerRangeListData, which publish sends as
            // param11.
            masterConsumerRangeListData.clear()
            masterConsumerRangeListData.addAll(dataList)
        } else if (requestCode == GRADE_HOST_PERSONAL_REQUESTCODE) {
            gradeHostPersonalListData.clear()
            gradeHostPersonalListData.addAll(dataList)
        } else if (requestCode == MAIN_TEACHER_HOST_PERSONAL_REQUESTCODE) {
            mainTeacherHostPersonalListData.clear()
            mainTeacherHostPersonalListData.addAll(dataList)
        } else if (requestCode == TEACHER_HOST_PERSONAL_REQUESTCODE) {
            teacherHostPersonalListData.clear()
            teacherHostPersonalListData.addAll(dataList)
        } else if (requestCode == MASTER_CONSUMER_PERSONAL_REQUESTCODE) {
            masterConsumerPersonalListData.clear()
            masterConsumerPersonalListData.addAll(dataList)
        } else if (requestCode == GRADE_CONSUMER_PERSONAL_REQUESTCODE) {
            gradeConsumerPersonalListData.clear()
            gradeConsumerPersonalListData.addAll(dataList)
        } else if (requestCode == MAIN_TEACHER_CONSUMER_PERSONAL_REQUESTCODE) {
            mainTeacherConsumerPersonalListData.clear()
            mainTeacherConsumerPersonalListData.addAll(dataList)
        } else if (requestCode == TEACHER_CONSUMER_PERSONAL_REQUESTCODE) {
            teacherConsumerPersonalListData.clear()
            teacherConsumerPersonalListData.addAll(dataList)
        } else if (requestCode == STUDENT_CONSUMER_PERSONAL_REQUESTCODE) {
            studentConsumerPersonalListData.clear()
            studentConsumerPersonalListData.addAll(dataList)
        } else if (requestCode == PARENT_CONSUMER_PERSONAL_REQUESTCODE) {
            parentConsumerPersonalListData.clear()
            parentConsumerPersonalListData.addAll(dataList)
        } else if (requestCode == GRADE_RESULT_PERSONAL_REQUESTCODE) {
            gradeResultPersonalListData.clear()
            gradeResultPersonalListData.addAll(dataList)
        } else if (requestCode == MAIN_TEACHER_RESULT_PERSONAL_REQUESTCODE) {
            mainTeacherResultPersonalListData.clear()
            mainTeacherResultPersonalListData.addAll(dataList)
        } else if (requestCode == TEACHER_RESULT_PERSONAL_REQUESTCODE) {
            teacherResultPersonalListData.clear()
            teacherResultPersonalListData.addAll(dataList)
        } else if (requestCode == GRADE_HOST_RANGE_REQUESTCODE) {
            gradeHostRangeListData.clear()
            gradeHostRangeListData.addAll(dataList)
        } else if (requestCode == MAIN_TEACHER_HOST_RANGE_REQUESTCODE) {
            mainTeacherHostRangeListData.clear()
            mainTeacherHostRangeListData.addAll(dataList)
        } else if (requestCode == TEACHER_HOST_RANGE_REQUESTCODE) {
            teacherHostRangeListData.clear()
            teacherHostRangeListData.addAll(dataList)
        } else if (requestCode == GRADE_CONSUMER_RANGE_REQUESTCODE) {
            gradeConsumerRangeListData.clear()
            gradeConsumerRangeListData.addAll(dataList)
        } else if (requestCode == MAIN_TEACHER_CONSUMER_RANGE_REQUESTCODE) {
            mainTeacherConsumerRangeListData.clear()
            mainTeacherConsumerRangeListData.addAll(dataList)
        } else if (requestCode == TEACHER_CONSUMER_RANGE_REQUESTCODE) {
            teacherConsumerRangeListData.clear()
            teacherConsumerRangeListData.addAll(dataList)
        } else if (requestCode == STUDENT_CONSUMER_RANGE_REQUESTCODE) {
            studentConsumerRangeListData.clear()
            studentConsumerRangeListData.addAll(dataList)
        } else if (requestCode == PARENT_CONSUMER_RANGE_REQUESTCODE) {
            parentConsumerRangeListData.clear()
            parentConsumerRangeListData.addAll(dataList)
        } else if (requestCode == GRADE_RESULT_RANGE_REQUESTCODE) {
            gradeResultRangeListData.clear()
            gradeResultRangeListData.addAll(dataList)
        } else if (requestCode == MAIN_TEACHER_RESULT_RANGE_REQUESTCODE) {
            mainTeacherResultRangeListData.clear()
            mainTeacherResultRangeListData.addAll(dataList)
        } else if (requestCode == TEACHER_RESULT_RANGE_REQUESTCODE) {
            teacherResultRangeListData.clear()
            teacherResultRangeListData.addAll(dataList)
        } else if (requestCode == UPDATE_MASTER_MOBILEID_REQUESTCODE) {
            updateMasterMobileIdListData.clear()
            updateMasterMobileIdListData.addAll(dataList)
        } else if (requestCode == UPDATE_GRADE_MOBILEID_REQUESTCODE) {
            updateGradeMobileIdListData.clear()
            updateGradeMobileIdListData.addAll(dataList)
        } else if (requestCode == UPDATE_GRADE_CLASSID_REQUESTCODE) {
            updateGradeClassIdListData.clear()
            updateGradeClassIdListData.addAll(dataList)
        } else if (requestCode == UPDATE_HEADTEACHER_MOBILEID_REQUESTCODE) {
            updateHeadteacherMobileIdListData.clear()
            updateHeadteacherMobileIdListData.addAll(dataList)
        } else if (requestCode == UPDATE_HEADTEACHER_CLASSID_REQUESTCODE) {
            updateHeadteacherClassIdListData.clear()
            updateHeadteacherClassIdListData.addAll(dataList)
        } else if (requestCode == UPDATE_TEACHER_MOBILEID_REQUESTCODE) {
            updateTeacherMobileIdListData.clear()
            updateTeacherMobileIdListData.addAll(dataList)
        } else if (requestCode == UPDATE_TEACHER_CLASSID_REQUESTCODE) {
            updateTeacherClassIdListData.clear()
            updateTeacherClassIdListData.addAll(dataList)
        }
    }

    /**
     * Success callback: shows the returned text and closes the screen. Nothing from the form is
     * kept.
     */
    override fun loadSuccess(string: String?) {
        showMessage(string)
        finish()
    }

    /**
     * Sets up the question list with a linear layout, the drag helper, an adapter over mListData,
     * a one-dp divider and two click handlers. Because the adapter shares mListData, deletes and
     * moves here change exactly what publish sends.
     */
    private fun intRecycler() {
        val layoutManager = LinearLayoutManager(context.applicationContext)
        findViewById<RecyclerView>(R.id.rv_report_item)?.layoutManager = layoutManager
        helper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_report_item))
        mRecyclerViewRightAdapter = ReportItemAdapter(mListData)
        // A child click deletes the row. The list entry is removed first and then
        // notifyItemRemoved is called, so the adapter's count matches the list; every row after it
        // shifts down by one.
        mRecyclerViewRightAdapter?.setOnItemChildClickListener { _, _, position ->
            mListData.removeAt(position)
            mRecyclerViewRightAdapter?.notifyItemRemoved(position)
        }

        // A row click opens UpdateReportItemActivity with the item as "ParcelableBean" under
        // addItemCode. editItemPosition remembers the row so the result replaces it. getOrNull
        // gives null for an out-of-range position instead of throwing.
        mRecyclerViewRightAdapter?.setOnItemClickListener { _, _, position ->
            editItemPosition = position
            Router.newIntent(context).to(UpdateReportItemActivity::class.java)
                    .requestCode(addItemCode).putParcelable("ParcelableBean", mListData.getOrNull(position)).launch()
        }

        // The divider is one dp thick, converted to pixels by ScreenUtils.dip2px, and drawn in the
        // cutting_line color.
        findViewById<RecyclerView>(R.id.rv_report_item)?.addItemDecoration(RecycleViewDivider(
                context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(context.applicationContext, 1f)
                , ContextCompat.getColor(context.applicationContext, R.color.cutting_line)))
        findViewById<RecyclerView>(R.id.rv_report_item)?.adapter = mRecyclerViewRightAdapter

        mRecyclerViewRightAdapter?.notifyDataSetChanged()

    }



    /**
     * Drag-only touch helper for the question list. It is built when the activity is constructed,
     * so it already exists when intRecycler attaches it.
     */
    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        // Grid is checked first because GridLayoutManager extends LinearLayoutManager. This list
        // uses a LinearLayoutManager, so its rows drag only up and down. With swipe flags at 0,
        // rows cannot be swiped away.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {//网格布局的拖拽
                (ItemTouchHelper.UP
                        or ItemTouchHelper.DOWN
                        or ItemTouchHelper.LEFT
                        or ItemTouchHelper.RIGHT)
            } else if (recyclerView.layoutManager is LinearLayoutManager) {//列表布局的拖拽
                (ItemTouchHelper.UP
                        or ItemTouchHelper.DOWN)
            } else {
                0
            }
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        // Moves the dragged item with adjacent swaps, which keeps every other item in its relative
        // order. Dragging from 1 to 3 swaps (1,2) and then (2,3): the item ends at 3, and the
        // former items at 2 and 3 move to 1 and 2. Returning true tells the helper the move took
        // place.
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition//得到拖动ViewHolder的position
            val toPosition = target.adapterPosition//得到目标ViewHolder的position
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mListData, i, i + 1)
                }
            } else {
                // The loop stops at toPosition + 1 because the swap with i - 1 already reaches
                // toPosition. For example, dragging from 3 to 1 swaps (3,2) and then (2,1).
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mListData, i, i - 1)
                }
            }

            // 更新交换两个数据的位置
            mRecyclerViewRightAdapter?.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // For any non-idle state, which with swiping disabled means a drag, the row turns red and
        // the device vibrates for 70 milliseconds. ItemTouchHelper passes a non-null holder for
        // non-idle states, and the !! depends on that.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // 在选定viewHolder的时候设置背景颜色

            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView
                        .setBackgroundColor(Color.RED)
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(70)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // 在拖动或者移除取消以后设置背景颜色
            viewHolder.itemView.setBackgroundColor(0)
            // Rebinds every row after the drop, since onMove only reported moves and the rows'
            // contents must match the reordered mListData.
            mRecyclerViewRightAdapter?.notifyDataSetChanged()
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // 侧滑的时候什么也不做
        }

        override fun isLongPressDragEnabled(): Boolean {
            // 返回参数的作用是 控制是否拖动,当长摸item的时候会拖动item
            return true
        }
    })


}
