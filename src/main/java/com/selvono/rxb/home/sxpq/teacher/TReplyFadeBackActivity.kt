/*
 * Lets the user reply to a feedback item with text, an optional voice clip and up to three
 * pictures, all sent through TReplyFadeBackActivityPresenter.postData. initData reads suggestId
 * from the intent and userName and mobileId from SharePareUtil. It then calls initCamera for the
 * picture list and initListener for the record button. When a recording finishes, its file path
 * and whole-second duration are stored, and the audio bar is sized to that duration and shown.
 * Tapping the bar plays or stops the clip through AudioPlayManager, with an icon animation from
 * AudioPlayHandler. The fields isAudioPlay and mPlayId are shared by dealAudio, its playback
 * callbacks and onDestroy, and they keep those three in step.
 */
package com.selvono.rxb.home.sxpq.teacher

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.AudioPlayHandler
import com.selvono.rxb.http.Constant
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.LinearAudioPrograss
import com.selvono.rxb.view.audiorecordbutton.AudioPlayManager
import com.selvono.rxb.view.audiorecordbutton.AudioRecordButton
import com.selvono.sxpq.base.BaseRecycleCameraActivity

import kotlinx.android.synthetic.main.activity_t_reply_fade_back.*

import javax.inject.Inject

class TReplyFadeBackActivity : BaseRecycleCameraActivity<IViewInterface.TReplyFadeBackActivityView, TReplyFadeBackActivityPresenter>(),
    IViewInterface.TReplyFadeBackActivityView {

    override fun getPicRecycler(): Int {
        return R.id.iv_RecyclerViewContent
    }


    override fun getLayoutId(): Int
        = R.layout.activity_t_reply_fade_back

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    override fun getPullRefreshLayoutID(): Int {
        return R.id.state_refresh
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    private var mAudioPlayHandler: AudioPlayHandler? = null
    /**
     * True from the player's onPlay callback until pause, completion, error or destroy; onDestroy
     * releases the player only while this is set.
     */
    private var isAudioPlay: Boolean = false

    /**
     * 上次播放的音频id
     */
    private var mPlayId: String = ""

    /**
     * Holds the path and the duration in milliseconds of the latest recording; each new recording
     * overwrites them.
     */
    internal var audioMedia = LocalMedia("", 0, -1, "audio")
    private var suggestId: String? = null
    private var userName: String? = null
    private var mobileId: String? = null
    /**
     * Duration in whole seconds, truncated from milliseconds: a 2500 ms recording gives 2. It
     * stays 0 until something is recorded.
     */
    private var musicTime = 0L
    private var mAudoFilePath: String? = null
    private var powerId: Int? = null
    private var powerType: Int? = null


    override fun loadSuccess(msg: String?) {
        showContentView(null)
        showMessage(msg)
    }

    override fun loadError(errorMsg: String) {
        showContentView(null)
        showMessage(errorMsg)
    }

    override fun setListener() {
        text_id.setOnClickListener { finish() }
        // Taps are ignored until a recording exists. The clicked view is cast so its sound icon
        // can be animated during playback.
        audioContent.setOnClickListener { v ->
            if (!TextUtils.isEmpty(mAudoFilePath)) {
                dealAudio((v as LinearAudioPrograss).audioSound, mAudoFilePath ?: "", true)
            }
        }

        text_publish.setOnClickListener {
            val content: String? = etContent.text?.trim()?.toString()

            // With no recording, mAudoFilePath is null and musicTime is "0", so the presenter
            // leaves out "music" but still sends "musicTime".
            mPresenter?.postData(suggestId, mobileId, userName, content, mAudoFilePath, musicTime.toString(), selectList )
        }

    }

    override fun onDestroy() {
        // The player is paused and released only while a clip is playing, so an idle player is
        // left alone.
        if (isAudioPlay) {
            AudioPlayManager.pause()
            AudioPlayManager.release()
            isAudioPlay = false
            mPlayId = ""
        }
        mAudioPlayHandler?.stopAnimTimer()
        super.onDestroy()
    }

    override fun mPresenterCreate(): TReplyFadeBackActivityPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mPresenter
    }

    /**
     * Works as a toggle. Tapping the clip that is playing stops it and returns. Tapping while
     * another clip plays stops that clip first and then starts the new one. isLeft is passed
     * through to the animation.
     */
    private fun dealAudio(ivAudioSound: ImageView, audioPath: String, isLeft: Boolean) {
        if (mAudioPlayHandler == null) {
            mAudioPlayHandler = AudioPlayHandler()
        }
        if (isAudioPlay) {
            AudioPlayManager.pause()
            AudioPlayManager.release()
            mAudioPlayHandler!!.stopAnimTimer()
            isAudioPlay = false
            // mPlayId holds the path of the clip now playing, so a match means this tap is meant
            // as a stop.
            if (audioPath == mPlayId) {        //如果是播放同一条
                mPlayId = ""
                return
            }
        }
        // This check comes after any current playback has been stopped, so an empty path still
        // silences the old clip before the toast appears.
        if (TextUtils.isEmpty(audioPath)) {
            ToastUtils.showShortToast(context, "音频附件失效，播放失败！")
            return
        }
        AudioPlayManager.playAudio(context, audioPath, object : AudioPlayManager.OnPlayAudioListener {
            override fun onPlay() {
                // The playing state is set only once playback actually starts, so a clip that
                // fails to start leaves isAudioPlay false.
                isAudioPlay = true
                mPlayId = audioPath
                if (mAudioPlayHandler != null)
                    mAudioPlayHandler!!.startAudioAnim(ivAudioSound, isLeft)
            }

            override fun onComplete() {
                isAudioPlay = false
                mPlayId = ""

                if (mAudioPlayHandler != null)
                    mAudioPlayHandler!!.stopAnimTimer()
            }

            override fun onError(message: String) {
                isAudioPlay = false
                mPlayId = ""
                if (mAudioPlayHandler != null)
                    mAudioPlayHandler!!.stopAnimTimer()
                ToastUtils.showShortToast(context, message)

            }
        })

    }

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        text_id.text = "回复反馈"
        text_publish.text = "提交"

        suggestId = intent.getStringExtra("suggestId")
        userName = SharePareUtil.getUserInfo(applicationContext)?.userName
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        powerType = SharePareUtil.getMaxPower(applicationContext)?.powerType
        powerId = SharePareUtil.getMaxPower(applicationContext)?.powerId
        // Caps attached pictures at three; the value is assigned before initCamera() runs.
        maxSelectNum = 3
        initCamera()


        initListener()

    }

    /**
     * 根据录音时长调整语音布局的长度
     */
    fun setAudioLayoutWidth(layout: View?, duration: Long) {
        // 8 dp per second, clamped to 60–240 dp. A 5 s clip gives 40, raised to 60; 20 s gives
        // 160; 40 s gives 320, cut to 240. Every clip shorter than 7.5 s gets the minimum width,
        // and every clip of 30 s or more gets the maximum.
        var width = 8 * duration.toFloat()
        if (width < 60) {
            width = 60f
        } else if (width > 240) {
            width = 240f
        }
        //get physical width referer to dp
        val physicalWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            width, context.resources.displayMetrics).toInt()
        // If the view or its layout params are null, nothing is resized.
        val params = layout?.layoutParams
        params?.width = physicalWidth
        layout?.layoutParams = params
    }

    private fun initListener() {
        mBtnAudioRecord?.init(Constant.APP_CACHE_AUDIO)

        mBtnAudioRecord?.setSpeakerphoneOn1(true)
        mBtnAudioRecord?.setRecordingListener(object : AudioRecordButton.OnRecordingListener {
            override fun recordFinish(audioFilePath: String, millisecond: Long) {
                audioMedia.path = audioFilePath
                audioMedia.duration = millisecond
                mAudoFilePath = audioFilePath
                // Integer division drops the milliseconds remainder, and both the time label and
                // the bar width use this truncated value.
                musicTime = millisecond / 1000
                audioContent.setAudioTime(musicTime.toInt())
                setAudioLayoutWidth(audioContent, musicTime)

                val prograss = audioContent.findViewById<LinearAudioPrograss>(R.id.audioContent);
                prograss?.visibility = View.VISIBLE

            }

            override fun recordError(message: String) {
                // The recorder's message is not shown; the user only sees a generic retry prompt.
                showMessage("请重试")
            }
        })


    }

    override fun updatePicSelect(data: Intent?) {
        // Replaces the whole selection with the picker result instead of appending to it, so
        // pictures left out of the new pick are dropped.
        selectList?.clear()
        selectList?.addAll(PictureSelector.obtainMultipleResult(data))
        adapter?.notifyDataSetChanged()
    }

    @Inject
    lateinit var mPresenter: TReplyFadeBackActivityPresenter
}
