/*
 * Lets the user replace a class avatar: it shows the current photo from the launching intent,
 * opens a single-image gallery picker with a 1:1 crop and compression, previews the compressed
 * result, and hands the class id, user id and picked image to the presenter for upload. The picked
 * image is held in selectPic, which onActivityResult fills, the save button reads and loadSuccess
 * clears. The presenter comes from Dagger injection in mPresenterCreate and answers through
 * loadSuccess or loadError, and each of these hides the loading dialog that the save button
 * opened.
 */
package com.selvono.rxb.home.my_class

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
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
import com.selvono.rxb.base.mvp.dagger2.IViewInterface.ChangeClassPhotoView
import com.selvono.rxb.login.ParentSclassVo
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.RoundImageView
import javax.inject.Inject

class ChangeClassPhoto : BaseMVPActivity<ChangeClassPhotoView,ChangeClassPhotoPresenter>() ,ChangeClassPhotoView{
    /**
     * Read from the intent in initData and passed unchanged to the presenter; a null value makes
     * the presenter leave that parameter out of the request.
     */
    private var classId: String?=null
    private var userId: String?=null
    /**
     * On failure the screen stays open and the selection is kept, so pressing save again retries
     * with the same image.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        ToastUtil.showShort(context.applicationContext, errorMsg)
    }

    override fun loadSuccess(string: String?) {
        hideDiaLogView()
        ToastUtil.showShort(context.applicationContext, string)
        // Empties the shared selection before closing, so nothing from this upload stays in the
        // list.
        selectPic.clear()
        finish()
    }
    @Inject
    lateinit  var mPresenter: ChangeClassPhotoPresenter
    fun updateInfo(sclassVosbean: ParentSclassVo) {
    }

    override fun getPullRefreshLayoutID(): Int {
       return 0
    }

    override fun getStateLayoutID(): Int {
       return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_class_photo
    }

    override fun setListener() {
        findViewById<RoundImageView>(R.id.picView).setOnClickListener {
            selectPic()
        }
        findViewById<TextView>(R.id.text_publish).setOnClickListener {
            showLoodingDialog("上传中\n请等待")
            // The list may be empty if no image was picked, so the request then carries only the
            // id parameters.
            mPresenter.saveDate(this.classId,this.userId,selectPic)
        }
        findViewById<TextView>(R.id.text_id).setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // A missing extra gives null, which TextUtils.isEmpty treats as empty, so the layout's
        // default picture and label are left as they are.
        val classPhotoUrl = this.intent.getStringExtra("photoUrl")
        this.classId = this.intent.getStringExtra("classId")
        this.userId = this.intent.getStringExtra("userId")
        findViewById<TextView>(R.id.text_id).text = "班级头像"
        findViewById<TextView>(R.id.text_publish).text = "保存"
        if(!TextUtils.isEmpty(classPhotoUrl)){
            findViewById<TextView>(R.id.textLabel).text = "点击修改班级头像"
            var options: RequestOptions = RequestOptions().centerCrop()
                    .placeholder(R.drawable.touxiang_xuanze)
                    .error(R.drawable.touxiang_xuanze)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            // Loading through the application context ties the request to the app rather than to
            // this activity.
            Glide.with(context.applicationContext)
                    .load(classPhotoUrl)
                    .apply(options)
                    .into(findViewById<RoundImageView>(R.id.picView))
        }
    }

    override fun mPresenterCreate(): ChangeClassPhotoPresenter {
        // Injection must happen before the return, because reading the lateinit mPresenter before
        // it is set throws.
        DaggerDaggerCompcoent.builder().
                appCompcoent((this.context.application as AppApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }

    /**
     * Single mode with a fixed 1:1 crop, so at most one image comes back. The request code must
     * match the check in onActivityResult.
     */
    private fun selectPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1,1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .cropCompressQuality(70)// 裁剪压缩质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }
    /**
     * Field initializers run at construction, so the list exists before any click or result
     * callback uses it, even though it is declared below selectPic().
     */
    val selectPic = ArrayList<LocalMedia>()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks are needed: a cancelled picker returns another result code, and other
        // requests reaching this activity must not replace the selection.
        if (resultCode == Activity.RESULT_OK &&requestCode == PictureConfig.CHOOSE_REQUEST ) {
            //成功返回结果时，获取图片数据期初始化相关展示
            selectPic.clear()
             selectPic.addAll(PictureSelector.obtainMultipleResult(data))
            // The preview shows the compressed file, which is the one the picker produced after
            // cropping.
            var url = if(selectPic.size>0) selectPic.get(0).compressPath else "param1?.studentUrl"
            var options: RequestOptions = RequestOptions().centerCrop()
                    .placeholder(R.drawable.touxiang_xuanze)
                    .error(R.drawable.touxiang_xuanze)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(context.applicationContext)
                    .load(url)
                    .apply(options)
                    .into(findViewById<RoundImageView>(R.id.picView))
        }
    }
    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
