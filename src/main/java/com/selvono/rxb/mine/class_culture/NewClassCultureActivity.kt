/*
 * Screen for composing a class-culture post from text and up to nine gallery images, then
 * publishing it through the injected presenter. Tapping the add tile opens the picture selector,
 * and its result comes back through onActivityResult to updateResult, which replaces selectList
 * and refreshes the grid adapter. The class is picked on a separate screen started with
 * REQUEST_CLASS_CODE, and its result fills classId and className. onStart reloads the user and
 * power fields from stored preferences. Tapping publish validates the input, shows a loading
 * dialog and calls postData, whose callbacks loadError or saveSuccess close that dialog.
 */
package com.selvono.rxb.mine.class_culture

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.home.message.SendMessageActivity
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.QuitConfimDialog

import java.util.ArrayList
import java.util.Objects

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_new_class_culture.*

class NewClassCultureActivity : BaseMVPActivity<IViewInterface.NewClassCultureActivityView, NewClassCultureActivityPresenter>(),
    IViewInterface.NewClassCultureActivityView, View.OnClickListener {

    // Filled by the Dagger component in mPresenterCreate; because it is lateinit, reading it
    // before that injection throws.
    @Inject
    lateinit var mPresent: NewClassCultureActivityPresenter

    // Created in initData; both the back key and the back icon show it instead of leaving
    // directly.
    private var quitConfimDialog: QuitConfimDialog? = null
    // Request code for the class chooser, told apart from the picture selector's CHOOSE_REQUEST in
    // onActivityResult.
    private val REQUEST_CLASS_CODE = 10

    private var adapter: GridImageAdapter? = null
    private var userName: String? = ""
    private var themeId: Int = 0

    // These user and power values are overwritten in every onStart from stored preferences and
    // passed unchanged to postData.
    var mobileId: String? = ""
    var powerId: Int? = 0
    var roleName: String? = ""
    var classId: String? = ""
    var className: String? = ""
    private var schoolId: String? = ""
    // Takes powerId's starting value of 0 at construction; onStart then replaces it with the
    // stored powerType.
    var powerType: Int? = powerId


    // Gallery selection limits; onItemEmpty resets them to images only and nine once the grid has
    // no items.
    private var maxSelectNum = 9
    private var chooseMode = PictureMimeType.ofImage()
    // Passed to withAspectRatio as 16:9, which only affects cropping, and enableCrop(false) turns
    // cropping off.
    private val aspect_ratio_x = 16
    private val aspect_ratio_y = 9


    override fun getLayoutId(): Int {
        return R.layout.activity_new_class_culture
    }

    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    // Publish stays disabled so a second tap cannot send again while the activity finishes; the
    // loading dialog shown in onClick is closed before the message appears.
    override fun saveSuccess(string: String?) {
        text_publish.isEnabled = false
        hideDiaLogView()
        showMessage(string)
        finish()
    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    // Injection must run before mPresent is returned, since only inject(this) sets the lateinit
    // field.
    override fun mPresenterCreate(): NewClassCultureActivityPresenter {
        DaggerDaggerCompcoent
            .builder()
            .appCompcoent((application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresent
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    // Back is intercepted: this shows the quit dialog and does not call super, so the key alone
    // never closes the screen.
    override fun onBackPressed() {
        quitConfimDialog?.Show()
    }

    override fun setListener() {
        img_back.setOnClickListener(this)
        text_publish.setOnClickListener(this)
        textClass.setOnClickListener {
            // The chooser returns through onActivityResult with REQUEST_CLASS_CODE.
            CultureClassView.startFromActivity(context, 0, REQUEST_CLASS_CODE, schoolId)
        }

        editCotent.addTextChangedListener(object : TextWatcher{
            // The counter shows the current length against 300, e.g. typing "hello" gives "5/300";
            // it only displays the count and does not cut the text.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    textCount.text = "0"+"/300"
                } else {
                    textCount.text = "${s?.length}"+"/300"
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // The class may come preset from the caller; if the extra is absent, classId stays null
        // until the chooser returns one.
        classId = intent.getStringExtra("classId")
        text_id.setText("发布班级文化")
        text_publish.setText("发布")
        text_publish.visibility = View.VISIBLE

        quitConfimDialog = QuitConfimDialog(context)
        quitConfimDialog?.setContent("确认要退出编辑吗?")
        initCamera()
    }

    // Runs each time the screen comes back to the front, including after the gallery or the class
    // chooser, so these values are read again each time.
    override fun onStart() {
        super.onStart()
        val userInfo = SharePareUtil.getUserInfo(getApplicationContext())
        mobileId = userInfo?.mobileId?.toString()
        // Three separate reads of the max power; a null result leaves powerId, powerType and
        // roleName null.
        powerId = SharePareUtil.getMaxPower(getApplicationContext())?.powerId
        powerType = SharePareUtil.getMaxPower(getApplicationContext())?.powerType
        roleName = SharePareUtil.getMaxPower(getApplicationContext())?.nickName
        schoolId = userInfo?.schoolId
        userName = userInfo?.userName
    }

    private fun initCamera() {
        themeId = R.style.picture_default_style
        val manager = FullyGridLayoutManager(context.applicationContext, 3, RecyclerView.VERTICAL, false)

        mPicRecycler.layoutManager = manager
        // onAddPicClickListener and selectList are property initializers, so they already exist
        // when initData reaches this point.
        adapter = GridImageAdapter(context.applicationContext, onAddPicClickListener, R.layout._gv_filter_image)

        adapter?.setOnItemEmptyListener(object : SendMessageActivity.OnItemEmptyListener {
            override fun onItemEmpty() {
                chooseMode = PictureMimeType.ofImage()
                maxSelectNum = 9
            }
        })
        // The adapter is handed the current list object, so every later replacement of selectList
        // must call setList again, as updateResult does.
        adapter?.setList(selectList)
        adapter?.setSelectMax(maxSelectNum)
        mPicRecycler.adapter = adapter
        adapter?.setOnItemClickListener { position, v ->
            if (selectList.size > 0) {
                val media = selectList[position]
                val pictureType = media.pictureType
                when (PictureMimeType.pictureToVideo(pictureType)) {
                    //查看图片
                    1 -> PictureSelector.create(context).themeStyle(themeId)
                        .openExternalPreview(position, selectList)
                    //查看视频
                    2 -> PictureSelector.create(context).externalPictureVideo(media.path)

                    //查看音频
                    3 -> PictureSelector.create(context).externalPictureAudio(media.path)

                    else -> {}
                }
            }
        }
        PermissionUtils.getInstance().deletePermission(context)
    }

    private var selectList : List<LocalMedia> = ArrayList()
    // Runs when the add tile is tapped; the result comes back to onActivityResult under
    // PictureConfig.CHOOSE_REQUEST.
    private val onAddPicClickListener = GridImageAdapter.onAddPicClickListener {
        // selectionMedia passes the current choice so the gallery opens with it preselected, and
        // the returned list then replaces the whole selection.
        PictureSelector.create(this@NewClassCultureActivity)
            .openGallery(chooseMode)
            .theme(themeId)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(PictureConfig.MULTIPLE) // 多选 or 单选
            .previewImage(true) // 是否可预览照片
            .isCamera(true) // 是否显示拍照按钮
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .enableCrop(false)// 是否裁剪
            .compress(true) // 是否压缩
            .synOrAsy(true) //同步true或异步false 压缩
            .glideOverride(160, 160) // glide 加载宽高
            .withAspectRatio(aspect_ratio_x, aspect_ratio_y) // 裁剪比例
            .isGif(false) // 是否显示gif图片
            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
            .circleDimmedLayer(false) // 是否圆形裁剪
            .showCropFrame(true) // 是否显示裁剪矩形边框
            .showCropGrid(true) // 是否显示裁剪矩形网格
            .openClickSound(false) // 是否开启点击声音
            .selectionMedia(selectList) // 是否传入已选图片
            .isDragFrame(true) // 是否可拖动裁剪框(固定)
            .minimumCompressSize(100) // 小于100kb的图片不压缩
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .scaleEnabled(false) // 裁剪是否可放大缩小图片
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    // The tapped view is disabled while the click is handled and enabled again at the end; the
    // early returns re-enable it themselves.
    override fun onClick(v: View?) {
        v?.isEnabled = false
        when (v?.id) {
            R.id.img_back -> {
                if (quitConfimDialog != null) {
                    quitConfimDialog?.Show()
                }
            }

            R.id.text_publish -> {
                // classId is required and comes either from the launching intent or from the class
                // chooser.
                if (TextUtils.isEmpty(classId)) {
                    showMessage("请选择班级")
                    v?.isEnabled = true
                    return
                }

                val content = editCotent.text.toString()
                // Publishing needs text or at least one image; either one alone is enough.
                if (TextUtils.isEmpty(content) && selectList.isEmpty()) {
                    showMessage("你还没有有效内容哦")
                    v?.isEnabled = true
                    return
                }

                showLoodingDialog("请稍候")

                // The template turns powerId into text, e.g. 3 becomes "3" and null becomes
                // "null"; powerType stays null when absent, so the presenter can leave it out.
                mPresent.postData(content, mobileId, "$powerId", roleName, classId, className, schoolId, userName, selectList, powerType?.toString())
            }
        }
        v?.isEnabled = true
    }

    // Replaces the whole selection with the gallery result; requireNonNull throws if the selector
    // returns no list.
    fun updateResult(data: Intent?) {
        selectList = Objects.requireNonNull(PictureSelector.obtainMultipleResult(data))
        for (media in selectList) {
        }
        adapter?.setList(selectList)
        adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, leaving the selection and the class unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> updateResult(data)
                REQUEST_CLASS_CODE -> {
                    // Both extras are read from the chooser's reply; a missing one becomes null,
                    // and textClass then shows empty text.
                    classId = data?.getStringExtra("classId")
                    className = data?.getStringExtra("className")
                    textClass.text = className
                }
            }
        }
    }

}
