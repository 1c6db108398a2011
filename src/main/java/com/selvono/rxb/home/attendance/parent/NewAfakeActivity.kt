/*
 * Builds and submits a new leave request for the student taken from the stored user info. initData
 * fills the ids, name and class, sets the start time to now and builds both time pickers. It then
 * asks the presenter through getTimeStyle whether this school uses a start/end time form. That
 * answer is kept in showStyle and toggles between the end-time row and a section where the user
 * either types a day count or picks slots from a dialog. The dialog's list is filled by the
 * presenter through setDateDialog. Save checks the fields that match showStyle, maps the checked
 * radio button to a type code and posts everything through mPresente. On success it opens
 * AfakeActivity and closes itself.
 */
package com.selvono.rxb.home.attendance.parent

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

import com.chad.library.adapter.base.BaseViewHolder
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.attendance.activity.NewAfakeActivity.Companion.CHOOSE_TEACHER
import com.selvono.rxb.home.attendance.activity.NewAfakeActivityPresenter
import com.selvono.rxb.home.attendance.activity.TempResultCallback
import com.selvono.rxb.home.attendance.bean.SchoolLeaveStudentBean
import com.selvono.rxb.home.evaluation.activity.ChoiceZRRActivity
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo
import com.selvono.rxb.home.evaluation.bean.DateBean
import com.selvono.rxb.home.evaluation.bean.DateBean.ReturnValuebean
import com.selvono.rxb.new_pages.utils.Toast
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateTimeUtil
import com.selvono.rxb.util.DialogUtil
import com.selvono.rxb.util.SharePareUtil

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeSet

import javax.inject.Inject

/**
 * Serves as the view for NewAfakeActivityPresenter, but the presenter instance comes from the
 * Dagger injection in mPresenterCreate rather than being built here.
 */
class NewAfakeActivity : BaseMVPActivity<IViewInterface.INewAfakeActivityView, NewAfakeActivityPresenter>(), IViewInterface.INewAfakeActivityView {

    @BindView(R.id.editSchedul)
    lateinit var editSchedul: EditText
    @BindView(R.id.textIntraday)
    lateinit var textIntraday: TextView
    @BindView(R.id.textTime)
    lateinit var textTime: TextView
    @BindView(R.id.textTime_end)
    lateinit var textTime_end: TextView
    @BindView(R.id.editCause)
    lateinit var editCause: EditText
    @BindView(R.id.reasonTypeGroup)
    lateinit var reasonTypeGroup: RadioGroup
    @BindView(R.id.tvTipsqingjia)
    lateinit var tvTipsqingjia: TextView
    @BindView(R.id.specialButton)
    lateinit var specialButton: RadioButton
    @BindView(R.id.relativeChooseTeacher)
    lateinit var relativeChooseTeacher: View
    @BindView(R.id.textName)
    lateinit var textName: TextView
    @BindView(R.id.textClass)
    lateinit var textClass: TextView
    @BindView(R.id.textTeacher)
    lateinit var textTeacher: TextView

    @BindView(R.id.textId)
    lateinit var textId: TextView

    @BindView(R.id.cl_qj_style)
    lateinit var cl_qj_style: ConstraintLayout
    @BindView(R.id.relative_time_end)
    lateinit var relative_time_end: RelativeLayout

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }


    /**
     * leaveDay and reason are read from their text fields only when save is pressed, so edits made
     * afterwards are not kept.
     */
    private var leaveDay: String? = null
    private var reason: String? = null
    /**
     * specialUserId is set from the approver picker's result and reset to "" when any reason other
     * than specialButton is checked. It must be non-empty when the type code is "4".
     */
    private var specialUserId: String? = null
    private var needParent: String? = null
    private var userId: String? = null
    private var loginName: String? = null
    private var loginMobileId: String? = null
    private var powerId: String? = null
    private var powerType: String? = null
    private var roleName: String? = null
    private var parentMobileId: String? = null
    private var studentId: String? = null
    private var schoolId: String? = null
    private var studentName: String? = null
    private var classId: String? = null
    private var className: String? = null


    override fun loadStudentPersonDataSuccess(response: String) {}

    override fun setStudentData(fromJson: SchoolLeaveStudentBean?) {

    }

    /**
     * The loading dialog opened by save is hidden here. Because finish follows the launch, this
     * screen does not stay under AfakeActivity.
     */
    override fun postDataSuccess(string: String?) {
        Router.newIntent(context).to(AfakeActivity::class.java).launch()
        hideDiaLogView()
        showMessage(string)
        finish()
    }

    /**
     * mPresente is filled by the inject call in mPresenterCreate, so onClick and getTimeStyle
     * depend on that call having run first.
     */
    @Inject
    lateinit var mPresente: NewAfakeActivityPresenter
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        textId.text = "新增请假条"
        // When no user info is stored, every id read from it stays null and is still passed to
        // postData.
        val userInfo = SharePareUtil.getUserInfo(context)
        loginMobileId = userInfo?.mobileId?.toString()
        val role = SharePareUtil.getMinPower(context)
        // Without a stored role, powerId, powerType and roleName stay null.
        if (role != null) {
            powerId = role.powerId.toString()
            powerType = role.powerType.toString()
            roleName = role.nickName
        }

        userId = userInfo?.parentId
        loginName = userInfo?.userName
        val schoolClassVo = userInfo?.schoolClassVo
        if (schoolClassVo != null) {
            schoolId = schoolClassVo.schoolId
            studentId = schoolClassVo.studentId.toString()
            studentName = schoolClassVo.studentName
            textClass.text = schoolClassVo.className
        }


        textName.text = studentName
        // When the enabled day-count field loses focus, the visible slot names, the checked
        // positions and the chosen slot ids are cleared.
        editSchedul.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus && v.isEnabled) {
                textIntraday.text = ""
                checkedDatePosition.clear()
                courseTypes = ""
                mDateAdapter?.notifyDataSetChanged()
            }
        }

        // The start time defaults to the current moment, so the slot dialog can be opened without
        // choosing a start time first.
        beginTime = DateTimeUtil.DateToStrEx(Date())
        textTime.text = beginTime
        initDatePicker()

        // This hides the special option for that one school id. Note that the else branch of the
        // type mapping in save still yields "4" when no radio button is checked.
        if (schoolId == "97") {
            specialButton.visibility = View.GONE
        }
        // Leaving the special option clears the chosen approver, so a stale approver id cannot be
        // posted with another reason type.
        reasonTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.specialButton) {
                relativeChooseTeacher.visibility = View.VISIBLE
            } else {
                specialUserId = ""
                textTeacher.text = ""
                relativeChooseTeacher.visibility = View.GONE
            }
        }
        // The style lookup is asynchronous. Until its result arrives, showStyle stays false and
        // save validates as in slot mode.
        getTimeStyle()
    }


    /**
     * sdf is created in initDatePicker and used in onClick to open each picker at the current
     * time. It is null before initDatePicker runs.
     */
    private var sdf: SimpleDateFormat? = null
    private var customDatePicker1: CustomDatePicker? = null
    private var customDatePicker2: CustomDatePicker? = null
    private var beginTime: String? = null
    private var endTime: String? = null

    // 请假天数选择
    private var mDateDialog: AlertDialog? = null
    /**
     * mDateDatas is the adapter's backing list. setDateDialog replaces its contents, and the
     * confirm handler of the slot dialog indexes into it by position.
     */
    private val mDateDatas = ArrayList<ReturnValuebean>()
    private var mDateAdapter: MyBaseRecyclerAdapter<ReturnValuebean>? = null
    /**
     * A TreeSet keeps the checked positions in ascending order, so names and ids are joined in
     * list order. For example, checking position 3 and then position 0 still gives the item at 0
     * first.
     */
    var checkedDatePosition = TreeSet<Int>()

    /**
     * The pickers are released and dropped before the base class tears down.
     */
    override fun onDestroy() {
        if (customDatePicker1 != null) {
            customDatePicker1!!.onDestory()
            customDatePicker1 = null
        }
        if (customDatePicker2 != null) {
            customDatePicker2!!.onDestory()
            customDatePicker2 = null
        }
        super.onDestroy()
    }

    private fun initDatePicker() {
        // The pickers allow any time from a fixed lower bound up to the same month, day and time
        // two years from now, formatted with the year-month-day hour:minute pattern.
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2)
        val now = sdf!!.format(calendar.time)
        // Picking a start time clears the checked slot positions and redraws the list. It does not
        // change courseTypes or the text in textIntraday.
        customDatePicker1 = CustomDatePicker(WeakReference<Context>(this).get(), CustomDatePicker.ResultHandler { time, pos ->
            beginTime = time
            textTime.text = beginTime
            checkedDatePosition.clear()
            mDateAdapter?.notifyDataSetChanged()
        }, "2010-01-01 00:00", now, "1").apply {
            showSpecificTime(true) // 显示时和分
            setIsLoop(false) // 不允许循环滚动
        }
        // Picking an end time resets the slot checks the same way the start picker does.
        customDatePicker2 = CustomDatePicker(WeakReference<Context>(this).get(), CustomDatePicker.ResultHandler { time, pos ->
            endTime = time
            textTime_end.text = endTime
            checkedDatePosition.clear()
            mDateAdapter?.notifyDataSetChanged()
        }, "2010-01-01 00:00", now, "1").apply {
            showSpecificTime(true) // 显示时和分
            setIsLoop(false) // 不允许循环滚动
        }

    }


    @OnClick(R.id.imageBack, R.id.textSave, R.id.relativeChooseTeacher, R.id.relative_time, R.id.relative_time_end, R.id.relative_intraday)
    fun onClick(view: View) {
        when (view.id) {
            R.id.imageBack ->
                finish()

            R.id.relativeChooseTeacher ->
                Router.newIntent(context).to(ChoiceZRRActivity::class.java).requestCode(CHOOSE_TEACHER).launch()

            // This opens the slot dialog. It needs a start time, builds the dialog only once, and
            // asks the presenter for slots each time while the list is still empty. It is shown
            // only when the day count is blank, because a day count and slots are mutually
            // exclusive.
            R.id.relative_intraday -> {
                if (TextUtils.isEmpty(beginTime)) {
                    showMessage("请选择先开始时间")
                    return
                }
                if (mDateDialog == null) dateDialog()
                if (mDateDatas.size == 0)
                    mPresente.loadDateData(schoolId)
                if (editSchedul.text.toString() == "")
                    mDateDialog?.show()
                else
                    Toast.show("当天和天数只能选择一个")
            }

            // Both pickers open at the current time rather than at the previously chosen value.
            R.id.relative_time -> customDatePicker1?.show(sdf?.format(Date()))

            R.id.relative_time_end -> customDatePicker2?.show(sdf?.format(Date()))
            R.id.textSave -> {
                // The predicate it <= ' ' strips spaces and control characters at both ends, in
                // the same way as String.trim.
                leaveDay = editSchedul.text.toString().trim { it <= ' ' }
                reason = editCause.getText().toString().trim { it <= ' ' }
                // In time mode, both a start time and an end time are required. In slot mode,
                // either a day count or at least one slot is required. A reason is needed in both
                // modes.
                if (showStyle) {
                    if (TextUtils.isEmpty(beginTime)) {
                        showMessage("请选择先开始时间")
                        return
                    }
                    if (TextUtils.isEmpty(endTime)) {
                        showMessage("请选择先结束时间")
                        return
                    }
                } else {
                    if (TextUtils.isEmpty(leaveDay) && TextUtils.isEmpty(courseTypes)) {
                        showMessage("请选择时间")
                        return
                    }

                }
                if (TextUtils.isEmpty(reason)) {
                    showMessage("请输入原因")
                    return
                }
                // Button to code mapping: shijianButton gives "1", bingjianButton gives "0",
                // qitaButton gives "3", and anything else, including specialButton or no selection
                // (id -1), gives "4".
                var type = "0"
                type = when (reasonTypeGroup.checkedRadioButtonId) {
                    R.id.shijianButton -> {
                        "1"
                    }
                    R.id.bingjianButton -> {
                        "0"
                    }
                    R.id.qitaButton -> {
                        "3"
                    }
                    else -> {
                        "4"
                    }
                }
                // Only type "4" needs an approver chosen through relativeChooseTeacher.
                if (type == "4" && TextUtils.isEmpty(specialUserId)) {
                    showMessage("请选择审批人")
                    return
                }
                showLoodingDialog("请稍等。。。")
                // In slot mode the end-time row is hidden, so endTime is posted as null unless it
                // was picked earlier.
                mPresente.postData(studentId,
                        schoolId,
                        powerId,
                        powerType,
                        roleName,
                        reason,
                        specialUserId,
                        userId,
                        loginName,
                        loginMobileId,
                        courseTypes,
                        leaveDay,
                        beginTime,
                        type,
                        endTime = endTime)

            }
        }
    }

    /**
     * Only the approver request is handled, and the result code is not checked. The approver's
     * name and id come from the "resultBean" parcelable.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHOOSE_TEACHER) {
            if (data != null) {
                val classTeacherVo = data.getParcelableExtra<ClassTeacherVo>("resultBean")
                textTeacher.text = classTeacherVo?.userName
                specialUserId = classTeacherVo?.userId.toString() + ""
            }
        }
    }

    /**
     * This sets the dialog width to 80 percent of the display width. For example, 1080 px becomes
     * 864 px after truncation to an int.
     */
    private fun dealDialog(dialog: AlertDialog) {
        val d = windowManager.defaultDisplay // 获取屏幕宽、高用
        val p = dialog.window?.attributes // 获取对话框当前的参数值
        if (p != null) p.width = (d.width * 0.8).toInt() // 宽度设置为屏幕的0.8
        dialog.window?.attributes = p
    }

    /**
     * The adapter marks each row from checkedDatePosition, and a click toggles that position. The
     * confirm lambda joins the chosen names and ids with a leading comma and then removes the
     * first one. For example, ids 12 and 15 give ",12,15", which becomes "12,15".
     */
    fun dateDialog() { // 请假天数选择
        mDateAdapter = object : MyBaseRecyclerAdapter<ReturnValuebean>(R.layout.item_dialog_type, mDateDatas) {
            override fun convert(holder: BaseViewHolder, item: ReturnValuebean) {
                val radio2 = holder.getView<CheckedTextView>(R.id.radio2)
                holder.setText(R.id.radio2, item.courseTypeName)
                holder.setChecked(R.id.radio2, checkedDatePosition.contains(holder.adapterPosition))
            }
        }
        mDateAdapter?.setOnItemClickListener { adapter, view, position ->
            if (checkedDatePosition.contains(position)) {
                checkedDatePosition.remove(position)
            } else {
                checkedDatePosition.add(position)
            }
            mDateAdapter?.notifyItemChanged(position)
        }
        mDateDialog = DialogUtil<ReturnValuebean>(context).initClassDialog(2, mDateDatas, mDateAdapter) {
            val names = StringBuilder()
            courseTypes = ""
            if (!checkedDatePosition.isEmpty()) { // 选择课时
                for (p in checkedDatePosition) { // 遍历checkedDatePosition
                    val bean = mDateDatas[p]
                    names.append(",").append(bean.courseTypeName)
                    courseTypes += "," + bean.id
                }
                // With slots chosen, the day-count field is disabled. Its focus listener only
                // clears slots while the field is enabled, so the chosen slots survive a focus
                // change.
                editSchedul.setEnabled(false)
            } else editSchedul.setEnabled(true)
            courseTypes = courseTypes?.replaceFirst((",").toRegex(), "")
            textIntraday.setText(names.toString().replaceFirst((",").toRegex(), ""))
            mDateDialog?.dismiss()
        }

    }

    //日期
    private fun setDateDialog(dateBean: List<ReturnValuebean>?) {
        mDateDatas.clear()
        if (dateBean != null && dateBean.size > 0) mDateDatas.addAll(dateBean)
        mDateAdapter?.notifyDataSetChanged()
    }

    /**
     * This is the presenter callback for loadDateData. It passes the bean's returnValue list, or
     * null, to the private overload.
     */
    override fun setDateDialog(fromJson: DateBean?) {
        setDateDialog(fromJson?.returnValue)


    }

    /**
     * The day count is capped at 150. Typing "200" has length 3 and is over 150, so the field is
     * reset to "150". Two-digit input skips the check.
     */
    protected override fun setListener() {
        editSchedul.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                XLog.e("count    $count")
                if (s?.length ?: 0 >= 3 && s?.toString()?.toInt() ?: 0 > 150) {
                    showMessage("最长150天")
                    editSchedul.setText("150")
                    return
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    /**
     * This builds the Dagger component from the application's appCompcoent and injects this
     * activity, then returns the injected presenter.
     */
    override fun mPresenterCreate(): NewAfakeActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent).build().inject(this)
        return mPresente
    }


    /**
     * showStyle is true when the school uses start and end times. Save and the section visibility
     * both read it.
     */
    var showStyle = false

    private var courseTypes: String? = null
    /**
     * If the lookup fails, onError does nothing, so showStyle stays false and the section
     * visibility stays as the layout defines it. A true result shows the end-time row and hides
     * cl_qj_style, and false does the reverse.
     */
    fun getTimeStyle() {
        mPresente.searchAfakeStyle(schoolId, object : TempResultCallback<Boolean> {
            override fun onError(error: String) {
            }

            override fun onResult(result: Boolean) {
                this@NewAfakeActivity.showStyle = result
                tvTipsqingjia.text = "温馨提示：须在请假结束时间截止前回校到班"
                if (showStyle) {
                    cl_qj_style.visibility = View.GONE
                    relative_time_end.visibility = View.VISIBLE
                } else {
                    cl_qj_style.visibility = View.VISIBLE
                    relative_time_end.visibility = View.GONE
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_afake
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

}
