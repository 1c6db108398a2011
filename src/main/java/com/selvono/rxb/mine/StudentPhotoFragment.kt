/*
 * Lets the user view and replace one student's head image. The student comes in through the
 * fragment arguments, and its current image is shown from its URL. A single picture is then picked
 * from the gallery or camera, and the confirm button uploads it through the injected presenter.
 * The presenter answers through loadSuccess or loadError, which close the loading dialog, show a
 * toast and pass the result on to the host activity when it implements
 * UpdateStudentPhotoInterface. selectPic holds the pending picture between picking and upload.
 */
package com.selvono.rxb.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import kotlinx.android.synthetic.main.fragment_student_photo.*
import javax.inject.Inject

/**
 * 学生头像
 */
class StudentPhotoFragment : BaseMVPFragment<IViewInterface.StudentPhotoFragmentView, StudentPhotoFragmentPresenter>(), IViewInterface.StudentPhotoFragmentView {
    /**
     * Student being edited. It is set from the arguments in onCreate and replaced by updateInfo,
     * and its headImageUrl is overwritten after a successful upload.
     */
    private var param1: ParentSclassVo? = null
    /**
     * userId, powerId and powerType are filled in initData from stored login data and are sent
     * with the upload; each stays null when the stored value is missing.
     */
    var userId: String? = null
    var powerId: String? = null
    var powerType: String? = null
    /**
     * Picture chosen but not yet uploaded. It holds at most one item because the picker is limited
     * to one, and it is emptied after a successful upload.
     */
    val selectPic: ArrayList<LocalMedia> = ArrayList<LocalMedia>()
    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * On failure the activity is called with no argument, so it gets no new student data. The
     * pending selection and the enabled confirm button stay as they were, so the user can retry.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        ToastUtil.showShort(context!!.applicationContext, errorMsg)
        mActivity?.updateInfo()
    }

    /**
     * Stores the returned value as the new head image URL, drops the pending picture and disables
     * confirm, so the same picture cannot be sent again until a new one is picked.
     */
    override fun loadSuccess(msg: String?, returnValue: String) {
        hideDiaLogView()


        ToastUtil.showShort(context!!.applicationContext, msg)

        param1?.headImageUrl = returnValue
        selectPic.clear()
        mActivity?.updateInfo(param1)
        confirmText.isEnabled = false

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_photo
    }

    override fun setListener() {
        picView.setOnClickListener({
            selectPic()
        })
        // The loading dialog opens before the request and is closed in loadSuccess or loadError.
        confirmText.setOnClickListener({
            showLoodingDialog("上传中\n请等待")
            mPresenter.saveDate(param1?.studentId.toString(),
                    userId,
                    powerId,
                    powerType,
                    selectPic)

        })
    }

    override fun mPresenterCreate(): StudentPhotoFragmentPresenter {
        // Builds the Dagger component from the application's component and injects mPresenter, so
        // mPresenter can only be used after this call.
        DaggerDaggerCompcoent.builder().appCompcoent((context!!.application
                as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    @Inject
    lateinit var mPresenter: StudentPhotoFragmentPresenter


    override fun initData(savedInstanceState: Bundle?) {
        val headImageUrl = param1?.headImageUrl
        val powerbean = SharePareUtil.getMinPower(context?.applicationContext)
        powerId = powerbean?.powerId?.toString()
        powerType = powerbean?.powerType?.toString()

        val userInfo = SharePareUtil.getUserInfo(context?.applicationContext)
        userId = userInfo?.schoolUserId?.toString()
        // With no stored URL the image view and the label keep what the layout gives them.
        if (!TextUtils.isEmpty(headImageUrl)) {
            textLabel.text = "点击修改学生头像"

            var options: RequestOptions = RequestOptions()
            options = options.centerCrop().placeholder(R.drawable.touxiang_xuanze)
                    .error(R.drawable.touxiang_xuanze)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Uses the same Glide options as onActivityResult: centre crop, one drawable for both
            // placeholder and error, and caching of all disk data.
            Glide.with(context!!.applicationContext).load(headImageUrl).apply(options).into(picView)
        }

    }

    private var mActivity: UpdateStudentPhotoInterface? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface leaves mActivity null and is never told
        // about results.
        if (context is UpdateStudentPhotoInterface) {
            mActivity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getParcelable(ARG_PARAM1)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: ParentSclassVo) =
                StudentPhotoFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_PARAM1, param1)
                    }
                }
    }

    /**
     * Opens the picker for one image with camera and compression turned on; the result arrives in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private fun selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)

                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)

                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .isDragFrame(false)
                .cropCompressQuality(70)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results are ignored, so an earlier selection stays in selectPic.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    selectPic.clear()
                    selectPic.addAll(PictureSelector.obtainMultipleResult(data))

                    val compressPath: String?
                    if (confirmText.visibility == View.GONE) {
                        confirmText.visibility = View.VISIBLE
                        textNotice.visibility = View.VISIBLE
                    }
                    // An empty result falls back to the current URL and disables confirm, so the
                    // preview goes back to the stored image.
                    if (selectPic.size > 0) {
                        // The compressed file path is shown because compression is turned on in
                        // selectPic.
                        compressPath = selectPic.get(0).compressPath
                        confirmText.isEnabled = true
                    } else {
                        compressPath = param1?.headImageUrl
                        confirmText.isEnabled = false
                    }

                    var options: RequestOptions = RequestOptions()
                    options = options.centerCrop().placeholder(R.drawable.touxiang_xuanze)
                            .error(R.drawable.touxiang_xuanze)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    Glide.with(context!!.applicationContext).load(compressPath).apply(options).into(picView)

                }

            }
        }

    }

    fun updateInfo(sclassVosbean: ParentSclassVo) {
        // Before mPresenterCreate has injected the presenter the call is ignored, so param1 keeps
        // the value from the arguments.
        if (::mPresenter.isInitialized) {
            param1 = sclassVosbean
        }
    }
}
