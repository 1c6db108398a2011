/*
 * Edits one education entry of a student resume. initData reads the existing entry and the resume
 * id from the intent, fills the form, and builds the date picker. The start and end picker
 * callbacks keep the two dates in order. The save button checks the form and passes it to the
 * injected presenter. The presenter then reports back through loadSuccess, which clears the form
 * and closes the screen, or through loadError, which shows the message and leaves the form as it
 * was.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.text.TextUtils
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.StudentResumeEducation
import com.selvono.rxb.home.sxpq.student.presenters.ResumeEducationExperiencePresenter
import com.selvono.rxb.home.sxpq.view.EducationalDialog
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import kotlinx.android.synthetic.main.activity_resume_education_experience.*
import java.lang.ref.WeakReference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class ResumeEducationExperienceActivity : BaseMVPActivity<IViewInterface.IResumeEducationExperienceActivityView, ResumeEducationExperiencePresenter>()
    , IViewInterface.IResumeEducationExperienceActivityView {
    /**
     * The chosen start and end dates, stored as SIMPLE_DAY_FORMAT text. They are null when unset,
     * and saving is blocked while either one is null or empty.
     */
    private var beginSchoolTime: String? = null
    private var endSchoolTime: String? = null
    private var customDatePicker: CustomDatePicker? = null
    private var mEducationalDialog: EducationalDialog? = null
    @Inject
    lateinit var mPresenter: ResumeEducationExperiencePresenter
    private var resumeId: String? = null
    /**
     * Null when the intent carried no entry. That case is sent as mode "0" with no education id;
     * an existing entry is sent as mode "1" with its id.
     */
    private var mStudentResumeEducation: StudentResumeEducation? = null
    /**
     * Set from the intent entry or from the education dialog. It is not validated before saving,
     * so it may be sent as null.
     */
    var educationRate: String? = null     //学历
    private var schoolId: String? = null     //学校id

    /**
     * On a successful save, the form is reset and the activity finishes. The string argument is
     * ignored.
     */
    override fun loadSuccess(homeBannerModule: String?) {
        tv_start_time.text = ""
        educationRate = null
        beginSchoolTime = null
        endSchoolTime = null
        tv_end_time.text = ""
        tv_intent.text = ""
        showContentView(null)
        finish()
    }

    /**
     * The form is kept on failure, so the user can correct it and press save again.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    /**
     * Builds the Dagger component from the application's app component and injects this activity.
     * This fills mPresenter, so it must run before mPresenter is read.
     */
    override fun mPresenterCreate(): ResumeEducationExperiencePresenter {
        val application = context.getApplication() as AppApplication
        val appCompcoent = application.getAppCompcoent()
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_resume_education_experience
    }

    override fun setListener() {
        text_id.setOnClickListener { view -> finish() }
        tv_start_time.setOnClickListener { view ->
            var startTime: String? = beginSchoolTime
            if (TextUtils.isEmpty(startTime)) {
                // With no date chosen yet, the picker opens at today: it formats the current time
                // and keeps the text before the first space.
                val strings = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()).split(" ".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                startTime = strings[0]
            }
            customDatePicker?.show(startTime, 0)
        }
        tv_end_time.setOnClickListener { view ->
            var endTime: String? = endSchoolTime
            if (TextUtils.isEmpty(endTime)) {
                val strings = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()).split(" ".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                endTime = strings[0]
            }
            // The second argument to show tells the shared picker callback which field to fill.
            // Here 0 means start and 1 means end.
            customDatePicker?.show(endTime, 1)
        }
        tv_intent.setOnClickListener { view ->
            if (mEducationalDialog == null) {
                mEducationalDialog = EducationalDialog(context, object : EducationalDialog.ResultHandler {
                    override fun handle(d: String?, type: Int) {
                        educationRate = d
                        tv_intent.text = d
                    }
                })
            }
            mEducationalDialog?.setIsLoop(false)
            val content = tv_intent.text?.toString() ?: ""
            // An empty label is swapped for the placeholder "无" before it is passed to the dialog.
            val text = if (TextUtils.isEmpty(content)) "无" else content
            mEducationalDialog?.show(text)
        }
        text_publish.setOnClickListener { view ->
            view.isEnabled = false
            val name = text_intent_address.text?.toString()
            val major = text_intent_salary.text?.toString()

            if (TextUtils.isEmpty(name)) {
                showMessage("请输入学校名字")
                view.isEnabled = true
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(beginSchoolTime)) {
                showMessage("请选择开始时间")
                view.isEnabled = true
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(endSchoolTime)) {
                showMessage("请选择结束时间")
                view.isEnabled = true
                return@setOnClickListener
            }
            showLoodingDialog(null)
            mPresenter.postData(resumeId, if (mStudentResumeEducation == null) "0" else "1", mStudentResumeEducation?.educationId?.toString(), name, educationRate, major, beginSchoolTime, endSchoolTime)
            // This runs right after postData is called, not when the request finishes.
            view.isEnabled = true
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "教育经历"
        text_publish.text = "保存"
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfo?.schoolId
        // The entry's fields are copied into the form by initIconRecycle, so it must be read
        // first.
        mStudentResumeEducation = intent.getParcelableExtra("ResumeEducation")
        resumeId = intent.getStringExtra("resumeId")
        initIconRecycle()
        initDatePicker()
        startRefresh(true)
    }

    private fun initIconRecycle() {
        text_intent_address.setText(mStudentResumeEducation?.educationSchoolName)
        educationRate = mStudentResumeEducation?.educationRate
        tv_intent.text = educationRate
        text_intent_salary.setText(mStudentResumeEducation?.majorName)
        beginSchoolTime = mStudentResumeEducation?.beginSchoolTime
        tv_start_time.text = beginSchoolTime
        endSchoolTime = mStudentResumeEducation?.endSchoolTime
        tv_end_time.text = endSchoolTime
    }

    /**
     * 日期选择器
     */
    private fun initDatePicker() {
        val now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())

        // The picker's range runs from "2010-01-01 00:00" to the current time.
        customDatePicker = CustomDatePicker(WeakReference(context).get(), object : CustomDatePicker.ResultHandler {
            override fun handle(time: String, type: Int) {
                try {
                    when (type) {
                        0 -> {
                            // Parsing and re-formatting brings the picked time into
                            // SIMPLE_DAY_FORMAT. If parsing throws a ParseException, both stored
                            // dates stay unchanged.
                            beginSchoolTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(time))
                            tv_start_time.text = beginSchoolTime
                            endSchoolTime?.let {
                                // A result of 0 or more means the new start is not before the end
                                // date, so the end date is cleared. A start equal to the end also
                                // counts as a conflict.
                                if (getTimeInterval(beginSchoolTime, it) >= 0) {
                                    endSchoolTime = null
                                    tv_end_time.text = ""
                                }
                            }
                        }
                        else -> {
                            endSchoolTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(time))
                            tv_end_time.text = endSchoolTime
                            beginSchoolTime?.let {
                                // Mirrors the start case: if the existing start is not before the
                                // new end, the start date is cleared.
                                if (getTimeInterval(it, endSchoolTime) >= 0) {
                                    beginSchoolTime = null
                                    tv_start_time.text = ""
                                }
                            }
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                startRefresh(true)
            }
        }, "2010-01-01 00:00", now)
        customDatePicker?.showSpecificTime(false) // 不显示时和分
        customDatePicker?.showMinute(true)
        customDatePicker?.setIsLoop(false) // 不允许循环滚动

    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {


    }


    companion object {
        // 返回时间差
        fun getTimeInterval(date: String?, eDate: String?): Int {
            // Each input is cut to its first 10 characters so that the yyyy-MM-dd pattern can
            // parse it.
            var startTime = date
            var endTime = eDate
            if (startTime?.length ?: 0 > 10) {
                startTime = startTime?.substring(0, 10)
            }
            if (endTime?.length ?: 0 > 10) {
                endTime = endTime?.substring(0, 10)
            }
            val intervalEmploymentTime: Int
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            var end: Date? = null
            val curTime: Long
            try {
                end = sdf.parse(endTime)
                curTime = sdf.parse(startTime).time
                // The result is start minus end, in seconds, as an Int. For example, a start of
                // 2020-01-02 and an end of 2020-01-01 give 86400, and equal dates give 0.
                intervalEmploymentTime = ((curTime - end!!.time) / 1000).toInt()
            } catch (e: ParseException) {
                e.printStackTrace()
                // A parse failure returns 0. The callers treat 0 as a conflict and clear the other
                // date.
                return 0
            }

            return intervalEmploymentTime
        }
    }

    override fun onDestroy() {
        // The picker is released before the superclass destroys the activity.
        customDatePicker?.onDestory()
        super.onDestroy()
    }
}
