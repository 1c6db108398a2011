/*
 * Edits the basic information of a resume: name, sex, birthday, phone, email and a photo. initData
 * fills the fields from the stored user info and the intent extras, then builds the date picker
 * and writes the values into the form. The save button reads the form back, requires a non-empty
 * name and hands everything, including the picked images in selectList, to the presenter. The
 * presenter answers through loadSuccess, which closes the page, or loadError, which keeps it open.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import com.luck.picture.lib.PictureSelector
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.base.BaseCameraActivity
import com.selvono.rxb.home.sxpq.student.presenters.ResumePresonInfoActivityPresenter
import com.selvono.rxb.util.CustomDatePicker
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.Date
import javax.inject.Inject

/**
 * 简历基础信息编辑页面
 */
class ResumePresonInfoActivity : BaseCameraActivity<IViewInterface.IResumePresonInfoActivityView, ResumePresonInfoActivityPresenter>(), IViewInterface.IResumePresonInfoActivityView {
    /**
     * Filled by the Dagger injection in mPresenterCreate; reading it before that throws because it
     * is lateinit.
     */
    @Inject
    lateinit var mPresenter: ResumePresonInfoActivityPresenter;
    private var customDatePicker: CustomDatePicker? = null
    /**
     * Starts null and is set only by the date picker callback, so it stays null unless the user
     * picks a date.
     */
    private var birthday: String? = null
    /**
     * Account user name from the stored user info, used only as the fallback for the name field.
     */
    private var studentNameInfo: String? = null
    /**
     * First the "studentName" extra, then overwritten on save with the trimmed text of the name
     * field.
     */
    private var studentNameStr: String? = null
    private var resumeId: String? = null
    private var sex = 0 //0女1男
    private var schoolId: String? = null
    private var studentId: String? = null
    private var schoolName: String? = null
    private var email: String? = null
    private var phone: String? = null

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }


    /**
     * Builds a component from the application-wide one and injects this activity, so mPresenter is
     * set before it is returned.
     */
    override fun mPresenterCreate(): ResumePresonInfoActivityPresenter {
        //注入
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.tv_age).setOnClickListener(View.OnClickListener {
            // A null birthday gives the text "null" here, but the empty check below then replaces
            // it.
            var value = birthday.toString()
            if (TextUtils.isEmpty(birthday)) {
                value = DateFormatUtil.SIMPLE_DATE_FORMAT.format(Date())
                // Only the part before the first space is kept, so a text like "1985-01-01 00:00"
                // would open the picker at "1985-01-01".
                var aa = value.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                value = aa[0]
            }
            customDatePicker?.show(value, 0)
        })
        findViewById<ImageView>(R.id.iv_photo).setOnClickListener(View.OnClickListener {
            selectPic()
        })
        findViewById<TextView>(R.id.text_id).setOnClickListener(View.OnClickListener {
            finish()
        })
        findViewById<TextView>(R.id.text_publish).setOnClickListener(View.OnClickListener {
            email = findViewById<EditText>(R.id.tv_student_email)?.text?.toString();
            phone = findViewById<EditText>(R.id.tv_student_phone)?.text?.toString();
            studentNameStr = findViewById<EditText>(R.id.tv_student_name)?.text?.toString()?.trim();
            if ( TextUtils.isEmpty(studentNameStr)){
                showMessage("请输入名字");
                return@OnClickListener;
            }
            // Sex is "0" only when the woman button is checked; any other state, including no
            // selection, sends "1". A birthday that was never picked is sent as null.
            mPresenter.postData(resumeId,if (findViewById<RadioGroup>(R.id.rg_sex).checkedRadioButtonId == R.id.rb_woman) "0" else "1",birthday,email,phone,studentNameStr,schoolId,studentId,schoolName,selectList)
        })
    }




    /**
     * Shows the presenter's message and closes the page after a successful save.
     */
    override fun loadSuccess(homeBannerModule: String?) {
        showContentView(null)
        showMessage(homeBannerModule)
        finish()
    }

    override fun updatePicSelect(data: Intent?) {
        // Cleared first so a new pick replaces the old images instead of adding to them; a null
        // result leaves the list empty.
        selectList.clear()
        val result = PictureSelector.obtainMultipleResult(data)
        if (result != null) {
            selectList.addAll(result)
        }
        // Only the first image's compressed path is shown; with an empty list getOrNull gives null
        // instead of throwing.
        ILFactory.getLoader().loadCorner(selectList?.getOrNull(0)?.getCompressPath(),
                findViewById<ImageView>(R.id.iv_photo),
                10,
                ILoader.Options(R.mipmap.main_mini_m, R.mipmap.main_mini_m))
    }

    /**
     * Unlike success, the page stays open so the user can edit and save again.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "个人信息"
        findViewById<TextView>(R.id.text_publish).text = "保存"
        // Each read is null-safe, so with no stored user info all four values stay null.
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId
        schoolName = SharePareUtil.getUserInfo(applicationContext)?.schoolName
        studentId = SharePareUtil.getUserInfo(applicationContext)?.studentId
        studentNameInfo = SharePareUtil.getUserInfo(applicationContext)?.userName
        phone = intent.getStringExtra("phone")
        studentNameStr = intent.getStringExtra("studentName")
        resumeId = intent.getStringExtra("resumeId")
        email = intent.getStringExtra("email")
        // A missing "sex" extra defaults to 0, which selects the woman button in initIconRecycle.
        sex = intent.getIntExtra("sex",0)
        initDatePicker()
        initIconRecycle()
        startRefresh(true)
    }

    private fun initDatePicker() {
        val now = Date()
        val endTime = DateFormatUtil.SIMPLE_DATE_FORMAT.format(now)

        // The picker's range runs from 1985-01-01 00:00 up to the current time.
        customDatePicker = CustomDatePicker(WeakReference(context).get(),
                CustomDatePicker.ResultHandler { time, _ ->
                    try {
                        // The picked time is parsed with one format and written back with another;
                        // on a ParseException birthday and the label keep their old values.
                        val date = DateFormatUtil.SIMPLE_MONTH_DAY_FORMAT.parse(time)
                        val months = DateFormatUtil.SIMPLE_DAY_FORMAT.format(date)
                        birthday = months
                        findViewById<TextView>(R.id.tv_age).setText(birthday)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // Runs whether or not parsing succeeded; startRefresh has an empty body here.
                    startRefresh(true)

                }, "1985-01-01 00:00", endTime)
        customDatePicker?.showSpecificTime(false)
        customDatePicker?.showMinute(true)
        customDatePicker?.setIsLoop(false)
    }

    private fun initIconRecycle() {
        var editText: EditText = findViewById (R.id.tv_student_name)
        // The intent's name wins; the stored user name is used only when the extra is null.
        editText.setText(studentNameStr ?: studentNameInfo)
        findViewById<TextView>(R.id.tv_age).setText(birthday)
        findViewById<RadioGroup>(R.id.rg_sex).check(if (sex == 0)R.id.rb_woman else R.id.rb_man)
        findViewById<EditText>(R.id.tv_student_phone).setText(phone)
        findViewById<EditText>(R.id.tv_student_email).setText(email)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_resume_preson_info
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    /**
     * Empty, so the calls from initData and the date picker do nothing.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
    }
}
