/*
 * Runs a screen where a student writes a request text, may attach one picked image, and submits
 * both with stored user identifiers through SNewMianShiXiActivityPresenter. initData first copies
 * the student, class, school and resume ids from SharePareUtil into fields. setListener wires the
 * back, image and send views, and the send handler passes those fields, the text and selectList to
 * the presenter. The presenter answers through loadSuccess or loadError. The send button stays
 * disabled from the tap until the screen closes or an error re-enables it.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import com.luck.picture.lib.PictureSelector
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.base.BaseCameraActivity
import com.selvono.rxb.home.sxpq.student.presenters.SNewMianShiXiActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

/**
 *
 * 免实习申请
 *
 */
class SNewMianShiXiActivity : BaseCameraActivity<IViewInterface.ISNewMianShiXiActivityView, SNewMianShiXiActivityPresenter>(), IViewInterface.ISNewMianShiXiActivityView {

    private var studentId: String? = null    //学生id
    private var userName: String? = null    //用户名
    private var classId: String? = null  //班级id
    private var schoolId: String? = null //学校id
    private var resumeId: String? = null //简历id

    /**
     * Handles the picker result. It clears and refills selectList, so a new pick replaces the old
     * one instead of adding to it. It then shows only the first item's compressPath with corner
     * radius 10. With no selection it passes a null path.
     */
    override fun updatePicSelect(data: Intent?) {
        selectList.clear()
        val selectListTemp = PictureSelector.obtainMultipleResult(data)
        if (selectListTemp != null) {
            selectList.addAll(selectListTemp)
        }
        ILFactory.getLoader().loadCorner(selectList?.getOrNull(0)?.compressPath, findViewById<ImageView>(R.id.imageView), 10, ILoader.Options(R.mipmap.main_mini_m, R.mipmap.main_mini_m))
    }

    @Inject
    lateinit var mPresenter: SNewMianShiXiActivityPresenter

    /**
     * Injection is what sets the lateinit mPresenter, so inject(this) must run before the return
     * or reading the field throws.
     */
    override fun mPresenterCreate(): SNewMianShiXiActivityPresenter {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.refreshLayout
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.imageView).setOnClickListener {
            selectPic()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // Disabling first blocks repeat taps while a request is in flight. Each outcome that
            // keeps the screen open re-enables the button: empty text here, or loadError later.
            it.isEnabled = false
            val content = findViewById<EditText>(R.id.editText).text?.toString()?.trim()?.toString()
            // Trimming makes whitespace-only input "", so this check rejects it as well as a null
            // Editable.
            if (TextUtils.isEmpty(content)) {
                showMessage("请输入有效内容")
                it.isEnabled = true
                return@setOnClickListener
            }
            //提交
            mPresenter.postData(studentId, userName, content, classId,schoolId,resumeId,selectList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_new_mian_shixi
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "免实习申请"
        findViewById<TextView>(R.id.text_publish).text = "发送"
        // Safe calls leave each field null instead of throwing when user info or schoolClassVo is
        // absent.
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        studentId = userInfo?.studentId?.toString()
        userName = userInfo?.userName
        classId = userInfo?.schoolClassVo?.classId?.toString()
        schoolId = userInfo?.schoolId
        resumeId = SharePareUtil.getResumeId(applicationContext)

    }

    /**
     * Success dismisses the loading dialog, shows the message and closes the screen.
     */
    override fun loadSuccess(msg: String?) {
        hideDiaLogView()
        showMessage(msg)
        finish()
    }

    /**
     * Re-enables send so the user can retry after the failure, and restores the content state.
     */
    override fun loadError(errorMsg: String) {
        findViewById<TextView>(R.id.text_publish).isEnabled = true
        showContentView(null)
        showMessage(errorMsg)
    }

}
