/*
 * Lets the user write a post of up to a few images or one video, optionally mark it with honor and
 * privacy choices, and send it through the injected presenter. initData reads the class and grade
 * ids from the launching intent. onStart then loads the user and highest-power records from
 * SharePareUtil, sets which option groups are visible and fills in missing ids. The picker result
 * comes back through onActivityResult into updateResult, which narrows the media type and count
 * and refreshes the grid. onClick checks the input and passes all the collected fields to
 * postData; the presenter then calls loadSuccess or loadError.
 */
package com.selvono.rxb.home.message.class_.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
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
import com.selvono.rxb.home.message.class_.presenter.NewClassRingEventActivityPresenter
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.QuitConfimDialog

import javax.inject.Inject

/**
 * Acts both as the MVP view the presenter reports to and as the click listener for the back and
 * confirm buttons wired in setListener.
 */
class NewClassRingEventActivity : BaseMVPActivity<IViewInterface.NewClassRingEventActivityView, NewClassRingEventActivityPresenter>(),
    IViewInterface.NewClassRingEventActivityView, View.OnClickListener {
    /**
     * Created in initCamera; it displays selectList and the add tile that opens the picker.
     */
    private var adapter: GridImageAdapter? = null
    /**
     * Set to the picture style in initCamera and used for both the picker and the image preview.
     */
    private var themeId = 0
    var mobileId: String? = ""
    private var quitConfimDialog: QuitConfimDialog? = null
    /**
     * Filled on every onStart from the stored highest-power record; the value 2 decides whether
     * the honor group is shown and whether isHonor is sent.
     */
    var powerId: Int? = 0
    var powerType: Int? = 0;
    var roleName: String? = ""
    /**
     * Starts as the intent extra and may be replaced in onStart, or by a comma-joined list in
     * getClassId_2.
     */
    var gradeId: String? = ""//年纪ID
    var classId: String? = ""//班级ID
    private var schoolId: String? = ""//学校id
    private var userName: String? = ""
    // 可选择图片的最大数量
    private var maxSelectNum = 3
    // 选择照片,视频,全部
    private var chooseMode = PictureMimeType.ofAll()

    /**
     * Assigned by the Dagger inject call in mPresenterCreate; reading it before that call throws,
     * since it is lateinit.
     */
    @Inject
    lateinit var mPresent: NewClassRingEventActivityPresenter

    /**
     * The component must inject this activity before mPresent is returned, or the lateinit access
     * below fails.
     */
    override fun mPresenterCreate(): NewClassRingEventActivityPresenter? {
        DaggerDaggerCompcoent.builder().appCompcoent((application as AppApplication).appCompcoent)
            .build().inject(this)
        return mPresent
    }


    /**
     * Presenter callback for a failed post; it hides the loading dialog shown in onClick and keeps
     * the screen open so the user can retry.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * Presenter callback for a successful post; it hides the loading dialog, shows the message and
     * closes the screen.
     */
    override fun loadSuccess(message: String?) {
        hideDiaLogView()
        showMessage(message)
        finish()
    }

    /**
     * super is not called, so pressing back only shows the confirm dialog built in initData.
     */
    override fun onBackPressed() {
        quitConfimDialog?.Show()
    }

    /**
     * The two honor CheckBoxes clear each other when one is checked, so at most one is set when
     * onClick reads them.
     */
    override fun setListener() {
        (findViewById<View>(R.id.img_back) as ImageButton).setOnClickListener(this)
        (findViewById<View>(R.id.textConfirm) as TextView).setOnClickListener(this)
        (findViewById<View>(R.id.editCotent) as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            // Updates the counter to the current length over 190; for example, typing 12
            // characters shows "12/190", and empty or null text shows "0/190".
            override fun afterTextChanged(editable: Editable?) {
                if (TextUtils.isEmpty(editable)) {
                    (findViewById<View>(R.id.textCount) as TextView).text = "0/" + 190
                } else {
                    (findViewById<View>(R.id.textCount) as TextView).text = editable?.length.toString() + "/" + 190
                }
            }
        })
        (findViewById<View>(R.id.radioBanjirongyu) as CheckBox).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                (findViewById<View>(R.id.radioBanjiChengZhang) as CheckBox).isChecked =
                    false
            }
        }
        (findViewById<View>(R.id.radioBanjiChengZhang) as CheckBox).setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                (findViewById<View>(R.id.radioBanjirongyu) as CheckBox).isChecked =
                    false
            }
        }
    }

    /**
     * Runs before onStart, so the intent extras are already in classId and gradeId when onStart
     * decides whether to use the stored fallbacks.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        // getStringExtra gives null when the extra is missing; onStart relies on that null to fall
        // back for power 3 and 4.
        classId = intent.getStringExtra("classId")
        gradeId = intent.getStringExtra("gradeId")
        (findViewById<View>(R.id.text_id) as TextView).text = "发布动态"
        // Shared by the back button and onBackPressed, so both routes ask before leaving.
        quitConfimDialog = QuitConfimDialog(context)
        quitConfimDialog?.setContent("确认要退出编辑吗?")
        initCamera()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_new_class_ring_event
    }

    override fun startRefresh(isShowLoadingView: Boolean) {}
    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    /**
     * Runs each time the screen becomes visible, including on return from the picker, so the power
     * fields and schoolId are read again each time.
     */
    override fun onStart() {
        super.onStart()
        val returnValue = SharePareUtil.getUserInfo(applicationContext)
        mobileId = returnValue?.mobileId?.toString()
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        roleName = SharePareUtil.getMaxPower(applicationContext)?.nickName
        // Power 2 shows both the honor and privacy groups; 3 and 4 show only privacy; any other
        // value, including null, hides both.
        when (powerId) {
            2 -> {
                (findViewById<View>(R.id.radioGroupHonor) as LinearLayout).setVisibility(View.VISIBLE)
                (findViewById<View>(R.id.radioGroupSecret) as RadioGroup).setVisibility(View.VISIBLE)
                schoolId = returnValue?.schoolId
            }
            3->{
                (findViewById<View>(R.id.radioGroupHonor) as LinearLayout).setVisibility(View.GONE)
                (findViewById<View>(R.id.radioGroupSecret) as RadioGroup).setVisibility(View.VISIBLE)
                // Only a null id is replaced by the one from schoolClassVo; an intent value, even
                // an empty one, is kept.
                classId = if(classId != null) classId else returnValue?.schoolClassVo?.classId?.toString()
                gradeId = if(gradeId != null) gradeId else returnValue?.schoolClassVo?.gradeId
                // For power 3 the school id comes from schoolClassVo, while power 4 and the other
                // branches take it from the user record itself.
                schoolId = returnValue?.schoolClassVo?.schoolId
            }
            4->{
                (findViewById<View>(R.id.radioGroupHonor) as LinearLayout).setVisibility(View.GONE)
                (findViewById<View>(R.id.radioGroupSecret) as RadioGroup).setVisibility(View.VISIBLE)
                classId = if(classId != null) classId else returnValue?.schoolClassVo?.classId?.toString()
                gradeId = if(gradeId != null) gradeId else returnValue?.schoolClassVo?.gradeId
                schoolId = returnValue?.schoolId
            }
            else -> {
                (findViewById<View>(R.id.radioGroupHonor) as LinearLayout).setVisibility(View.GONE)
                (findViewById<View>(R.id.radioGroupSecret) as RadioGroup).setVisibility(View.GONE)
                schoolId = returnValue?.schoolId
            }

        }
        userName = returnValue?.userName
    }

    /**
     * Builds comma lists of every class and grade the teacher has; with classIds 5 and 7 the loop
     * gives ",5,7", and replaceFirst drops the leading comma to give "5,7".
     */
    fun getClassId_2() {
        gradeId = ""
        classId = ""
        val returnValue = SharePareUtil.getUserInfo(applicationContext)
        if (returnValue?.teacherSclassVos != null) {
            for (vo in returnValue.teacherSclassVos!!) {
                classId += "," + vo.classId
                gradeId += "," + vo.gradeId
            }
        }
        // When the teacher has no classes, both fields stay "" because replaceFirst finds no
        // comma.
        classId = classId?.replaceFirst(",".toRegex(), "")
        gradeId = gradeId?.replaceFirst(",".toRegex(), "")
    }

    private fun initCamera() {
        themeId = R.style.picture_default_style
        // Four columns, matching imageSpanCount(4) in the picker.
        val manager = FullyGridLayoutManager(context.applicationContext, 4, GridLayoutManager.VERTICAL, false)
        (findViewById<View>(R.id.mPicRecycler) as RecyclerView).layoutManager = manager
        adapter = GridImageAdapter(context, onAddPicClickListener)
        // When the grid becomes empty, the type and count limits set by updateResult go back to
        // any media and 3.
        adapter?.setOnItemEmptyListener(object : SendMessageActivity.OnItemEmptyListener{
            override fun onItemEmpty() {
                chooseMode = PictureMimeType.ofAll()
                maxSelectNum = 3
            }
        })
        // Fills the adapter before it is attached; selectList still holds the empty list declared
        // below at this point.
        adapter?.setList(selectList)
        adapter?.setSelectMax(maxSelectNum)
        (findViewById<View>(R.id.mPicRecycler) as RecyclerView).adapter = adapter
        // position is used directly as an index into selectList, so the adapter must list items in
        // the same order.
        adapter?.setOnItemClickListener(object : SendMessageActivity.OnItemClickListener{
            override fun onItemClick(position: Int, v: View?) {
                if (selectList.size > 0) {
                    val media = selectList[position]
                    // pictureToVideo turns the stored pictureType into an image, video or audio
                    // constant, which picks the preview; any other value does nothing.
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        PictureConfig.TYPE_IMAGE -> // 预览图片
                            PictureSelector.create(context)
                                .themeStyle(themeId)
                                .openExternalPreview(position, selectList)
                        PictureConfig.TYPE_VIDEO -> // 预览视频
                            PictureSelector.create(context)
                                .externalPictureVideo(media.path)
                        PictureConfig.TYPE_AUDIO -> // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.path)
                    }
                }
            }
        })
        PermissionUtils.getInstance().deletePermission(context)
    }

    /**
     * Each tap opens the gallery with the current chooseMode and maxSelectNum and passes
     * selectList back in as already chosen, so the picker returns the full new selection, not only
     * what was added.
     */
    private val onAddPicClickListener =
        GridImageAdapter.onAddPicClickListener {
            // 进入相册
            PictureSelector.create(this@NewClassRingEventActivity)
                .openGallery(chooseMode) // PictureConfig.ALL全部、PictureConfig.Image.图片、 PictureConfig.VIDEO.视频、PictureConfig.AUDIO.音频
                .theme(themeId) // 主题样式
                .maxSelectNum(
                    maxSelectNum
                ) // 最大图片选择数量 int
                .minSelectNum(1) // 最小选择数量 int
                .imageSpanCount(4) // 每行显示个数 int
                .selectionMode(
                    PictureConfig.MULTIPLE
                ) // 多选
                .previewImage(
                    true
                ) // 是否可预览图片 true or false
                .isCamera(true) // 是否显示拍照按钮 true or false
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false) // 是否裁剪 true or false
                .compress(true) // 是否压缩 true or false
                .synOrAsy(true) //同步true或异步false 压缩
                .glideOverride(160, 160) // int glide 加载宽高，越小图片列表越流畅，但會影响列表图片浏览的清晰度
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y) // int 裁剪比例
                .isGif(false) // 是否显示gif图片 true or false
                .freeStyleCropEnabled(true) // 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false) // 是否圆形裁剪 true or false
                .showCropFrame(true) // 是否显示裁剪矩形边框 true or false
                .showCropGrid(true) // 是否显示裁剪矩形网格 true or false
                .openClickSound(false) // 是否开启点击声音 true or false
                .selectionMedia(selectList) // 传入已选图片 List<LocalMedia> list
                .isDragFrame(true) // 是否可拖动裁剪框(固定)
                .minimumCompressSize(100) // 小于100kb的图片不压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(false) // 裁剪是否可放大缩小图片 true or false
                .forResult(PictureConfig.CHOOSE_REQUEST) //结果回调onActivityResult code
        }
    /**
     * Read only when the picker lambda runs, which is after construction, so declaring these below
     * the listener does not matter.
     */
    private val aspect_ratio_x = 16
    private val aspect_ratio_y = 9

    // 已选择的图片或视频
    private var selectList: List<LocalMedia> = ArrayList()

    /**
     * Confirm posts only when there is text or at least one media item; a missing one alone is
     * allowed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> quitConfimDialog?.Show()
            R.id.textConfirm -> {
                val readVal = (findViewById<View>(R.id.editCotent) as EditText).text.toString()
                if (TextUtils.isEmpty(readVal) && selectList.isEmpty()) {
                    showMessage("你还没有有效内容哦")
                    return
                }
                var isHonor = ""
                // Gives "1" for the first honor box, "2" for the second and "" when neither is
                // checked.
                isHonor = if ((findViewById<View>(R.id.radioBanjirongyu) as CheckBox).isChecked) "1" else if ((findViewById<View>(
                        R.id.radioBanjiChengZhang
                    ) as CheckBox).isChecked
                ) "2" else ""
                // Gives "0" when radioGongKai is checked and "1" in every other case, including
                // when the privacy group is hidden.
                val isPrivacy =
                    if ((findViewById<View>(R.id.radioGongKai) as RadioButton).isChecked) "0" else "1"
                // The dialog stays up until loadSuccess or loadError hides it.
                showLoodingDialog("请稍候")
                // isHonor is sent only for power 2, whose screen shows the honor group; other
                // users send "".
                mPresent.postData(
                    readVal,
                    mobileId,
                    powerId?.toString(),
                    roleName,
                    classId,
                    gradeId,
                    if(powerId == 2) isHonor else "",
                    isPrivacy,
                    schoolId,
                    userName,
                    selectList,
                    powerType?.toString())
            }
        }
    }
    /**
     * Replaces selectList with the picker result as a whole, then locks later picks to the first
     * item's type: an image allows up to 6 images and a video allows just 1 video.
     */
    fun updateResult(data: Intent?) {
        selectList = PictureSelector.obtainMultipleResult(data)
        // 例如 LocalMedia 里面返回三种path
        // 1.media.getPath(); 为原图path
        // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
        // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
        // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
        for (result in selectList) {

        }

        // An empty result, or a first item of another type such as audio, leaves chooseMode and
        // maxSelectNum as they were.
        if(selectList.isNotEmpty()){
            when(PictureMimeType.pictureToVideo(selectList[0].pictureType)){
                PictureConfig.TYPE_IMAGE ->{
                    chooseMode = PictureMimeType.ofImage()
                    maxSelectNum = 6
                }
                PictureConfig.TYPE_VIDEO ->{
                    chooseMode = PictureMimeType.ofVideo()
                    maxSelectNum = 1

                }
            }

        }
        // The new limit is set before the list so the grid shows the right number of add slots.
        adapter?.setSelectMax(maxSelectNum)
        adapter?.setList(selectList)
        adapter?.notifyDataSetChanged()
    }
    /**
     * Only a RESULT_OK reply to the picker's CHOOSE_REQUEST updates the selection; a cancel leaves
     * the current one as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode == RESULT_OK){
            when(requestCode){
                PictureConfig.CHOOSE_REQUEST ->updateResult(data)
            }
        }
    }
}
