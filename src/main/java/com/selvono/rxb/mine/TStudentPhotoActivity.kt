/*
 * Lets a user replace a student's head photo. It shows the current photo and opens a picker for
 * one square, cropped, compressed image. The chosen image is previewed and handed to the presenter
 * for saving. initData reads the launch extras and stored role and user data, and the picker's
 * result fills selectPic in onActivityResult. Confirm passes selectPic and the ids to
 * mPresenter.saveDate, and the presenter answers through loadSuccess or loadError, which both
 * close the loading dialog.
 */
package com.selvono.rxb.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router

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
import com.selvono.rxb.login.UserInfoRole
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil

import kotlinx.android.synthetic.main.fragment_student_photo.*

import javax.inject.Inject

class TStudentPhotoActivity : BaseMVPActivity<IViewInterface.StudentPhotoFragmentView, StudentPhotoFragmentPresenter>(), IViewInterface.StudentPhotoFragmentView {


    /**
     * Leaves selectPic and the enabled confirm button as they were, so the user can press confirm
     * again with the same picture.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        ToastUtil.showShort(context.applicationContext, errorMsg)
    }

    /**
     * returnValue is the saved photo URL and becomes headImageUrl, so a later empty pick previews
     * it instead of the old one.
     */
    override fun loadSuccess(string: String?,returnValue: String) {
        hideDiaLogView()
        ToastUtil.showShort(context.applicationContext, string)
        headImageUrl = returnValue
        selectPic.clear()
        // The launch intent is reused when present, so the result carries the launch extras
        // (headImageUrl, studentId, position) alongside resultPic.
        val resultIntent = intent ?: Intent()
        resultIntent.putExtra("resultPic",returnValue)
        setResult(Activity.RESULT_OK,resultIntent)
        // Stays disabled until a new pick, which stops a second upload of the now empty selection.
        confirmText.isEnabled = false
    }

    private var headImageUrl: String? = null
    private var studentId: String? = null
    /**
     * These three come from SharePareUtil in initData and stay null when no role or user info is
     * stored.
     */
    var powerId: String? = null
    var powerType: String? = null
    var userId: String? = null
    /**
     * Holds at most one image, since the picker allows one; it is replaced on each pick and
     * cleared after a successful save.
     */
    val selectPic = ArrayList<LocalMedia>()

    override fun setListener() {
        picView.setOnClickListener {
            selectPic()
        }
        confirmText.setOnClickListener {
            // The dialog stays up until the presenter calls loadSuccess or loadError.
            showLoodingDialog("上传中\n请等待")
            mPresenter.saveDate(studentId,userId,powerId,powerType,selectPic)
        }
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Set by the Dagger inject call in mPresenterCreate; reading it earlier throws because it is
     * lateinit.
     */
    @Inject
    lateinit var mPresenter: StudentPhotoFragmentPresenter

    /**
     * Builds the component from the application's shared component and injects this activity, so
     * mPresenter is set before it is returned.
     */
    override fun mPresenterCreate(): StudentPhotoFragmentPresenter {
        DaggerDaggerCompcoent
                .builder()
                .appCompcoent((context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    override fun initData(savedInstanceState: Bundle?) {
        headImageUrl = intent.getStringExtra("headImageUrl")
        studentId = intent.getStringExtra("studentId")
        // Null when nothing is stored; the safe calls then leave powerId, powerType and userId
        // null.
        val maxPower: UserInfoRole? = SharePareUtil.getMaxPower(context?.applicationContext)
        powerId = maxPower?.powerId?.toString()
        powerType = maxPower?.powerType?.toString()
        userId= SharePareUtil.getUserInfo(context?.applicationContext)?.schoolUserId?.toString()

        if (!TextUtils.isEmpty(headImageUrl)) {
            textLabel.text = "点击修改学生头像"
            val options: RequestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.touxiang_xuanze)
                    .error(R.drawable.touxiang_xuanze)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context.applicationContext)
                    .load(headImageUrl)
                    .apply(options)
                    .into(picView)
        }


        // Inflated without a parent, so it needs explicit layout params; index 0 puts the title
        // bar above the rest of linearRoot, and tapping the title finishes the activity.
        val inflate = LayoutInflater.from(applicationContext).inflate(R.layout.ios_style_title, null)
        val findViewById = inflate.findViewById<TextView>(R.id.title)
        findViewById.text="修改学生头像"
        findViewById.setOnClickListener{
            this.finish()
        }
        inflate.layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            height = actionHeight
        }
        linearRoot.addView(inflate, 0)

    }

    /**
     * Theme actionBarSize in pixels, or 0 when the attribute does not resolve; for example, 56dp
     * on a density-2 screen gives 112 px.
     */
    private val actionHeight: Int
        get() {
            var actionBarHeight = 0

            val tv = TypedValue()
            if (context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
                Log.d("PopupListView", "tv.data=" + tv.data + ",actionBarHeight=" + actionBarHeight)
            }
            return actionBarHeight
        }

    override fun getLayoutId(): Int {
        return R.layout.fragment_student_photo
    }


    /**
     * Camera enabled, exactly one image, fixed 1:1 crop and compression; the result returns to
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
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)//裁剪比例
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
        // A cancelled pick or another request code leaves the selection and preview untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectPic.clear()
            selectPic.addAll(PictureSelector.obtainMultipleResult(data))
            // These views are only ever switched to visible here, so after the first pick they
            // stay shown.
            if(confirmText.visibility== View.GONE){
                confirmText.visibility= View.VISIBLE
                textNotice.visibility= View.VISIBLE
            }
            // A non-empty pick enables confirm and previews the compressed file, which exists
            // because of compress(true); an empty result disables confirm and falls back to
            // headImageUrl.
            val path: String? = when {
                selectPic.size>0 -> {
                    confirmText.isEnabled = true
                    selectPic[0].compressPath
                }
                else -> {
                    confirmText.isEnabled = false
                    headImageUrl
                }
            }

            val options: RequestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.touxiang_xuanze)
                    .error(R.drawable.touxiang_xuanze)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context.applicationContext)
                    .load(path)
                    .apply(options)
                    .into(picView)
        }
    }

    companion object {
        @JvmStatic
        fun startAcitvity(context: Activity,  headImageUrl:String?, studentId: String?,position: Int, requestCode: Int){
            Router.newIntent(context)
                    .to(TStudentPhotoActivity::class.java)
                    .putString("headImageUrl",headImageUrl)
                    .putString("studentId",studentId)
                    .putInt("position",position)
                    .requestCode(requestCode)
                    .launch()
        }

        @JvmStatic
        fun startFromFragment(context: Fragment,  headImageUrl:String?, studentId: String?,position: Int, requestCode: Int){
            Router.newIntentFromFragment(context)
                    .to(TStudentPhotoActivity::class.java)
                    .putString("headImageUrl",headImageUrl)
                    .putString("studentId",studentId)
                    .putInt("position",position)
                    .requestCode(requestCode)
                    .launch()
        }
    }
}
