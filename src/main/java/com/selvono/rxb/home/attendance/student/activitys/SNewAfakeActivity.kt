/*
 * Collects and submits a student's leave request. The user picks a start time, then gives either a
 * number of days or a set of course periods, a reason, a leave type and, for the special type, an
 * approver. The course periods come from the presenter's loadDateData and land in a shared list
 * behind a lazily built dialog. The confirm handler turns the checked positions in
 * checkedDatePosition into the comma-joined courseTypes string. Save checks the fields in order
 * and passes everything to postData. Changing the start time or leaving the days field clears the
 * period selection, so days and periods are never both chosen.
 */
package com.selvono.rxb.home.attendance.student.activitys

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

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
import com.selvono.rxb.home.attendance.activity.NewAfakeActivity
import com.selvono.rxb.home.attendance.activity.NewAfakeActivityPresenter
import com.selvono.rxb.home.attendance.bean.SchoolLeaveStudentBean
import com.selvono.rxb.home.evaluation.activity.ChoiceZRRActivity
import com.selvono.rxb.home.evaluation.bean.ClassTeacherVo
import com.selvono.rxb.home.evaluation.bean.DateBean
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
 * Acts as both the MVP view and the host of the dialogs. Presenter callbacks hide the loading
 * dialog before showing their message, and postDataSuccess also closes the screen.
 */
class SNewAfakeActivity : BaseMVPActivity<IViewInterface.INewAfakeActivityView, NewAfakeActivityPresenter>(), IViewInterface.INewAfakeActivityView {

    /**
     * Only the picker callback writes this field, setting it to -1.
     */
    private var checkedDatePositionEnd: Int = 0
    private var specialUserId: String? = null
    private var roleName: String? = null
    private var userId: String? = null
    private var loginName: String? = null
    private var studentId: String? = null
    private var powerType: String? = null
    private var powerId: String? = null
    private var loginMobileId: String? = null
    private var sdf: SimpleDateFormat? = null

    private var beginTime: String? = null
    private var leaveDay: String? = null
    private var courseTypes: String? = null
    private var reason: String? = null
    private var schoolId: String? = null
    private var parentMobileId: String? = null
    private var mDateDialog: AlertDialog? = null
    /**
     * Lives for the whole screen and is handed to the adapter and the dialog. setDateDialog
     * refills it in place, so both keep seeing the same list.
     */
    private var mDateDatas: ArrayList<DateBean.ReturnValuebean> = ArrayList()
    /**
     * Holds the adapter positions of the checked periods. The TreeSet keeps them unique and
     * iterates them in ascending order, so courseTypes lists ids in list order.
     */
    var checkedDatePosition = TreeSet<Int>()

    @BindView(R.id.text_name)
    lateinit var textName: TextView
    @BindView(R.id.text_teacher)
    lateinit var textTeacher: TextView
    @BindView(R.id.reasonTypeGroup)
    lateinit var reasonTypeGroup: RadioGroup
    @BindView(R.id.relativeNeedParent)
    lateinit var relativeNeedParent: View
    @BindView(R.id.relativeChooseTeacher)
    lateinit var relativeChooseTeacher: View
    @BindView(R.id.specialButton)
    lateinit var specialButton: RadioButton
    @BindView(R.id.text_id)
    lateinit var textId: TextView
    @BindView(R.id.text_time)
    lateinit var textTime: TextView
    @BindView(R.id.editSchedul)
    lateinit var editSchedul: EditText
    @BindView(R.id.textIntraday)
    lateinit var textIntraday: TextView
    @BindView(R.id.editCause)
    lateinit var editCause: EditText
    @BindView(R.id.checkNeedParent)
    lateinit var checkNeedParent: CheckBox


    override fun mPresenterCreate(): NewAfakeActivityPresenter {
        // The Dagger inject call fills mPresente, so it must run before mPresente is returned
        // here.
        DaggerDaggerCompcoent.builder().appCompcoent((this.getApplication() as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresente
    }

    @Inject
    lateinit var mPresente: NewAfakeActivityPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_s_new_afake
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun setStudentData(fromJson: SchoolLeaveStudentBean?) {
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun loadStudentPersonDataSuccess(response: String) {
    }

    override fun postDataSuccess(message: String) {
        hideDiaLogView()
        showMessage(message)
        finish()
    }

    override fun setDateDialog(fromJson: DateBean?) {
        setDateDialog(fromJson?.returnValue)
    }

    @OnClick(R.id.imgLeft, R.id.relativeChooseTeacher, R.id.relative_intraday, R.id.relative_time, R.id.textSave)
    fun onClick(view: View) {
        when (view.id) {
            R.id.imgLeft -> finish()
            R.id.relativeChooseTeacher -> {
                Router.newIntent(context).to(ChoiceZRRActivity::class.java).requestCode(NewAfakeActivity.CHOOSE_TEACHER).launch()
            }

            R.id.relative_intraday -> {
                // Periods are compared against the start time, so choosing them without one is
                // blocked.
                if (TextUtils.isEmpty(beginTime)) {
                    showMessage("请选择先开始时间")
                    return
                }
                // The dialog is built once and reused, which keeps checkedDatePosition's
                // selections across openings.
                if (mDateDialog == null) {
                    dateDialog()
                }
                // Data is requested only while the list is empty. It arrives later through
                // setDateDialog, which refreshes the adapter of the dialog already built.
                if (mDateDatas.size == 0) mPresente.loadDateData(schoolId)
                // Days and periods are mutually exclusive, so the dialog opens only while the days
                // field is empty.
                if (editSchedul.text.toString() == "") {
                    mDateDialog?.show()
                } else {
                    Toast.show("当天和天数只能选择一个")
                }
            }
            R.id.relative_time -> {
                customDatePicker1?.show(sdf?.format(Date()))
            }
            R.id.textSave -> {
                leaveDay = editSchedul.text.toString().trim { it <= ' ' }
                reason = editCause.text.toString().trim { it <= ' ' }


                if (TextUtils.isEmpty(beginTime)) {
                    showMessage("请选择先开始时间")
                    return
                }
                // Either a day count or at least one confirmed period is enough.
                if (TextUtils.isEmpty(leaveDay) && TextUtils.isEmpty(courseTypes)) {
                    showMessage("请选择时间")
                    return
                }
                if (TextUtils.isEmpty(reason)) {
                    showMessage("请输入原因")
                    return
                }
                //0 病假 1 事假 3 其他 4 特殊
                var  leaveType = when (reasonTypeGroup.checkedRadioButtonId) {
                    R.id.bingjianButton -> "0"
                    R.id.shijianButton -> "1"
                    R.id.qitaButton -> "3"
                    else -> "4"
                }
                // Only type "4" needs an approver. Choosing another type clears specialUserId in
                // the group listener.
                if (leaveType == "4" && TextUtils.isEmpty(specialUserId)) {
                    showMessage("请选择审批人")
                    return
                }
                showLoodingDialog("请稍等。。。")
                // The need-parent checkbox is sent as "1" or "0", and the final argument is always
                // null here.
                mPresente.postData(studentId, schoolId, powerId, powerType, roleName, reason, specialUserId, userId, loginName,
                        loginMobileId, courseTypes, leaveDay, beginTime, leaveType, if (checkNeedParent.isChecked) "1" else "0" , parentMobileId,null)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and a non-null intent are checked, not the result code. The picked
        // teacher becomes the approver shown in textTeacher.
        if (requestCode == NewAfakeActivity.CHOOSE_TEACHER && data != null) {
            val parcelableExtra = data.getParcelableExtra<ClassTeacherVo>("resultBean")
            textTeacher.setText(parcelableExtra?.userName)
            // The id is turned into a string through a template.
            specialUserId = "${parcelableExtra?.userId}"
        }
    }

    fun dateDialog() {
        // Each row's checked state is read from checkedDatePosition at bind time. Toggling a
        // position therefore only needs notifyItemChanged for that row.
        val baseRecyclerApter = object : MyBaseRecyclerAdapter<DateBean.ReturnValuebean>(R.layout.item_dialog_type, mDateDatas) {
            override fun convert(holder: BaseViewHolder, item: DateBean.ReturnValuebean) {
                val view1 = holder.getView<CheckedTextView>(R.id.radio2)
                holder.setText(R.id.radio2, item.courseTypeName)
                holder.setChecked(R.id.radio2, checkedDatePosition.contains(holder.adapterPosition))
            }
        }
        mDateAdapter = baseRecyclerApter
        mDateAdapter?.setOnItemClickListener { mAdapter, view, position ->
            when {
                checkedDatePosition.contains(position) -> {
                    checkedDatePosition.remove(position)
                }
                else -> checkedDatePosition.add(position)
            }
            mDateAdapter?.notifyItemChanged(position)
        }
        // The block runs when the dialog is confirmed. It rebuilds courseTypes and the display
        // text from scratch on each confirm.
        mDateDialog = DialogUtil<DateBean.ReturnValuebean>(context).initClassDialog(2, mDateDatas, mDateAdapter) {
            val buffer = StringBuilder()
            courseTypes = ""
            if (checkedDatePosition.isNotEmpty()) {
                checkedDatePosition.forEach { t ->
                    val bean = mDateDatas[t]
                    // Periods for which isDateOneBigger(beginTime, period start) returns true are
                    // left out of both the ids and the names.
                    var b = NewAfakeActivity.isDateOneBigger(beginTime, bean.beginTime)
                    if (!b) {
                        courseTypes += "," + bean.id
                        buffer.append(",").append(bean.courseTypeName)
                    }
                }
                // Any checked position disables the days field, even if every period was left out
                // above.
                editSchedul.isEnabled = false
            } else {
                editSchedul.isEnabled = true
            }
            // Each entry was prefixed with a comma, so the first comma is dropped. For example,
            // ids 5 and 7 build ",5,7" and become "5,7".
            courseTypes = courseTypes?.replaceFirst(",".toRegex(), "")
            textIntraday.text = buffer.toString().replaceFirst(",".toRegex(), "")
            mDateDialog?.dismiss()
        }
    }

    private var mDateAdapter: MyBaseRecyclerAdapter<DateBean.ReturnValuebean>? = null
    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * A null or empty response leaves the list empty, and the adapter is still notified so stale
     * rows disappear.
     */
    private fun setDateDialog(dateBean: List<DateBean.ReturnValuebean>?) {
        mDateDatas.clear()
        if (dateBean != null && 0 < dateBean.size) {
            mDateDatas.addAll(dateBean)
        }
        mDateAdapter?.notifyDataSetChanged()
    }

    override fun setListener() {
        editSchedul.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                XLog.e("count    $count")
                // Only values of three or more characters are checked, so anything up to "99"
                // passes untouched. Typing "151" is reset to "150".
                if ((s?.length ?: 0) >= 3) {
                    if ((s?.toString()?.toInt() ?: 0) > 150) {
                        showMessage("最长150天")
                        // setText fires this listener again, but "150" is not above 150, so it
                        // stops there.
                        editSchedul.setText("150")
                    }
                }

            }
        })

    }

    /**
     * 时间选择器
     */
    private var customDatePicker1: CustomDatePicker? = null

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        textId.text = "新增请假条"
        // The logged-in user's studentId is used both as userId and as studentId in the request.
        val userInfo = SharePareUtil.getUserInfo(context)
        loginMobileId = userInfo?.mobileId?.toString()
        val maxPower = SharePareUtil.getMaxPower(context)
        powerId = maxPower?.powerId?.toString()
        powerType = maxPower?.powerType?.toString()
        roleName = maxPower?.nickName?.toString()
        userId = userInfo?.studentId
        schoolId = userInfo?.schoolId

        loginName = userInfo?.userName
        studentId = userInfo?.studentId
        // For this school id the special leave option is hidden, so only the other types can be
        // picked.
        if (schoolId == "97") {
            specialButton.visibility = View.GONE
        }

        textName.text = loginName
        // Leaving the days field clears the checked periods and their display text, but
        // courseTypes keeps its last value.
        editSchedul.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                textIntraday.text = ""
                checkedDatePosition.clear()
                mDateAdapter?.notifyDataSetChanged()
            }
        }
        // The start time defaults to now, so save and the period dialog work without opening the
        // picker.
        beginTime = DateTimeUtil.DateToStr(Date())
        textTime.text = beginTime
        initDatePicker()
        // The approver row and the need-parent row swap visibility. Leaving the special type also
        // clears the chosen approver.
        reasonTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.specialButton) {
                relativeChooseTeacher.visibility = View.VISIBLE
                relativeNeedParent.visibility = View.GONE
            } else {
                specialUserId = ""
                textTeacher.text = ""
                relativeChooseTeacher.visibility = View.GONE
                relativeNeedParent.visibility = View.VISIBLE
            }
        }


    }

    override fun onDestroy() {


        // The picker is released before the activity is torn down.
        customDatePicker1?.onDestory()
        customDatePicker1 = null

        super.onDestroy()
    }

    private fun initDatePicker() {


        // The same pattern also formats the initial time passed to show in onClick.
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // The picker's upper bound is the current moment moved two years ahead. The lower bound is
        // the fixed 2010 start passed below.
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2)
        val afterYear = sdf?.format(calendar.time)
        customDatePicker1 = CustomDatePicker(WeakReference(this).get(), { time, date ->
            beginTime = time
            textTime.text = beginTime
            checkedDatePositionEnd = -1
            courseTypes = ""
            textIntraday.text = ""
            editSchedul.isEnabled = true
            checkedDatePosition.clear()
            mDateAdapter?.notifyDataSetChanged()

        }, "2010-01-01 00:00", afterYear, "1")
        customDatePicker1?.showSpecificTime(true) // 显示时和分
        customDatePicker1?.setIsLoop(false) // 不允许循环滚动
    }

}
