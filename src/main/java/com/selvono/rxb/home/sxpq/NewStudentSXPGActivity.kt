/*
 * Shows one student's name and job, takes a written comment and a grade from a radio group, and on
 * 保存 sends an internship evaluation through the presenter. initData fills the labels and the id
 * fields from the intent extras and the stored user info. The click handler then picks a path: an
 * empty rateId creates a new evaluation with postData, and a non-empty one updates the existing
 * evaluation with editData. The presenter comes from Dagger injection in mPresenterCreate, and it
 * reports back through loadError or postSuccess.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.flyn.Eyes
import com.selvono.rxb.view.MutilRadioGroup

import javax.inject.Inject

class NewStudentSXPGActivity : BaseMVPActivity<IViewInterface.NewStudentSXPGActivityView, NewStudentSXPGActivityPresenter>(), IViewInterface.NewStudentSXPGActivityView {
    /**
     * Read from the "bean" extra in initData and stays null if the extra is absent; the create
     * path takes the student's ids from it.
     */
    private var studentListVo: StudentListVo? = null
    private var userName: String? = null
    private var myMobileId: String? =  null
    private var roleName: String? = null
    private var rateType: String? = null
    private var mobileId: String? = null
    /**
     * Set only from the "rateBean" extra; whether it is empty is the one test that decides between
     * update and create.
     */
    private var rateId: String? = null
    private var companyId: String? = null
    private var companyName: String? = null
    private var departmentId: String? = null
    private var departmentName: Void? = null
    private var resumeId: String? = null
    /**
     * Filled by the inject call in mPresenterCreate, so it must not be touched before that call
     * runs.
     */
    @Inject
    lateinit var mPresenter: NewStudentSXPGActivityPresenter

    override fun getLayoutId(): Int {
        return R.layout.activity_new_student_sxpg
    }

    override fun initData(savedInstanceState: Bundle?) {
        Eyes.setStatusBarLightMode(this, ContextCompat.getColor(this, R.color.windowBack))
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "实习评估"
        findViewById<TextView>(R.id.text_publish).text = "保存"
        studentListVo = intent.getParcelableExtra("bean")
        userName = SharePareUtil.getUserInfo(applicationContext)?.userName
        // The stored user info is read twice, and both values stay null when there is no stored
        // user.
        myMobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        // When the bean or its name is null, toString on the null gives the text "null", which is
        // what the label shows.
        findViewById<TextView>(R.id.iv_student_name).text = studentListVo?.studentName.toString()
        findViewById<TextView>(R.id.iv_student_msg).text = studentListVo?.jobName.toString()
        roleName = SharePareUtil.getMaxPower(applicationContext)?.nickName
        // The evaluation that the detail screen's 修改 hands on fills the fields its update sends.
        intent.getParcelableExtra<StudentSXPGVo>("rateBean")?.let {
            // Each value goes through toString, so a null property becomes the text "null"; for
            // rateId that text is not empty and still selects the update path.
            mobileId = it.mobileId.toString()
            rateId = it.rateId.toString()
            rateType = it.rateType.toString()
            companyId = it.companyId.toString()
            departmentId = it.departmentId.toString()
        }

    }

    override fun loadError(errorMsg: String) {
        showMessage(errorMsg)
    }

    /**
     * The activity is finished first, and the server message is still shown as a toast afterwards.
     */
    override fun postSuccess(string: String?) {
        finish()
        showMessage(string)
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.RefreshLayout
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun setListener() {
        // The title text doubles as a back control and closes the screen without saving.
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            val etContent2 = findViewById<EditText>(R.id.etContent).text.toString()
            // Trimming turns an all-blank comment into an empty string, and the presenter then
            // leaves the content key out.
            val content = etContent2.trim()
            // TextUtils.isEmpty is true for both null and "", so a screen opened without a
            // rateBean always creates.
            if (TextUtils.isEmpty(rateId)){
                  mPresenter.postData(studentListVo?.mobileId,studentListVo?.resumeId,
                        myMobileId,userName,roleName,
                        content,(when(findViewById<MutilRadioGroup>(R.id.multiGroup)?.checkedRadioButtonId){
                            R.id.textA-> "0"
                            R.id.textB-> "1"
                            R.id.textC-> "2"
                            R.id.textD-> "3"
                            R.id.textE-> "4"
                            else -> {
                                "0"
                            }
                        }),studentListVo?.companyId?.toString(), null,studentListVo?.departmentId,
                        studentListVo?.departmentName
                )

            }else{
                // An update sends the grade loaded from rateBean, not the radio group's current
                // choice.
                mPresenter.editData(mobileId,content,rateType,rateId,companyId,departmentId)
            }

        }
    }

    override fun mPresenterCreate(): NewStudentSXPGActivityPresenter {
        // Builds the screen's component on top of the application-wide one; inject fills
        // mPresenter, which is then returned as this screen's presenter.
        val deppulerbuilder = DaggerDaggerCompcoent.builder()
        deppulerbuilder.appCompcoent((context.application as AppApplication).getAppCompcoent()).build().inject(this)
        return mPresenter

    }

}
