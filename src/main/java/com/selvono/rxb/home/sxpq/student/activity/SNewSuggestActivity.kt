/*
 * Runs a text-only feedback screen that sends the entered text to SNewSuggestActivityPresenter
 * together with identifiers read from SharePareUtil. initData fills the fields, and setListener
 * validates and submits. The presenter then calls loadSuccess or loadError. Unlike the exemption
 * screen it identifies the user by mobileId rather than studentId and attaches no image.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.student.presenters.SNewSuggestActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

/**
 * 反馈问题
 *
 */
class SNewSuggestActivity : BaseMVPActivity<IViewInterface.ISNewSuggestActivityView, SNewSuggestActivityPresenter>(), IViewInterface.ISNewSuggestActivityView {

    private var mobileId: String? = null            //用户id
    private var classId: String? = null             //班级id
    private var userName: String? = null            //用户名
    private var schoolId: String? = null            //学校id
    private var resumeId: String? = null            //简历id

    @Inject
    lateinit var mPresenter: SNewSuggestActivityPresenter

    /**
     * inject(this) sets mPresenter. It has to run before the return because the field is lateinit.
     */
    override fun mPresenterCreate(): SNewSuggestActivityPresenter {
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
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The button is disabled so a pending request cannot be sent twice. It is re-enabled
            // only on empty input or in loadError.
            it.isEnabled = false
            val content = findViewById<EditText>(R.id.editText).text?.toString()?.trim()?.toString()
            // After trimming, whitespace-only text is empty and is rejected without calling the
            // presenter.
            if (TextUtils.isEmpty(content)) {
                showMessage("请输入有效内容")
                it.isEnabled = true
                return@setOnClickListener
            }
            //提交
            mPresenter.postData(mobileId, userName, content,classId,schoolId,resumeId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_s_new_suggest
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "反馈问题"
        findViewById<TextView>(R.id.text_publish).text = "发送"
        // Missing user info or class data leaves the matching fields null. They are still sent as
        // null.
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        mobileId = userInfo?.mobileId?.toString()
        userName = userInfo?.userName
        classId = userInfo?.schoolClassVo?.classId?.toString()
        schoolId = userInfo?.schoolId
        resumeId = SharePareUtil.getResumeId(applicationContext)
    }

    /**
     * On success the dialog is hidden, the message shown and the screen finished.
     */
    override fun loadSuccess(msg: String) {
      hideDiaLogView()
        showMessage(msg)
        finish()
    }

    /**
     * Re-enables send so the user can retry.
     */
    override fun loadError(errorMsg: String) {
        findViewById<TextView>(R.id.text_publish).isEnabled = true
        showContentView(null)
        showMessage(errorMsg)
    }

}
