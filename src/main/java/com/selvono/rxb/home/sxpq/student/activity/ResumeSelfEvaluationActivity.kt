/*
 * Edits the self-evaluation text of a resume. initData shows the "introduce" extra in the text
 * field, and initIconRecycle then replaces it with the "studentName" extra whenever that extra is
 * present. Saving trims the text, rejects empty input, shows a loading dialog and sends the resume
 * id and the text through the injected presenter. A success message closes the page; an error
 * message leaves it open for another try.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.student.presenters.ResumePresonIntentPresenter
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

class ResumeSelfEvaluationActivity : BaseMVPActivity<IViewInterface.IResumeIntentActivityView, ResumePresonIntentPresenter>(), IViewInterface.IResumeIntentActivityView {

    private var schoolId: String? = null
    private var resumeId: String? = null
    @Inject
    lateinit var mPresenter: ResumePresonIntentPresenter
    private var studentNameStr: String? = null

    override fun loadSuccess(homeBannerModule: String?) {
        showContentView(null)
        showMessage(homeBannerModule)
        finish()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun mPresenterCreate(): ResumePresonIntentPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0;
    }

    override fun setListener() {

        findViewById<TextView>(R.id.text_id).setOnClickListener(View.OnClickListener {
            finish()
        })
        findViewById<TextView>(R.id.text_publish).setOnClickListener(View.OnClickListener {
            // The button is disabled only while this handler runs and is enabled again as soon as
            // postData returns, without waiting for the result.
            it.isEnabled =false
            var addressEditText = findViewById<AppCompatEditText>(R.id.tv_experience_detail)
            var experienceDetail = addressEditText.text?.toString()?.trim()
            // Blank input or input made only of spaces is rejected, and the button is enabled
            // again before returning.
            if (TextUtils.isEmpty(experienceDetail)){
                showMessage("请输入有效内容")
                it.isEnabled =true
                return@OnClickListener
            }
            showLoodingDialog(null)
            mPresenter.postData(resumeId,experienceDetail)
            it.isEnabled =true
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "自我评价"
        findViewById<TextView>(R.id.text_publish).text = "保存"
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId
        studentNameStr = intent.getStringExtra("studentName")
        resumeId = intent.getStringExtra("resumeId")
        // May be replaced right after by initIconRecycle, which runs later in this method.
        findViewById<AppCompatEditText>(R.id.tv_experience_detail).setText(intent.getStringExtra("introduce"))
        initIconRecycle()
        startRefresh(true)
    }

    private fun initIconRecycle() {
        // A non-null "studentName" extra overwrites the introduce text set in initData.
        studentNameStr?.let { findViewById<AppCompatEditText>(R.id.tv_experience_detail).setText(it) }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_resume_self_evaluation
    }

    override fun getStateLayoutID(): Int {
        // 0 is returned as the state layout id.
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }
}
