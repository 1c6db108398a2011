/*
 * Edits one skill entry of a student resume. initData reads the user's school id, an optional
 * skill object and a resume id from the launching intent, and fills the two text fields with the
 * skill's name and description. Tapping save checks that both fields have text and passes them to
 * the presenter. loadSuccess clears the fields, shows the server message and closes the screen,
 * while loadError keeps the screen open and shows the error. The presenter is supplied by Dagger
 * injection in mPresenterCreate.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle

import androidx.appcompat.widget.AppCompatEditText

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.bean.StudentResumeSkill
import com.selvono.rxb.home.sxpq.student.presenters.ResumeSkillActivityPresenter
import com.selvono.rxb.util.SharePareUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_resume_skill.*

class ResumeSkillActivity : BaseMVPActivity<IViewInterface.IResumeSkillActivityView, ResumeSkillActivityPresenter>(), IViewInterface.IResumeSkillActivityView {
    @Inject
    lateinit var mPresenter: ResumeSkillActivityPresenter


    // When this is null the save sends mode "0" with a null skill id; when it is set, the save
    // sends "1" with this skill's id.
    private var mStudentResumeSkill: StudentResumeSkill? = null
    private var schoolId: String? = null
    private var resumeId: String? = null
    override fun getLayoutId(): Int = R.layout.activity_resume_skill

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = R.id.state_layout



    //数据加载成功
    override fun loadSuccess(homeBannerModule: String?) {
        // The fields are emptied before finish(), so nothing typed stays on screen while it
        // closes.
        this.text_intent_salary.setText("")
        this.tv_experience_detail.setText("")
        showContentView(null)
        showMessage(homeBannerModule)
        finish()
    }

    //数据加载失败
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun mPresenterCreate(): ResumeSkillActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun setListener() {
        //退出
        this.text_id.setOnClickListener {
            this@ResumeSkillActivity.finish()
        }
        //发布
        this.text_publish.setOnClickListener {
            // The button is turned back on right after the check or the postData call, without
            // waiting for loadSuccess or loadError.
            it.isEnabled = false
            val skillName = this.text_intent_salary.text?.toString()
            val skillDescription = this.tv_experience_detail.text?.toString()
            // A field holding only spaces is not empty, so it passes this check.
            if (skillName.isNullOrEmpty() || skillDescription.isNullOrEmpty()){
                showMessage("请输入有效内容")
                it.isEnabled = true
            } else {
                // The skill id goes through toInt() and then toString() before it is sent.
                mPresenter.postData(resumeId, if (mStudentResumeSkill ==null ) "0" else "1", mStudentResumeSkill?.let { it.skillId.toInt().toString() }, skillName, skillDescription)
                it.isEnabled = true
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "个人能力"
        text_publish.text = "保存"
        val userInfoVo = SharePareUtil.getUserInfo(applicationContext)
        schoolId = userInfoVo?.schoolId
        // If the intent has no "ResumeSkill" extra, this is null and the fields start empty.
        mStudentResumeSkill = intent.getParcelableExtra("ResumeSkill")
        resumeId = intent.getStringExtra("resumeId")
        initIconRecycle()
        startRefresh(true)
    }

    private fun initIconRecycle() {
        this.text_intent_salary.setText(mStudentResumeSkill?.skillName)
        this.tv_experience_detail.setText(mStudentResumeSkill?.skillDescription)
    }

    // This is empty, so the call in initData loads nothing, and the layout id 0 means there is no
    // pull-to-refresh.
    override fun startRefresh(isShowLoadingView: Boolean) {
    }
}
