/*
 * Adds or edits one certificate entry of a student resume. initData reads an optional
 * StudentResumeCertificate and the resume id from the launching intent, then prefills the name
 * field and image. A picked image replaces selectList through updatePicSelect. Tapping save checks
 * the name and passes the resume id, a mode flag, the certificate id, the name and selectList to
 * the presenter, which answers through loadSuccess or loadError.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import cn.droidlover.xdroidmvp.imageloader.ILFactory
import cn.droidlover.xdroidmvp.imageloader.ILoader
import com.luck.picture.lib.PictureSelector
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.sxpq.base.BaseCameraActivity
import com.selvono.rxb.home.sxpq.bean.StudentResumeCertificate
import com.selvono.rxb.home.sxpq.student.presenters.ResumeCertificateActivityPresenter
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

/***************************************
 ** * 我的简历模块——相关证书
 ***************************************/
class ResumeCertificateActivity : BaseCameraActivity<IViewInterface.IResumeCertificateActivityView, ResumeCertificateActivityPresenter>(), IViewInterface.IResumeCertificateActivityView {

    private var resumeId: String? = null
    private var schoolId: String? = null
    /**
     * The certificate being edited, read from the "ResumeCertificate" extra. When it is null a new
     * entry is being added, and that choice decides the mode flag sent on save.
     */
    private var mStudentResumeSkill: StudentResumeCertificate? = null

    @Inject
    lateinit var mPresenter: ResumeCertificateActivityPresenter

    /**
     * Replaces the current selection with the pictures that PictureSelector returns and previews
     * the first one's compressed path with corner value 10. An empty result passes a null path to
     * the loader.
     */
    override fun updatePicSelect(data: Intent?) {
        selectList.clear()
        PictureSelector.obtainMultipleResult(data)?.let { selectList.addAll(it) }
        ILFactory.getLoader().loadCorner(selectList?.getOrNull(0)?.compressPath, findViewById(R.id.text_certificate_name_img), 10, ILoader.Options(R.mipmap.main_mini_m,R.mipmap.main_mini_m))
    }

    /**
     * After a successful save the name field is cleared, the returned message is shown and the
     * screen closes.
     */
    override fun loadSuccess(homeBannerModule: String?) {
        val et_certificate_name: AppCompatEditText =  findViewById(R.id.et_certificate_name)
        et_certificate_name.setText("")
        showContentView(null)
        showMessage(homeBannerModule)
        finish()
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    /**
     * Dagger injection fills the lateinit mPresenter here. It must run before the return, or
     * reading the field would throw.
     */
    override fun mPresenterCreate(): ResumeCertificateActivityPresenter {
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((context.application as AppApplication).appCompcoent)
            .build()
            .inject(this)
        return mPresenter;
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.text_certificate_name_img).setOnClickListener {
            selectPic()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            // The button stays disabled while the tap is handled. It is enabled again on the
            // empty-name path and after postData is called.
            it.isEnabled = false
            val et_certificate_name: AppCompatEditText =  findViewById(R.id.et_certificate_name)
            val certificateName = et_certificate_name.text?.toString()
            if (TextUtils.isEmpty(certificateName) || TextUtils.isEmpty(certificateName)){
                showMessage("请输入有效内容")
                it.isEnabled = true
                return@setOnClickListener
            }
            // The mode flag is "0" when the intent carried no certificate and "1" when editing.
            // For example, editing certificate 12 sends "1" with id "12", while a new entry sends
            // "0" with a null id.
            mPresenter.postData(resumeId,if (mStudentResumeSkill == null) "0" else "1" ,mStudentResumeSkill?.certificateId?.toString(), certificateName, selectList)
            it.isEnabled = true
        }
        // Turns off cropping in the base class's picture flow.
        isEnableCrop = false
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val text_id = findViewById<TextView>(R.id.text_id)
        text_id.text = "添加证书"
        val text_publish = findViewById<TextView>(R.id.text_publish)
        text_publish.text = "保存"
        schoolId = SharePareUtil.getUserInfo(applicationContext)?.schoolId
        // initIconRecycle must run after this read, because it prefills the name from
        // mStudentResumeSkill. With no certificate it sets the field to null text.
        mStudentResumeSkill = intent.getParcelableExtra<StudentResumeCertificate?>("ResumeCertificate")
        resumeId = intent.getStringExtra("resumeId")
        initIconRecycle()
        if (mStudentResumeSkill != null) {
            // Only an existing certificate shows its stored image, center-cropped. New entries
            // keep the placeholder.
            ILFactory.getLoader().loadCorner(mStudentResumeSkill?.certificateUrl, findViewById(R.id.text_certificate_name_img), 10, ILoader.Options(R.mipmap.main_mini_m,R.mipmap.main_mini_m).scaleType(ImageView.ScaleType.CENTER_CROP))
        }
        startRefresh(true)
    }

    private fun initIconRecycle(){
        val et_certificate_name: AppCompatEditText =  findViewById(R.id.et_certificate_name)
        et_certificate_name.setText(mStudentResumeSkill?.certificateName)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_resume_certificate
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }
}
