/*
 * Lets a student write and send a report with a title, a body, a period and up to six pictures.
 * The presenter comes from a Dagger component built in mPresenterCreate. initData copies the
 * stored user's identity, school and class fields so the publish handler can pass them along.
 * Publishing disables the button, checks both text fields, maps the checked radio button to a work
 * type and hands everything, plus the date extra and selectList, to the presenter. The presenter
 * answers through postDataSuccess, which closes the screen, or through loadError, which re-enables
 * the button so the user can retry.
 */
package com.selvono.rxb.home.sxpq.student

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import cn.droidlover.xdroidmvp.dagger2.AppCompcoent

import com.luck.picture.lib.PictureSelector
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.student.presenters.SNewSXReportActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import com.selvono.sxpq.base.BaseRecycleCameraActivity

import javax.inject.Inject

class SNewSXReportActivity : BaseRecycleCameraActivity<IViewInterface.ISNewSXReportActivityView, SNewSXReportActivityPresenter>(),
    IViewInterface.ISNewSXReportActivityView {

    /**
     * Filled by the inject call in mPresenterCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: SNewSXReportActivityPresenter

    /**
     * These identity and school fields stay null until initData runs. They also remain null when
     * no user info is stored or a nested class record is absent, and they are sent as they are.
     */
    private var mobileId: String? = null
    private var userName: String? = null

    private var classId: String? = null
    private var className: String? = null
    private var gradeId: String? = null
    private var gradeName: String? = null
    private var schoolId: String? = null
    private var schoolName: String? = null

    override fun postDataSuccess(msg: String) {
        // Success ends the screen, so the publish button is left disabled.
        hideDiaLogView()
        showMessage(msg)
        finish()
    }

    override fun loadError(errorMsg: String) {
        // The button was disabled when publishing began; once a request has been sent, this is the
        // only place that turns it back on.
        findViewById<TextView>(R.id.text_publish).isEnabled = true
        showContentView(null)
        showMessage(errorMsg)
    }


    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun mPresenterCreate(): SNewSXReportActivityPresenter {
        // Builds a new component from the application-wide one and injects this activity, which
        // fills mPresenter before it is returned.
        val appCompcoent: AppCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_new_sx_report
    }

    override fun getPullRefreshLayoutID(): Int {
        return 2131298353
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout //状态布局
    }


    override fun getPicRecycler(): Int {
        return R.id.contentRecyclerView
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.imageView).setOnClickListener {
            selectPic()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // Disabled first so repeated taps cannot send twice; each validation failure below
            // turns it back on.
            it.isEnabled = false
            val title = findViewById<EditText>(R.id.title_editText).text?.toString()?.trim()
            // trim() turns a whitespace-only title into an empty string, so TextUtils.isEmpty
            // rejects it the same as a null title.
            if (TextUtils.isEmpty(title)) {
                showMessage("请输入有效内容")
                it.isEnabled = true
                return@setOnClickListener
            }

            val content = findViewById<EditText>(R.id.content_editText).text?.toString()?.trim()

            if (TextUtils.isEmpty(content)) {
                showMessage("请输入有效内容")
                it.isEnabled = true
            } else {
                //0.日报：1.周报；2.月报；
                val workType = when (findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId) {
                    R.id.radioDay -> "0"
                    R.id.radioWeek -> "1"
                    R.id.radioMonth -> "2"
                    else -> ""
                }

                (mPresenter).postData(
                    mobileId,
                    userName,
                    content,
                    title,
                    classId,
                    className,
                    gradeId,
                    gradeName,
                    schoolId,
                    schoolName,
                    workType,
                    intent.extras?.getString("date"), selectList
                )
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()

        findViewById<TextView>(R.id.text_id).text = "新建实习报告"
        findViewById<TextView>(R.id.text_publish).text = "发送"

        val userInfoReturnValue = SharePareUtil.getUserInfo(applicationContext)
        // mobileId and classId are turned into strings with toString. Every step is null-safe, so
        // a missing user or class record leaves the matching fields null.
        mobileId = userInfoReturnValue?.mobileId?.toString()
        userName = userInfoReturnValue?.userName
        schoolId = userInfoReturnValue?.schoolId
        schoolName = userInfoReturnValue?.schoolName
        classId = userInfoReturnValue?.schoolClassVo?.classId?.toString()
        className = userInfoReturnValue?.schoolClassVo?.className
        gradeId = userInfoReturnValue?.schoolClassVo?.gradeId
        gradeName = userInfoReturnValue?.schoolClassVo?.gradeName


        isEnableCrop = false //是否裁剪
        maxSelectNum = 6  //最大选择图片数
        selectionMode = 2 //多选
        initCamera() //初始化相机配置
    }

    override fun updatePicSelect(data: Intent?) {
        // Clearing first makes the list match the latest pick rather than adding to it; with a
        // null adapter the list still updates but nothing is redrawn.
        selectList.clear()
        selectList.addAll(PictureSelector.obtainMultipleResult(data))
        adapter?.notifyDataSetChanged()
    }
}
