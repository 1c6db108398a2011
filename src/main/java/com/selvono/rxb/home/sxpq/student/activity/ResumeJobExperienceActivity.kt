/*
 * Lets a student add or edit one work-experience entry in a résumé. initData reads an optional
 * existing entry and a resume id from the intent, fills the form from that entry and builds the
 * date picker, while setListener wires the date fields and the save button. The picker callback
 * and the form share beginTime and endTime, which the save button sends to the presenter's
 * postData along with the trimmed field texts. The presenter answers through loadSuccess, which
 * closes the screen, or loadError, which keeps it open.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.StudentResumeExperience
import com.selvono.rxb.home.sxpq.student.presenters.ResumeJobExperienceActivityPresenter
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import kotlinx.android.synthetic.main.activity_resume_job_experience.*
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Date
import javax.inject.Inject

/**
 * @describe 工作经验
 */
class ResumeJobExperienceActivity : BaseMVPActivity<IViewInterface.IResumeJobExperienceActivityView, ResumeJobExperienceActivityPresenter>(), IViewInterface.IResumeJobExperienceActivityView {
    /**
     * Built in initDatePicker and released in onDestroy, so the listeners use null-safe calls on
     * it.
     */
    private var customDatePicker: CustomDatePicker? = null

    /**
     * Chosen dates, reformatted with SIMPLE_DAY_FORMAT, and sent as-is by postData; null means no
     * date is set.
     */
    private var endTime: String? = null
    private var beginTime: String? = null

    @Inject
    lateinit var mPresenter: ResumeJobExperienceActivityPresenter

    private var schoolId: String? = null

    private var resumeId: String? = null

    /**
     * Non-null means an existing entry is being edited, and its experienceId goes along with the
     * save.
     */
    private var mStudentResumeExperience: StudentResumeExperience? = null


    /**
     * A successful save shows the returned message and finishes, returning to the calling screen.
     */
    override fun loadSuccess(homeBannerModule: String?) {
        showContentView(null)

        showMessage(homeBannerModule)

        finish()
    }

    /**
     * Unlike loadSuccess, the screen stays open so the user can change the form and save again.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)

        showMessage(errorMsg)
    }

    override fun getLayoutId(): Int = R.layout.activity_resume_job_experience

    /**
     * inject fills the lateinit mPresenter; returning it before injection would throw
     * UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): ResumeJobExperienceActivityPresenter {
        val compcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent(compcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int = R.id.state_layout

    override fun getPullRefreshLayoutID(): Int = 0

    override fun startRefresh(isShowLoadingView: Boolean) {

    }


    override fun setListener() {
        text_id.setOnClickListener {
            finish()
        }
        tv_start_time.setOnClickListener {
            var time = beginTime
            if (TextUtils.isEmpty(time)) {
                // With no start date, the picker opens on the current time formatted with
                // SIMPLE_DATE_FORMAT, keeping only the text before the first space.
                time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()).split(Regex(" ")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
            customDatePicker?.show(time, 0)
        }
        tv_end_time.setOnClickListener {
            // The end date gets "-01" appended before it reaches the picker; when endTime is null
            // or empty, the isEmpty check replaces this with today's date part.
            var time = "$endTime-01"
            if (TextUtils.isEmpty(endTime)) {
                time = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date()).split(Regex(" ")).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            }
            // The second argument comes back as the callback's type: 0 for the start field, 1 for
            // the end field.
            customDatePicker?.show(time, 1)
        }
        text_publish.setOnClickListener {
            // "0" marks a new entry and "1" an edit of the entry passed in the intent.
            val flag = if (mStudentResumeExperience == null) "0" else "1"

            val content = tv_experience_detail.text?.toString()?.trim()
            val tvIntent = tv_intent.text?.toString()?.trim()
            val address = text_intent_address.text?.toString()?.trim()
            val salary = text_intent_salary.text?.toString()?.trim()

            // When adding, experienceId is null; the dates are sent as beginTime and endTime, not
            // as the text views' text.
            mPresenter.postData(resumeId,
                    flag, mStudentResumeExperience?.experienceId?.toString(), address, tvIntent, beginTime, endTime, salary, content)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        text_id.text = "工作经验"
        text_publish.text = "保存"

        val user = SharePareUtil.getUserInfo(applicationContext)
        schoolId = user?.schoolId

        // Either extra may be missing; a missing experience leaves every field empty and the flag
        // at "0".
        mStudentResumeExperience = intent.getParcelableExtra("experienceBean")
        resumeId = intent.getStringExtra("resumeId")

        initDatePicker()

        initIconRecycle()

        startRefresh(true)
    }

    private fun initIconRecycle() {
        text_intent_address.setText(mStudentResumeExperience?.companyName ?: "")

        tv_intent.setText(mStudentResumeExperience?.jobName ?: "")

        tv_start_time.text = mStudentResumeExperience?.beginTime ?: ""
        // The fields are copied as well as shown, so saving an unchanged entry sends its stored
        // dates again.
        beginTime = mStudentResumeExperience?.beginTime
        tv_end_time.text = mStudentResumeExperience?.endTime ?: ""
        endTime = mStudentResumeExperience?.endTime

        text_intent_salary.setText(mStudentResumeExperience?.monthSalary?.toString() ?: "")

        tv_experience_detail.setText(mStudentResumeExperience?.description?.toString() ?: "")
    }

    private fun initDatePicker() {
        val now = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
        val afterDaySelected = object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: String, type: Int) {
                try {
                    if (type == 0) {
                        // Parsing and formatting again turns the picker's timestamp into
                        // SIMPLE_DAY_FORMAT; a ParseException leaves the earlier value and is only
                        // printed.
                        beginTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(timestamp))
                        tv_start_time.text = beginTime
                        if (endTime != null) {
                            // When getTimeInterval returns zero or more, the end date is cleared
                            // so that it has to be picked again.
                            val timeInterval = ResumeEducationExperienceActivity.getTimeInterval(beginTime, endTime)
                            if (timeInterval >= 0) {
                                endTime = null
                                tv_end_time.text = ""
                            }
                        }
                    } else {
                        endTime = DateFormatUtil.SIMPLE_DAY_FORMAT.format(DateFormatUtil.SIMPLE_DAY_FORMAT.parse(timestamp))
                        tv_end_time.text = endTime
                        if (beginTime != null) {
                            // In the same way, a result of zero or more clears the start date
                            // instead.
                            val timeInterval = ResumeEducationExperienceActivity.getTimeInterval(beginTime, endTime)
                            if (timeInterval >= 0) {
                                beginTime = null
                                tv_start_time.text = ""
                            }
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                startRefresh(true)
            }
        }
        // WeakReference(context).get() yields the context right away; selection runs from the
        // fixed lower bound up to the current time.
        customDatePicker = CustomDatePicker(WeakReference(context).get() as Context?,
                afterDaySelected, "2010-01-01 00:00", now)
        customDatePicker?.showSpecificTime(false)
        customDatePicker?.showMinute(true)
        customDatePicker?.setIsLoop(false) // 不允许循环滚动
    }

    override fun onDestroy() {
        // The picker is released before super.onDestroy.
        customDatePicker?.onDestory()
        super.onDestroy()
    }

}
