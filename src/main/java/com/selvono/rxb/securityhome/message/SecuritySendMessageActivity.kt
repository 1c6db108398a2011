/*
 * Composes a message from a title, a body, up to three pictured items or one video chosen through
 * PictureSelector, and an optional recorded voice clip, then hands them to the injected presenter
 * to send. initData sets up the media grid, the record button and a keyboard listener. Picker
 * results return through onActivityResult into updateResult, which narrows the picker mode and
 * limit to match the first item chosen. The recorded clip is kept in audioMedia and joins
 * selectList only when Send is pressed; sendDataError takes it out again, so the grid never holds
 * it between attempts.
 */
package com.selvono.rxb.securityhome.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.AudioPlayHandler
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.home.message.SendMessageActivity
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.KeyboardChangeListener
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.QuitConfimDialog
import com.selvono.rxb.view.audiorecordbutton.AudioPlayManager
import com.selvono.rxb.view.audiorecordbutton.AudioRecordButton
import javax.inject.Inject

/**
 * Implements the presenter's view interface, so the presenter reports back through sendDataError
 * and sendDataSuccess, and the keyboard listener, so the record button can hide while typing.
 */
class SecuritySendMessageActivity : BaseMVPActivity<IViewInterface.ISecuritySendMessageActivityView, SecuritySendMessageActivityPresent>(), IViewInterface.ISecuritySendMessageActivityView, KeyboardChangeListener.KeyBoardListener {

    @BindView(R.id.recycler)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.iv_audio_sound)
    lateinit var iv_audio_sound: ImageView

    private var adapter: GridImageAdapter? = null

    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView

    @BindView(R.id.text_send)
    lateinit var viewSend: View

    @BindView(R.id.edit_msg_title)
    lateinit var editMsgTitle: EditText

    @BindView(R.id.edit_content)
    lateinit var editContent: EditText

    @BindView(R.id.btn_audio_record)
    lateinit var mBtnAudioRecord: AudioRecordButton

    @BindView(R.id.textAudioTime)
    lateinit var textAudioTime: TextView

    @BindView(R.id.radioNeedConfirm)
    lateinit var radioNeedConfirm: RadioButton

    @BindView(R.id.linearAudio)
    lateinit var linearAudio: View

    private var schoolId: String? = null

    private var quitConfimDialog: QuitConfimDialog? = null

    private var typeDialog: AlertDialog? = null

    private var themeId: Int = 0

    /**
     * Whole seconds taken from recordFinish by dividing milliseconds by 1000, e.g. 7300 ms gives
     * 7; zero means no clip is attached, and click checks this before adding audioMedia.
     */
    private var mAudioTime: Long = 0 //秒

    /**
     * click refuses to send while this is true; initData resets it to false.
     */
    private var isSending: Boolean = false

    private var msgTitle: String? = ""

    private var msgContent: String? = ""

    private var msgReceiveIds: String? = ""

    private var ownerMobileUserId = ""

    /**
     * Starts as every media type; updateResult narrows it to images or video, and the adapter's
     * empty callback resets it.
     */
    private var chooseMode = PictureMimeType.ofAll()

    /**
     * Stays 3 for images and drops to 1 once a video is the first item picked.
     */
    private var maxSelectNum = 3 // 选择图片的时候最多可以选择的数量

    /**
     * Shared with the adapter through setList; updateResult replaces it with a new list, so the
     * adapter must be handed the new one each time.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()

    // 裁剪比例
    private val aspect_ratio_x = 16

    /**
     * Passed to withAspectRatio together with aspect_ratio_x, although the picker is opened with
     * enableCrop(false).
     */
    private val aspect_ratio_y = 9

    @Inject
    lateinit var mParent: SecuritySendMessageActivityPresent

    override fun initData(savedInstanceState: Bundle?) {
        isSending = false
        val userinfo = SharePareUtil.getUserInfo(context)
        ownerMobileUserId = userinfo?.mobileId.toString() + ""
        schoolId = userinfo?.schoolId
        quitConfimDialog = QuitConfimDialog(this)
        initCamera()
        initListener()
        // Registers this activity, so keyboard show and hide events reach onKeyboardChange.
        val keyBoardListener = KeyboardChangeListener(context)
        keyBoardListener.setKeyBoardListener(this)
    }

    override fun mPresenterCreate(): SecuritySendMessageActivityPresent {
        // Builds the component from the application's shared component and injects this activity,
        // which fills mParent; mParent can only be used after this call.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mParent
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_security_new_message
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun setListener() {
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    private fun initCamera() {
        themeId = R.style.picture_default_style
        // Lays the selected media out in a grid four columns wide.
        val manager = FullyGridLayoutManager(context.applicationContext, 4, GridLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = manager
        adapter = GridImageAdapter(context, onAddPicClickListener)
        // When the adapter reports it is empty, the picker goes back to all media types with a
        // limit of 3, so a user who removed a video can pick images again.
        adapter?.setOnItemEmptyListener(object : SendMessageActivity.OnItemEmptyListener {
            override fun onItemEmpty() {
                this@SecuritySendMessageActivity.chooseMode = PictureMimeType.ofAll()
                this@SecuritySendMessageActivity.maxSelectNum = 3
            }
        })
        adapter?.setList(selectList)
        adapter?.setSelectMax(maxSelectNum)
        recyclerView.adapter = adapter
        // position indexes selectList directly, and the size check skips empty lists; a media type
        // that matches no branch does nothing.
        adapter?.setOnItemClickListener { position, _ ->
            if (selectList.size > 0) {
                val media = selectList[position]
                val pictureType = media.pictureType
                val mediaType = PictureMimeType.pictureToVideo(pictureType)
                when (mediaType) {
                    1 -> // 预览图片
                        PictureSelector.create(context).themeStyle(themeId).openExternalPreview(position, selectList)

                    2 -> // 预览视频
                        PictureSelector.create(context).externalPictureVideo(media.path)
                    3 -> // 预览音频
                        PictureSelector.create(context).externalPictureAudio(media.path)
                }
            }
        }
        PermissionUtils.getInstance().deletePermission(context)
    }

    /**
     * Opens the picker with the current chooseMode and maxSelectNum and passes selectList so
     * earlier picks show as already selected; the result returns to onActivityResult under
     * CHOOSE_REQUEST.
     */
    private val onAddPicClickListener: GridImageAdapter.onAddPicClickListener = GridImageAdapter.onAddPicClickListener {
        PictureSelector.create(this@SecuritySendMessageActivity)
                .openGallery(chooseMode)
                .theme(themeId)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1) // 最小选择数量
                .imageSpanCount(4) // 每行显示个数
                .selectionMode(1)
                .previewImage(true) // 是否可预览图片
                .isCamera(true) // 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 传入已选图片
                .videoMaxSecond(15)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)// 视频录制质量
                .recordVideoSecond(15)//视频录制秒数
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Replaces the whole list with the picker's result and lets its first item set the rules: an
     * image gives images only with up to 3, a video gives videos only with 1, and anything else
     * keeps the current settings. Example: picking one video sets ofVideo and a limit of 1. The
     * new limit and list are then pushed to the adapter and the grid is redrawn.
     */
    fun updateResult(data: Intent?) {
        // 图片选择结果回调
        selectList = PictureSelector.obtainMultipleResult(data)
        for (media in selectList) {
        }
        if (selectList != null && !selectList.isEmpty()) {
            val mediaType = PictureMimeType.pictureToVideo(selectList[0].pictureType)
            when (mediaType) {
                1 // 图片 ofImage()
                -> {
                    chooseMode = PictureMimeType.ofImage()
                    maxSelectNum = 3
                }
                2 // 视频 ofVideo()
                -> {
                    chooseMode = PictureMimeType.ofVideo()
                    maxSelectNum = 1
                }
                else
                -> {
                }
            }
        }
        adapter?.setSelectMax(maxSelectNum)
        adapter?.setList(selectList)
        adapter?.notifyDataSetChanged()


    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed picker returns another result code, so the current list stays
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                updateResult(data)
            }
        }
    }


    /**
     * Back does not finish directly; it shows the quit confirmation dialog.
     */
    override fun onBackPressed() {
        //退出确认dialog
        quitConfimDialog?.Show()
    }

    @OnClick(R.id.text_audio_delete)
    fun imgDeleteAudioClick(view: View) {
        // With the path cleared and the time at 0, click will not attach audioMedia.
        mAudoFilePath = ""
        mAudioTime = 0
        linearAudio.visibility = View.GONE
    }

    //播放语音
    @OnClick(R.id.linearAudio)
    fun linearAudioClick(view: View) {
        // The handler is created lazily on the first tap and reused after that.
        if (mAudioPlayHandler == null) mAudioPlayHandler = AudioPlayHandler()
        // If a clip is already playing it is stopped and released first, so a tap during playback
        // starts the clip again from the beginning.
        if (isAudioPlay) {
            AudioPlayManager.pause()
            AudioPlayManager.release()
            mAudioPlayHandler?.stopAnimTimer()
            isAudioPlay = false
        }
        // A null or empty path shows a toast and stops here without starting the player.
        if (TextUtils.isEmpty(mAudoFilePath)) {
            ToastUtils.showShortToast(this, "音频附件失效，播放失败！")
            return
        }
        // Each callback updates isAudioPlay and clears mPlayId; play starts the sound icon
        // animation, while complete and error stop it.
        AudioPlayManager.playAudio(this, mAudoFilePath, object : AudioPlayManager.OnPlayAudioListener {
            override fun onPlay() {
                isAudioPlay = true
                mPlayId = ""
                if (mAudioPlayHandler != null) {
                    mAudioPlayHandler!!.startAudioAnim(iv_audio_sound, true)
                }
            }

            override fun onComplete() {
                isAudioPlay = false
                mPlayId = ""
                if (mAudioPlayHandler != null) {
                    mAudioPlayHandler!!.stopAnimTimer()
                }
            }

            override fun onError(message: String) {
                isAudioPlay = false
                mPlayId = ""
                if (mAudioPlayHandler != null) {
                    mAudioPlayHandler!!.stopAnimTimer()
                }
                ToastUtils.showShortToast(context.applicationContext, message)
            }
        })
    }

    /******************************************************************************************  *
     * 语音操作
     */
    private var isAudioPlay: Boolean = false

    private var mAudioPlayHandler: AudioPlayHandler? = null

    private var mAudoFilePath: String? = null

    private var mPlayId = ""

    /**
     * One object is reused for every recording; recordFinish fills its path and duration, and
     * click and sendDataError add or remove this same object from selectList.
     */
    internal var audioMedia = LocalMedia("", 0L, -1, "audio")

    private fun initListener() {
        // The recorder writes its files under the app's audio cache directory constant.
        mBtnAudioRecord.init(Constant.APP_CACHE_AUDIO)
        mBtnAudioRecord.setSpeakerphoneOn1(true)
        mBtnAudioRecord.setRecordingListener(object : AudioRecordButton.OnRecordingListener {
            // recordTime is in milliseconds: 7300 gives 7 seconds, the label "7''", and a playback
            // bar sized by setAudioLayoutWidth.
            override fun recordFinish(audioFilePath: String, recordTime: Long) {
                audioMedia.path = audioFilePath
                audioMedia.duration = recordTime
                mAudoFilePath = audioFilePath
                mAudioTime = recordTime / 1000
                textAudioTime.text = mAudioTime.toString() + "''"
                linearAudio.visibility = View.VISIBLE
                setAudioLayoutWidth(textAudioTime, mAudioTime)
            }

            override fun recordError(message: String) {
                showMessage("请重试")
            }
        })
    }

    /**
     * 根据语音长短设置播放条长度
     */
    fun setAudioLayoutWidth(layout: View?, duration: Long) {
        // Four dp per second, held between 60 and 240 dp: 7 s gives 28 and is raised to 60; 30 s
        // gives 120; 90 s gives 360 and is cut to 240. The result is then converted from dp to
        // pixels for this screen.
        var width = (duration * 4).toFloat()
        if (duration * 4 < 60) {
            width = 60f
        } else if (duration * 4 > 240) {
            width = 240f
        }
        width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.resources.displayMetrics)
        val para = layout?.layoutParams
        para?.width = width.toInt()
        layout?.layoutParams = para
    }




    /**
     * Frees the recorder and the player before the base class tears down.
     */
    override fun onDestroy() {
        mBtnAudioRecord.onDestory()
        AudioPlayManager.release()
        super.onDestroy()
    }


    @OnClick(R.id.text_send, R.id.img_back)
    fun click(view: View) {
        // Disabled while the tap is handled; each early return below enables it again.
        view.isEnabled = false
        when (view.id) {
            R.id.img_back -> finish()
            R.id.text_send -> {
                msgTitle = editMsgTitle.text.toString()
                msgContent = editContent.text.toString()
                msgReceiveIds = schoolId
                // Checks run in order: title, then content, then an unfinished send. Each failure
                // shows a message and returns without sending.
                if (msgTitle == "") {
                    showMessage("请输入标题")
                    view.isEnabled = true
                    return
                } else if (msgContent == "") {
                    showMessage("请输入内容")
                    view.isEnabled = true
                    return
                } else if (isSending) {
                    showMessage("发送中...")
                    view.isEnabled = true
                    return
                } else if (selectList.contains(audioMedia)) {
                    selectList.remove(audioMedia)
                }
                //添加语音
                if (mAudioTime > 0) selectList.add(audioMedia)
                var isRead: String? = "1"
                // Checking the confirmation radio sends "0"; otherwise "1" is sent.
                if (radioNeedConfirm.isChecked) isRead = "0"

                showLoodingDialog("请稍候。。。")
                // The receiver ids are the user's schoolId; the fixed "1,2,3" and "1" arguments
                // are passed as they stand.
                mParent.sendData(msgTitle,"1,2,3",msgContent,isRead,msgReceiveIds,ownerMobileUserId,"1",mAudioTime,selectList)

            }
        }
        view.isEnabled = true
    }

    override fun sendDataError(errorMsg: String) {
        // Takes the clip back out so the grid matches the user's picks, and a retry adds it again.
        selectList.remove(audioMedia)
        adapter?.notifyDataSetChanged()
        hideDiaLogView()
        showMessage(errorMsg)
    }

    override fun sendDataSuccess(string: String) {
        // Send is disabled before finishing, so no further tap can start another send.
        viewSend.isEnabled = false
        hideDiaLogView()
        showMessage(string)
        finish()
    }

    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        // The record button is hidden while the keyboard is shown and comes back when it closes.
        if (isShow) {
            mBtnAudioRecord.visibility = View.GONE
        } else {
            mBtnAudioRecord.visibility = View.VISIBLE
        }
    }
}
