/*
 * Screen where a student writes a summary with a title, body text and up to six pictures, then
 * submits it. initData loads the user's identity fields from stored user info and sets up the
 * picture picker. The publish click checks the text and hands everything to the presenter. The
 * presenter answers through postDataSuccess or loadError. The publish button is disabled for the
 * length of a submit and comes back on only after a failed check or loadError.
 */
package com.selvono.rxb.home.sxpq.student.activity.summary

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ISNewSXSummaryActivityView
import com.selvono.rxb.util.SharePareUtil
import com.selvono.sxpq.base.BaseRecycleCameraActivity
import javax.inject.Inject

public class SNewSXSummaryActivity : BaseRecycleCameraActivity<ISNewSXSummaryActivityView,
        SNewSXSummaryActivityPresenter>(), ISNewSXSummaryActivityView {

    @Inject
    lateinit var mPresenter: SNewSXSummaryActivityPresenter

    private var  mobileId :String?= null
    private var  userName : String?= null
    private var  schoolId : String?= null
    private var  schoolName : String?= null
    private var  classId : String?= null
    private var  className : String?= null
    private var  gradeId : String?= null
    private var  gradeName : String?= null

    /**
     * Dagger fills the lateinit mPresenter during inject, so inject must run before the return;
     * reading it first would throw UninitializedPropertyAccessException.
     */
    override fun mPresenterCreate(): SNewSXSummaryActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener{finish()}
        findViewById<ImageView>(R.id.imageView).setOnClickListener{selectPic()}
        findViewById<TextView>(R.id.text_publish).setOnClickListener{
            // Disabling first stops a second tap from posting twice. Every early exit below
            // re-enables the button; otherwise it stays off until loadError or finish.
            it.isEnabled = false
            // After trim, whitespace-only input counts as empty, and TextUtils.isEmpty also treats
            // a null result as empty.
            val title = findViewById<EditText>(R.id.title_editText).text?.toString()?.trim()
            if (TextUtils.isEmpty(title)){
                showMessage("请输入有效内容")
                it.isEnabled = true
                return@setOnClickListener
            }
            val content = findViewById<EditText>(R.id.content_editText).text?.toString()?.trim()
            if (TextUtils.isEmpty(content)){
                showMessage("请输入有效内容")
                it.isEnabled = true
            } else{
                // Identity fields may still be null here; the presenter leaves out any null or
                // empty value instead of sending it.
                mPresenter.postData(mobileId,userName, content,title,classId,className,gradeId,
                        gradeName,schoolId,schoolName,selectList)
            }}
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).setText("新建实习总结")
        findViewById<TextView>(R.id.text_publish).setText("提交")
        val userInfo = SharePareUtil.getUserInfo(applicationContext)
        // Any null in the safe-call chain leaves the field null; only mobileId and classId need
        // toString, the other fields are assigned as they are.
        mobileId = userInfo?.mobileId?.toString()
        userName = userInfo?.userName
        schoolId = userInfo?.schoolId
        schoolName = userInfo?.schoolName
        classId = userInfo?.schoolClassVo?.classId?.toString()
        className = userInfo?.schoolClassVo?.className
        gradeId = userInfo?.schoolClassVo?.gradeId
        gradeName = userInfo?.schoolClassVo?.gradeName

        // Picker set to uncropped multiple selection capped at six items before initCamera.
        isEnableCrop = false
        maxSelectNum = 6
        selectionMode = PictureConfig.MULTIPLE
        initCamera()

    }

    override fun updatePicSelect(data: Intent?) {
        // Clearing first makes the list hold only the latest picker result, so choosing again
        // replaces the earlier pictures instead of adding duplicates.
        selectList.clear()
        selectList.addAll(PictureSelector.obtainMultipleResult(data))
        adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.activity_s_new_sx_summary
    /**
     * Left empty; the form has nothing to reload.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    public override fun getPicRecycler(): Int = R.id.recycler

    override fun getPullRefreshLayoutID(): Int = R.id.refresh_layout

    override fun getStateLayoutID(): Int = R.id.state_layout

    /**
     * Closes the loading dialog, shows the server message and leaves the screen.
     */
    override fun postDataSuccess(msg: String) {
        hideDiaLogView()
        showMessage(msg)
        finish()
    }

    override fun loadError(errorMsg: String) {
        // Turns publish back on so the user can retry after a failed submit.
        findViewById<TextView>(R.id.text_publish).isEnabled = true
        showContentView(null)
        showMessage(errorMsg)
    }
}
