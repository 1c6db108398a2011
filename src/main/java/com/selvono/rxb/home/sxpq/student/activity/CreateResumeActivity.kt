/*
 * Shows a student's resume as one flat list of section headings and entries in a three-column
 * grid. From that list it opens editor screens, sends deletes and uploads through the presenter,
 * and picks media. startRefresh asks the presenter for the resume. The presenter answers through
 * loadSuccess, which rebuilds mData in place and notifies schoolAdapter. Child-view taps use the
 * tapped row's index in mData. Most deletes store that row in deleting and get it back in the
 * success callback. Media picks leave through onAddPicClickListener and come back through
 * onActivityResult, keyed by the two request codes. Uploaded rewards are added in
 * postPersonCertificateSuccess.
 */
package com.selvono.rxb.home.sxpq.student.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.home.sxpq.base.MultiSectionEntity
import com.selvono.rxb.home.sxpq.bean.EditStudentResumeReward
import com.selvono.rxb.home.sxpq.bean.StudentResumeCertificate
import com.selvono.rxb.home.sxpq.bean.StudentResumeEducation
import com.selvono.rxb.home.sxpq.bean.StudentResumeExperience
import com.selvono.rxb.home.sxpq.bean.StudentResumeModel
import com.selvono.rxb.home.sxpq.bean.StudentResumeReturnValue
import com.selvono.rxb.home.sxpq.bean.StudentResumeReward
import com.selvono.rxb.home.sxpq.bean.StudentResumeSkill
import com.selvono.rxb.home.sxpq.student.adapter.CreateResumeAdapter
import com.selvono.rxb.home.sxpq.student.presenters.CreateResumeActivityPresenter
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import javax.inject.Inject

/**
 * Serves as the view its presenter reports to and builds that presenter itself in
 * mPresenterCreate.
 */
class CreateResumeActivity : BaseMVPActivity<IViewInterface.ICreateResumeActivityView, CreateResumeActivityPresenter>(), IViewInterface.ICreateResumeActivityView {
    /**
     * Read from the stored user info in initData and is null when none is stored. Every load and
     * delete request sends whatever it holds.
     */
    private var mobileId: String? = null
    private var adapter: GridImageAdapter? = null
    private var chooseMode = PictureMimeType.ofAll()
    /**
     * Created in initIconRecycle. The null-safe calls on it make any notify that runs before that
     * point do nothing.
     */
    private var schoolAdapter: CreateResumeAdapter? = null
    /**
     * Copied from each loaded resume as a string and null before the first load. It is forwarded
     * to the editor screens and the uploads.
     */
    private  var resumeId: String? = null
    /**
     * Row order after a load: the resume's own returnValue at index 0. Then, for work, education,
     * skill, certificate and reward, a heading followed by that section's entries. Last come the
     * self-evaluation heading and the introduce item. Click positions index straight into this
     * list.
     */
    private val mData: MutableList<MultiSectionEntity> = ArrayList()
    /**
     * The row each delete in flight was sent for, by the row index that goes with the request.
     */
    private val deleting = HashMap<Int, MultiSectionEntity>()
    /**
     * Switches the state layout to content before rebuilding, so the list appears even when the
     * model is null; the list is then left empty.
     */
    override fun loadSuccess(homeBannerModule: StudentResumeModel?) {
        showContentView(null)
        dealStudentResume(homeBannerModule)
    }

    /**
     * Closes the loading dialog that the reward upload and reward delete open.
     */
    override fun postCertificateError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * Only closes the dialog; no row in mData is changed here.
     */
    override fun postPersonVideoSuccess(string: String?) {
        hideDiaLogView()
    }

    /**
     * Rebuilds the whole list, which is why notifyDataSetChanged is used rather than per-row
     * notifies. Every heading is added even when its list is null or empty. Example: two
     * experiences, no education, one skill and nothing else gives [returnValue, work heading,
     * exp1, exp2, education heading, skill heading, skill1, certificate heading, reward heading,
     * self-evaluation heading, introduce item], which is 11 rows.
     */
    private fun dealStudentResume(homeBannerModule: StudentResumeModel?) {
        mData.clear()
        if (homeBannerModule != null) {
            val returnValue = homeBannerModule.returnValue
            resumeId = "${returnValue.resumeId}"
            // Because the list was just cleared, this row is always index 0, which the
            // name-change, video and intent taps rely on.
            mData.add(returnValue)
            homeBannerModule.returnValue?.run {
                mData.add(WorkExperienceHeader())
                experienceList?.forEach {
                    mData.add(it)
                }
                mData.add(EducationHeader())
                educationList?.forEach {
                    mData.add(it)
                }
                mData.add(SkillHeader())
                skillList?.forEach {
                    mData.add(it)
                }
                mData.add(CertificateHeader())
                certificateList?.forEach {
                    mData.add(it)
                }
                mData.add(RewardHeader())
                rewardList?.forEach {
                    mData.add(it)
                }
                mData.add(SelfEvaluationHeader())
                // Kept so the self-evaluation editor can be opened with the current text.
                introduceString = introduce
                // Added even when introduce is null.
                mData.add(IntroduceItem(introduce))
            }
        }
        schoolAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the content view anyway, so the list keeps whatever rows it had before the failed
     * load.
     */
    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)

    }

    /**
     * Filled only by the inject call in mPresenterCreate; being lateinit, reading it earlier
     * throws.
     */
    @Inject
    lateinit var mPresenter: CreateResumeActivityPresenter
    /**
     * Builds the activity's Dagger component on top of the application's component and injects
     * this activity. The cast requires the application to be AppApplication.
     */
    override fun mPresenterCreate(): CreateResumeActivityPresenter {
        val appCompcoent = (context.application as AppApplication).appCompcoent
        DaggerDaggerCompcoent.builder().appCompcoent(appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * The text_id view doubles as the title set in initData and as a back control.
     */
    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        findViewById<TextView>(R.id.text_id).text = "简历管理"
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        initIconRecycle()
        initCamera()
    }

    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_create_resume
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so changes made in the launched editor screens
        // show up after the reload; none of those screens returns a result here.
        startRefresh(true)
    }

    /**
     * Child-view taps arrive with the row index i. getOrNull gives null for an index past the end,
     * and each branch's type check then skips the tap, so a stale index does nothing.
     */
    private fun initIconRecycle() {
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(context.applicationContext, 3)
        schoolAdapter = CreateResumeAdapter(mData)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = schoolAdapter
        schoolAdapter?.run {
            setOnItemChildClickListener { adapter, view, i ->
                val orNull = mData.getOrNull(i)
                when (view.id) {
                    R.id.tv_change -> {//修改姓名
                        // Only the summary row reacts. Its createDate is sent under the "birthday"
                        // key.
                        if (orNull is StudentResumeReturnValue) {
                            Router.newIntent(context).run {

                                putString("studentName", orNull.studentName)
                                putString("phone", orNull.phone)
                                putString("email", orNull.email)
                                putString("birthday", orNull.createDate)
                                putInt("sex", orNull.sex)
                                putString("resumeId", resumeId)
                                to(ResumePresonInfoActivity::class.java).launch()
                            }
                        }
                    }
                    R.id.tv_edit -> {
                        // The heading text selects the editor, so these strings must match the
                        // ones the heading classes pass to MultiSectionEntity; any other text
                        // makes the tap do nothing. These branches send no existing entry, at most
                        // resumeId.
                        when (orNull?.header) {
                            "求职意向" -> {
                                Router.newIntent(context).to(ResumeIntentActivity::class.java).launch()
                                XLog.e("求职意向")
                            }
                            "教育经历" -> {
                                Router.newIntent(context).putString("resumeId", resumeId).to(ResumeEducationExperienceActivity::class.java).launch()
                                XLog.e("教育经历")
                            }
                            "工作经验" -> {
                                Router.newIntent(context).putString("resumeId", resumeId).to(ResumeJobExperienceActivity::class.java).launch()
                                XLog.e("工作经验")
                            }
                            "个人能力" -> {
                                Router.newIntent(context).putString("resumeId", resumeId).to(ResumeSkillActivity::class.java).launch()
                                XLog.e("个人能力")
                            }
                            "获得的证书" -> {
                                Router.newIntent(context).putString("resumeId", resumeId).to(ResumeCertificateActivity::class.java).launch()
                                XLog.e("获得的证书")
                            }
                            "获得的奖项" -> {
                                // Opens the gallery for images, at most 6, in PictureSelector's
                                // multiple-selection mode 2. The result returns under
                                // personCertificateResultCode and is uploaded by updateResult.
                                onAddPicClickListener.onAddPicClick(PictureMimeType.ofImage(), 6, 2, personCertificateResultCode)
                                XLog.e("获得的奖项")
                            }
                            "自我评价" -> {
                                Router.newIntent(context).putString("introduce", introduceString).putString("resumeId", resumeId).to(ResumeSelfEvaluationActivity::class.java).launch()
                                XLog.e("自我评价")
                            }
                        }
                    }
                    R.id.tv_video_change,R.id.tv_video_new -> {
                        // Opens the gallery for a single video in selection mode 1. The result
                        // returns under personVideoResultCode.
                        onAddPicClickListener.onAddPicClick(PictureMimeType.ofVideo(), 1, 1, personVideoResultCode)
                    }
                    R.id.tv_video_delete -> {
                        if (orNull is StudentResumeReturnValue) {
                            // No entry goes into deleting here. deleteVideoSuccess uses the index
                            // as is, which works because no delete or insert in this class moves
                            // row 0.
                            mPresenter.deleteVideo(mobileId,resumeId,i)
                        }
                    }
                    R.id.tv_job_experience_edit -> {
                        if (orNull is StudentResumeExperience) {
                            Router.newIntent(context).putParcelable("experienceBean", orNull).putString("resumeId", resumeId).to(ResumeJobExperienceActivity::class.java).launch()
                        }
                    }
                    R.id.tv_job_experience_delete -> {
                        if (orNull is StudentResumeExperience) {
                            // Recorded before the request so that the reply can find this row by
                            // identity even if other rows have shifted.
                            deleting[i] = orNull
                            mPresenter.deleteExperience(mobileId, "${orNull.experienceId}",i)
                        }
                    }
                    R.id.tv_education_edit -> {
                        if (orNull is StudentResumeEducation) {
                            Router.newIntent(context).putParcelable("ResumeEducation", orNull).to(ResumeEducationExperienceActivity::class.java).launch()
                        }
                    }
                    R.id.tv_education_delete -> {
                        if (orNull is StudentResumeEducation) {
                            deleting[i] = orNull
                            mPresenter.deleteEducation(mobileId, "${orNull.educationId}",i)
                        }
                    }
                    R.id.tv_intent_edit -> {
                        if (orNull is StudentResumeReturnValue) {
                            // Sends the personal fields plus the job-wish fields. threeCategoryId
                            // is turned into a string for the intent extra.
                            Router.newIntent(context).run {
                                putString("studentName", orNull.studentName)
                                putString("phone", orNull.phone)
                                putString("email", orNull.email)
                                putString("birthday", orNull.createDate)
                                putInt("sex", orNull.sex)
                                putString("resumeId", resumeId)
                                putString("workAddressProvince", orNull.workAddressProvince)
                                putString("workAddressCity", orNull.workAddressCity)
                                putString("hopeSalary", orNull.hopeSalary)
                                putString("threeCategoryId", "${orNull.threeCategoryId}")
                                putString("threeCategoryName", orNull.threeCategoryName)
                                to(ResumeIntentActivity::class.java).launch()
                            }
                        }
                    }
                    R.id.image_person_skill_edit -> {
                        if (orNull is StudentResumeSkill) {
                            Router.newIntent(context).putParcelable("ResumeSkill", orNull).putString("resumeId", resumeId).to(ResumeSkillActivity::class.java).launch()
                        }
                    }
                    R.id.image_person_skill_delete -> {
                        if (orNull is StudentResumeSkill) {
                            deleting[i] = orNull
                            mPresenter.deleteSkill(mobileId, "${orNull.skillId}",i)
                        }
                    }
                    R.id.iv_resume_certificate_edit -> {
                        if (orNull is StudentResumeCertificate) {
                            Router.newIntent(context).putParcelable("ResumeCertificate", orNull).putString("resumeId", resumeId).to(ResumeCertificateActivity::class.java).launch()
                        }
                    }
                    R.id.iv_resume_certificate_delete -> {
                        if (orNull is StudentResumeCertificate) {
                            deleting[i] = orNull
                            mPresenter.deleteCertificate(mobileId, "${orNull.certificateId}",i)
                        }
                    }
                    R.id.ll_del -> {
                        if (orNull is StudentResumeReward) {
                            // The dialog is closed in postPersonCertificateSuccess or
                            // postCertificateError.
                            showLoodingDialog(null)
                            // "1" selects the delete path of postPersonCertificate. The row index
                            // goes with the request and comes back in the success callback.
                            mPresenter.postPersonCertificate("1", resumeId, "${orNull.rewardId}", position = i)
                        }
                    }
                    R.id.ivVideocActivitylayout,R.id.cvheadrraw -> {
                        if (orNull is StudentResumeReturnValue) {
                            // Plays the resume's video from the summary row's vedioUrl.
                            PictureSelector.create(context).externalPictureVideo(orNull.vedioUrl)
                        }
                    }
                }
            }

            // A plain row tap on a certificate or reward entry previews its single image, starting
            // at index 0 of a one-item list.
            setOnItemClickListener { adapter, view, position ->
                val orNull = mData.getOrNull(position)
                if (orNull is StudentResumeCertificate) {
                    val list = ArrayList<LocalMedia>()
                    list.add(LocalMedia(orNull.certificateUrl))
                    PictureSelector.create(context)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .openExternalPreview(0, list)
                }else if (orNull is StudentResumeReward) {
                    val list = ArrayList<LocalMedia>()
                    list.add(LocalMedia(orNull.rewardUrl))
                    PictureSelector.create(context)
                            .themeStyle(R.style.picture_default_style) // xml设置主题
                            .openExternalPreview(0, list)
                }
            }
        }
    }
    /**
     * Set in dealStudentResume; null until the first successful load.
     */
    private var introduceString: String? = null

    /**
     * The flag is ignored; every call sends a load request.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadData(mobileId)
    }

    override fun deleteExperienceSuccess(string: String?,position: Int) {
        // An earlier delete or a reload may have moved the row since the request was sent, so it
        // is looked up again; a row no longer in the list is skipped.
        val at = deleting.remove(position)?.let { mData.indexOf(it) } ?: -1
        if (at >= 0) {
            mData.removeAt(at)
            schoolAdapter?.notifyItemRemoved(at)
        }
        hideDiaLogView()
    }

    /**
     * Clears both video URLs on the summary row and redraws only that row. The index is used
     * without a lookup, since row 0 does not move.
     */
    override fun deleteVideoSuccess(string: String?,position: Int) {
        val orNull = mData.getOrNull(position)
        if (orNull is StudentResumeReturnValue) {
            orNull.firstVedioUrl = null
            orNull.vedioUrl = null
        }
        schoolAdapter?.notifyItemChanged(position)
        hideDiaLogView()
    }

    /**
     * The two request codes must differ so that onActivityResult can tell an image result from a
     * video result.
     */
    private val personCertificateResultCode = 8
    private val personVideoResultCode = 5

    /**
     * An addOrUpdate of "0" comes from updateResult's upload; any other value is the reward delete
     * from the ll_del tap.
     */
    override fun postPersonCertificateSuccess(editStudentResumeReward: EditStudentResumeReward?,addOrUpdate: String?,rewardId:String?, position: Int, selectList: List<LocalMedia>?) {
        if (addOrUpdate == "0") {
            editStudentResumeReward?.returnValue?.forEach {
                // contains compares by equality, so a reward that is already equal to a row is not
                // added twice.
                if (mData.contains(it).not()) {
                    // new rewards go right before the self-evaluation section
                    val indexOfFirst = mData.indexOfFirst { entity -> entity.header == "自我评价" }
                    mData.add(indexOfFirst, StudentResumeReward(it.height, it.rewardId, it.rewardUrl, it.weight))
                }
            }
            schoolAdapter?.notifyDataSetChanged()
        } else {
            // The row at the sent index is removed only if it is still a reward with the same id.
            // After a reload has moved rows, the list is left untouched.
            val mutableEntity = mData.getOrNull(position)
            if (mutableEntity is StudentResumeReward) {
                if("${mutableEntity.rewardId}" == rewardId) {
                    mData.removeAt(position)
                    schoolAdapter?.notifyItemRemoved(position)
                }
            }
        }

        hideDiaLogView()
    }

    private var maxSelectNum = 1 //照片
    /**
     * Handed to the gallery as its pre-selected media. updateResult reads the picked items into a
     * local of the same name, not into this field.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()

    /**
     * The 16:9 ratio handed to withAspectRatio.
     */
    private val aspect_ratio_x = 16
    private val aspect_ratio_y = 9
    private var themeId = R.style.picture_default_style
    private fun initCamera() {
        themeId = R.style.picture_default_style
        adapter?.run {
            setList(selectList)
            setSelectMax(maxSelectNum)
            setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, v: View) {
                    if (selectList.size > 0) {
                        val media = selectList[position]
                        when (PictureMimeType.pictureToVideo(media.pictureType)) {
                            PictureConfig.TYPE_IMAGE ->
                                // 预览图片
                                PictureSelector.create(context)
                                        .themeStyle(themeId) // xml设置主题
                                        .openExternalPreview(position, selectList)

                            PictureConfig.TYPE_VIDEO ->
                                // 预览视频
                                PictureSelector.create(context).externalPictureVideo(media.path)

                            PictureConfig.TYPE_AUDIO ->
                                // 预览音频
                                PictureSelector.create(context).externalPictureAudio(media.path)
                        }
                    }
                }
            })
        }


        PermissionUtils.getInstance().deletePermission(context)
    }

    /**
     * The four arguments are the media type, the maximum count, the selection mode and the request
     * code. The gallery is opened on this activity, so its result reaches onActivityResult with
     * that request code.
     */
    private val onAddPicClickListener = com.selvono.rxb.home.sxpq.student.activity.onAddPicClickListener { chooseMode, maxSelectNum, selectionMode, resultCode ->
        PictureSelector.create(this).openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(selectionMode)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .videoMaxSecond(16)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)// 视频录制质量 0 or 1
                .recordVideoSecond(15)//录制视频秒数
                .forResult(resultCode)//结果回调onActivityResult code
    }

    /**
     * Position -1 is sent because an upload targets no existing row. The "0" routes the reply into
     * postPersonCertificateSuccess's insert path.
     */
    fun updateResult(data: Intent?) {
        // 图片选择结果回调
        val selectList = PictureSelector.obtainMultipleResult(data)
        showLoodingDialog(null)
        mPresenter.postPersonCertificate("0",resumeId,null,-1,selectList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled, so a cancelled pick sends nothing and shows no dialog.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    personCertificateResultCode -> {
                        updateResult(data)
                    }
                    personVideoResultCode -> {
                        updatePersonVideoResult(data)
                    }
                }
            }
        }

    }

    /**
     * Sends the picked video list with resumeId. Success only closes the dialog.
     */
    private fun updatePersonVideoResult(data: Intent?) {
        mPresenter.postPersonVideo(resumeId, PictureSelector.obtainMultipleResult(data))
    }
}
