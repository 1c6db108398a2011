/*
 * Lets a user write a message with a title and body, attach up to three images or one video plus
 * an optional voice recording, pick one or more message types, and choose the recipients: the
 * whole school, selected classes or selected teachers. The presenter loads the grade/class tree
 * and the grade/class/teacher tree asynchronously and returns them through the load callbacks.
 * Those callbacks fill shared lists that back the adapters of the two recipient dialogs.
 * Selections are stored as flags on the bean objects themselves. On send, the click handler reads
 * those flags according to msgScopeType, validates the input, appends the recording to selectList
 * and passes everything to the presenter. sendDataSuccess then closes the screen, while
 * sendDataError removes the recording again and re-enables sending.
 */
package com.selvono.rxb.presidenthome.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.net.BaseConstant

import com.lljjcoder.style.citylist.Toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.AudioPlayHandler
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.GradeClassBean
import com.selvono.rxb.home.beans.GradeClassTeacherBean
import com.selvono.rxb.home.beans.ParentMessageBean
import com.selvono.rxb.home.beans.SchoolUserVosbean
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.home.message.SendMessageActivity
import com.selvono.rxb.http.Constant
import com.selvono.rxb.http.OkHttpClientManager
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.util.KeyboardChangeListener
import com.selvono.rxb.util.PermissionUtils
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.MyDialog
import com.selvono.rxb.view.QuitConfimDialog
import com.selvono.rxb.view.audiorecordbutton.AudioPlayManager
import com.selvono.rxb.view.audiorecordbutton.AudioRecordButton

import java.io.IOException
import java.lang.ref.WeakReference

import javax.inject.Inject

import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the presenter's view through the IMasterSendMessageActivityView callbacks, and receives
 * keyboard show/hide events through KeyBoardListener. The presenter comes from mPresenterCreate
 * rather than being built directly.
 */
class MasterSendMessageActivity : BaseMVPActivity<IViewInterface.IMasterSendMessageActivityView, MasterSendMessageActivityPresent>(), IViewInterface.IMasterSendMessageActivityView, KeyboardChangeListener.KeyBoardListener {
    /**
     * Set by the Dagger injection in mPresenterCreate. Because it is lateinit, touching it before
     * that injection throws.
     */
    @Inject
    lateinit var mParent: MasterSendMessageActivityPresent
    @BindView(R.id.img_back)
    lateinit var imgBack: ImageView
    @BindView(R.id.edit_msg_title)
    lateinit var editMsgTitle: AppCompatAutoCompleteTextView
    @BindView(R.id.edit_content)
    lateinit var editContent: EditText
    @BindView(R.id.recycler)
    lateinit var recyclerView: RecyclerView
    @BindView(R.id.text_send)
    lateinit var viewSend: View
    @BindView(R.id.radioNeedConfirm)
    lateinit var radioNeedConfirm: RadioButton
    @BindView(R.id.radio_class)
    lateinit var radioClass: RadioButton
    @BindView(R.id.radio_person)
    lateinit var radioPerson: RadioButton
    @BindView(R.id.linear_root)
    lateinit var viewRoot: View
    @BindView(R.id.text_type)
    lateinit var textType: TextView
    @BindView(R.id.text_target)
    lateinit var textTarget: TextView
    @BindView(R.id.radio_school)
    lateinit var radioSchool: RadioButton
    @BindView(R.id.radio_range)
    lateinit var radioRange: RadioGroup

    private var view: View? = null
    private var typeDialog: AlertDialog? = null
    /**
     * Labels for the type dialog, in the order teacher, student, parents. A checked row's position
     * plus one becomes the type code written into masterMsgType.
     */
    private val listDatas = ArrayList<String>()
    private val searchPersonDataList = ArrayList<ParentMessageBean>()
    private val recyclerDatas = HashMap<String, List<ParentMessageBean>>()
    private val tag = "SendMessageActivity"
    private var mTeacherDialog: MyDialog? = null
    private var classGradeListView: ListView? = null
    private var personGradeListView: ListView? = null
    private var personClassListView: ListView? = null
    private var teacherDialogView: View? = null
    /**
     * The dialog adapters stay null until a dialog is first built. Until then, presenter callbacks
     * only refill the backing lists, and the later notify calls do nothing.
     */
    private var personGradeListAdapter: MyListAdapter<*>? = null
    private var personClassListAdapter: MyListAdapter<*>? = null
    private var personRecyclerAdpter: MyBaseRecyclerAdapter<SchoolUserVosbean>? = null
    private var classListAdapter: MyListAdapter<*>? = null
    private var classRecyclerAdpter: MyBaseRecyclerAdapter<GradeClassBean.ReturnValuebean.ClassVosbean>? = null
    private var classDialogView: View? = null
    /**
     * Teachers of the class currently shown in the teacher dialog. These are the same bean objects
     * held in personGradelist, so a hasSelect change made through this list is seen by the send
     * loop.
     */
    private val personRecyclerDatasList = ArrayList<SchoolUserVosbean>()
    private val listKeys = ArrayList<String>()
    /**
     * The full grade → class → teacher tree from the presenter. The send loop walks this whole
     * tree, not just the visible class.
     */
    private val personGradelist = ArrayList<GradeClassTeacherBean.ReturnValuebean>()
    /**
     * Classes of the grade picked in the teacher dialog's grade list.
     */
    private val personClasslist = ArrayList<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>()
    /**
     * Classes of the grade shown in the class dialog. These share bean objects with
     * gradeValuebeanList, so hasSelected changes made here reach the send loop.
     */
    private val classRecyclerDatasList = ArrayList<GradeClassBean.ReturnValuebean.ClassVosbean>()
    // 内容
    private var msgTitle: String? = ""
    private var msgContent: String? = ""
    /**
     * Comma-joined receiver ids. It is rebuilt from scratch on every send click.
     */
    private var msgReceiveIds: String? = ""
    private var ownerMobileUserId: String = ""
    /**
     * Index of a Constant.PushType written as a decimal string. It is parsed with Integer.valueOf
     * on send and target clicks, so it must always hold a number.
     */
    private var msgScopeType: String? = ""
    /**
     * Comma-separated type codes. initData seeds it with "1". The type dialog rewrites it in the
     * form ",1,3", and the leading comma is stripped only when sending.
     */
    private var masterMsgType: StringBuffer? = null
    private var identityInfo: UserInfoReturnValue? = null
    private var schoolId: String? = null
    private var mClassDialog: MyDialog? = null
    //录音
    @BindView(R.id.btn_audio_record)
    lateinit var mBtnAudioRecord: AudioRecordButton
    //播放框
    @BindView(R.id.linearAudio)
    lateinit var linearAudio: View
    //播放动画
    @BindView(R.id.iv_audio_sound)
    lateinit var iv_audio_sound: ImageView
    //播放
    @BindView(R.id.textAudioTime)
    lateinit var textAudioTime: TextView//文件时长
    /**
     * One reusable media entry for the voice recording. It is appended to selectList at send time
     * only when mAudioTime is above zero, and it is removed again by sendDataError.
     */
    internal var audioMedia: LocalMedia = LocalMedia("", 0, -1, "audio")//音频
    /**
     * Recording length in whole seconds, computed as milliseconds / 1000. A recording shorter than
     * one second therefore gives 0 and is never attached.
     */
    private var mAudioTime: Long = 0
    private var mAudoFilePath: String? = null
    private var mAudioPlayHandler: AudioPlayHandler? = null
    private var isAudioPlay: Boolean = false //是否正在播放音频

    /**
     * Drops the recording that the send click appended, so the grid adapter no longer lists it. It
     * re-enables the send view and hides the loading dialog before showing the error.
     */
    override fun sendDataError(errorMsg: String?) {
        selectList?.remove(audioMedia)
        adapter?.notifyDataSetChanged()
        viewSend.isEnabled = true
        hideDiaLogView()
        showMessage(errorMsg)
    }

    /**
     * Closes the screen only after the presenter reports success. The loading dialog shown by the
     * send click is hidden first.
     */
    override fun sendDataSuccess(string: String?) {
        hideDiaLogView()
        showMessage(string)
        finish()
    }

    override fun loadTeacherPersonError(errorMsg: String?) {
        showMessage(errorMsg)
    }

    /**
     * The presenter delivers the teacher tree here, whether the load was started by the first
     * opening of the teacher dialog or by a reopen after an empty result.
     */
    override fun loadTeacherPersonSuccess(fromJson: GradeClassTeacherBean?) {
        setGradeClassTeacherDatas(fromJson)
    }

    override fun loadClassDatasSuccess(fromJson: GradeClassBean?) {
        initClassDatas(fromJson)
    }

    override fun loadClassDatasError(errorMsg: String?) {
        showMessage(errorMsg)
    }

    /**
     * Becomes true only in sendData and false again in its callbacks. The send click refuses to
     * continue while it is true.
     */
    private var isSending: Boolean = false

    private var adapter: GridImageAdapter? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_master_new_message
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
    }

    /**
     * Runs the setup in order. The user info must be read first, because schoolId and
     * ownerMobileUserId come from it. The scope defaults to the whole school and the type to code
     * 1. The quit dialog is built here because onBackPressed relies on it. If the user info is
     * null, ownerMobileUserId becomes the text "null", because a nullable's toString gives that.
     */
    override fun initData(savedInstanceState: Bundle?) {
        isSending = false
        identityInfo = SharePareUtil.getUserInfo(context)
        ownerMobileUserId = identityInfo?.mobileId.toString() + ""
        schoolId = identityInfo?.schoolId
        //默认全校
        msgScopeType = Constant.PushType.PUSH_TYPEE_SHCOOL.index.toString() + ""
        masterMsgType = StringBuffer()
        masterMsgType?.append(1)//默认选择校长消息
        quitConfimDialog = QuitConfimDialog(context)
        quitConfimDialog?.setContent("确认要退出编辑吗?")
        initCamera()
        initListener()
        //监听键盘
        KeyboardChangeListener(context).setKeyBoardListener(this)
    }

    /**
     * The title field suggests entries from Constant.redBagLastNames. Picking one fills the body
     * with the entry of Constant.messageDetail at the same index, so the two arrays must stay
     * aligned.
     */
    private fun initListener() {
        val arrayAdapter = ArrayAdapter<String>(this, R.layout.redbag_dropdown_item_1line, Constant.redBagLastNames)
        editMsgTitle?.setAdapter(arrayAdapter)
        editMsgTitle?.setOnItemClickListener { parent, view, position, id ->
            val index = Constant.redBagLastNames.indexOf(parent.getItemAtPosition(position).toString())
            if (index >= 0) editContent.setText(Constant.messageDetail[index])
        }
        // A tap opens the suggestion list even before anything is typed.
        editMsgTitle?.setOnClickListener { v ->
            (v as AppCompatAutoCompleteTextView).showDropDown()
        }

        //录音
        mBtnAudioRecord?.init(Constant.APP_CACHE_AUDIO)
        mBtnAudioRecord?.setSpeakerphoneOn1(true)
        mBtnAudioRecord?.setRecordingListener(object : AudioRecordButton.OnRecordingListener {
            // Converts the recording time to seconds and shows the playback strip. For example,
            // 7300 ms gives mAudioTime 7, the label 7'' and a width of 28 dp, which is raised to
            // the 60 dp minimum.
            override fun recordFinish(audioFilePath: String, recordTime: Long) {
                audioMedia.setPath(audioFilePath)
                audioMedia.setDuration(recordTime)
                mAudoFilePath = audioFilePath
                mAudioTime = recordTime / 1000

                //显示录音区
                textAudioTime?.text = "${mAudioTime}''"
                linearAudio?.visibility = View.VISIBLE
                setAudioLayoutWidth(textAudioTime, mAudioTime)
            }

            override fun recordError(message: String) {
                showMessage("请重试")
            }

        })
    }

    /**
     * 设置音频时长，与宽度匹配
     *
     * @param layout
     */
    fun setAudioLayoutWidth(layout: View?, duration: Long) {
        // The width is four dp per second, clamped to between 60 and 240 dp. For example, 10 s
        // gives 40, raised to 60; 30 s gives 120; 90 s gives 360, cut to 240.
        var width: Float = duration * 4.0f //宽 = 时长/秒 * 像素
        if (width < 60) {
            width = 60.0f
        } else if (width > 240) {
            width = 240.0f
        }
        // Converts the dp value to pixels using the current display density.
        val audioWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.resources.displayMetrics).toInt()

        // When the layout is null, params is null and nothing is changed.
        val params = if (layout != null) layout.layoutParams else null
        params?.width = audioWidth
        layout?.layoutParams = params

    }

    /**
     * Builds the Dagger component from the application's component and injects this activity. That
     * injection fills mParent before it is returned as the presenter.
     */
    override fun mPresenterCreate(): MasterSendMessageActivityPresent? {
        DaggerDaggerCompcoent.builder().appCompcoent((context.getApplication() as AppApplication)?.getAppCompcoent()).build().inject(this)
        return mParent
    }


    private var themeId: Int = 0
    /**
     * The picker's media filter and limit. updateResult narrows them to images with a limit of 3
     * or to video with a limit of 1, and the grid's empty callback restores all media with a limit
     * of 3.
     */
    private var chooseMode = PictureMimeType.ofAll()
    private var maxSelectNum = 3
    /**
     * Media shown in the grid and handed to the presenter. updateResult replaces it with the
     * picker's result list, and the send click appends audioMedia to it.
     */
    private var selectList: MutableList<LocalMedia>? = ArrayList()
    private val aspect_ratio_x = 16
    private val aspect_ratio_y = 9
    private var quitConfimDialog: QuitConfimDialog? = null
    private fun initCamera() {
        themeId = R.style.picture_default_style
        // Four-column vertical grid for the picked media.
        val manager = context.getApplicationContext()?.let { FullyGridLayoutManager(it, 4, GridLayoutManager.VERTICAL, false) }
        recyclerView?.setLayoutManager(manager as RecyclerView.LayoutManager?)
        adapter = GridImageAdapter(context, onAddPicClickListener)
        // When the user removes every item from the grid, picking returns to any media type with a
        // limit of three.
        adapter?.setOnItemEmptyListener(object : SendMessageActivity.OnItemEmptyListener {
            override fun onItemEmpty() {
                chooseMode = PictureMimeType.ofAll()
                maxSelectNum = 3
            }
        })
        adapter?.setList(selectList)
        adapter?.setSelectMax(maxSelectNum)
        recyclerView?.setAdapter(adapter)
        adapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // Previews the tapped item according to its mapped kind: 1 image, 2 video, 3
                // audio. Taps are ignored while the list is empty.
                if (selectList!!.size > 0) {
                    val media = selectList!![position]
                    when (PictureMimeType.pictureToVideo(media.pictureType)) {
                        1 ->
                            // 预览图片
                            PictureSelector.create(context).themeStyle(themeId).openExternalPreview(position, selectList)
                        2 ->
                            // 预览视频
                            PictureSelector.create(context).externalPictureVideo(media.path)
                        3 ->
                            // 预览音频
                            PictureSelector.create(context).externalPictureAudio(media.path)
                    }
                }
            }
        })

        PermissionUtils.getInstance().deletePermission(context)
    }

    /**
     * Opens the picker with the current filter and limit. It passes selectList so earlier picks
     * stay checked. The result arrives in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private val onAddPicClickListener = GridImageAdapter.onAddPicClickListener {
        PictureSelector.create(this)
                .openGallery(chooseMode)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeId)//主题样式(不设置为默认) 可以传自定义样式
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(1)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectList)// 是否传入已选图片
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .videoQuality(0)// 视频质量 0 or 1 int
                .recordVideoSecond(15)//视频秒数 int
                .forResult(PictureConfig.CHOOSE_REQUEST)

    }


    /**
     * 处理选择的照片的地址
     *
     * @param data
     */
    fun updateResult(data: Intent?) {
        // 图片选择结果回调
        selectList = PictureSelector.obtainMultipleResult(data)
        // The first picked item decides the mode. For example, if it is a video, later picks are
        // limited to one video; if it is an image, to three images. Other kinds leave the mode
        // unchanged.
        if (selectList!!.size > 0) {
            val pictureType = PictureMimeType.pictureToVideo(selectList!![0].pictureType)
            when (pictureType) {
                1 -> {
                    chooseMode = PictureMimeType.ofImage()
                    maxSelectNum = 3
                }
                2 -> {
                    chooseMode = PictureMimeType.ofVideo()
                    maxSelectNum = 1
                }
            }
        }
        // The adapter is given the new limit and list again, because selectList now refers to a
        // different list object.
        adapter?.setSelectMax(maxSelectNum)
        adapter?.setList(selectList)
        adapter?.notifyDataSetChanged()
    }

    /**
     * 有更新的照片选择结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful picker result is handled. A cancelled pick keeps the current
        // selection.
        when (resultCode) {
        // 结果回调
            Activity.RESULT_OK -> when (requestCode) {
                PictureConfig.CHOOSE_REQUEST//照片
                -> updateResult(data)
            }
        }
    }

    companion object {
        private val UPDATE_PERSON_TEXT = 0X002
    }

    /**
     * Back never closes the screen directly; it only shows the quit confirmation dialog.
     */
    override fun onBackPressed() {
        quitConfimDialog?.Show()
    }

    @OnClick(R.id.text_send, R.id.img_back, R.id.relative_type, R.id.radio_school, R.id.radio_class, R.id.linear_root, R.id.text_target, R.id.radio_person)
    fun click(view: View) {
        // The tapped view is disabled while it is handled and re-enabled at the end of this
        // method. return@run leaves only the run block, so the re-enable still happens after a
        // failed check.
        view.isEnabled = false
        when (view.id) {
            R.id.img_back, R.id.imgBack -> quitConfimDialog?.Show()
            R.id.linear_root -> {
                // Tapping the background hides the soft keyboard.
                val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0) //强制隐藏键盘
            }
            R.id.radio_school -> {
                msgScopeType = Constant.PushType.PUSH_TYPEE_SHCOOL.index.toString() + ""
                textTarget?.text = "全校老师"
            }
            // Clears the target label and opens the class dialog. msgScopeType is not changed
            // here; it becomes the class scope only when the dialog's commit button is pressed.
            R.id.radio_class -> {
                textTarget?.text = ""
                dealClassDialog()
            }
            // dealTeacherDialog switches msgScopeType to the person scope as soon as the dialog
            // opens.
            R.id.radio_person -> dealTeacherDialog()
            // Reopens the dialog that matches the current scope. In the school scope it only shows
            // a notice.
            R.id.text_target -> when (Constant.PushType.getPushType(Integer.valueOf(msgScopeType!!))) {
                Constant.PushType.PUSH_TYPEE_SHCOOL -> showMessage("只能选择全校")
                Constant.PushType.PUSH_TYPEE_CLASS -> dealClassDialog()
                Constant.PushType.PUSH_TYPEE_PERSON -> dealTeacherDialog()
                else -> {}
            }
            // The type dialog is built once and reused, so its checked rows persist between
            // openings. The width is applied after show() through dealDialog, and the target label
            // is cleared.
            R.id.relative_type -> {
                if (typeDialog == null)
                    initTypeDialog()
                typeDialog?.show()//对话框显示
                //初始化样式
                dealDialog(typeDialog)
                //清空
                textTarget?.text = ""
            }
            R.id.text_send -> run {
                msgTitle = "" + editMsgTitle?.text
                msgContent = "" + editContent?.text
                msgReceiveIds = ""

                // The scope decides which tree supplies the receivers. For the school scope, the
                // school id is the only receiver.
                when (Constant.PushType.getPushType(Integer.valueOf(msgScopeType!!))) {
                    Constant.PushType.PUSH_TYPEE_SHCOOL -> msgReceiveIds = schoolId

                    Constant.PushType.PUSH_TYPEE_CLASS -> {

                        // Collects every class flagged hasSelected across all grades, not just the
                        // grade currently shown in the dialog.
                        for (gradeValuebean in gradeValuebeanList!!) {
                            val classIds = gradeValuebean.classVos
                            for (classId in classIds) {
                                if (classId.hasSelected) {
                                    msgReceiveIds = msgReceiveIds + "," + classId.classId
                                }
                            }
                        }
                    }
                    Constant.PushType.PUSH_TYPEE_PERSON -> {

                        // Walks grade → class → teacher and collects the mobileId of each teacher
                        // bean flagged hasSelect.
                        for (valuebean in personGradelist) {
                            val classIds = valuebean.classVos
                            for (classId in classIds) {
                                val teacherIds = classId.schoolUserVos
                                for (teacherId in teacherIds) {
                                    if (teacherId.hasSelect) {
                                        msgReceiveIds = msgReceiveIds + "," + teacherId.mobileId
                                    }
                                }

                            }
                        }
                    }
                    else -> {}
                }

                // Removes only the first comma. For example, ",12,15" becomes "12,15".
                msgReceiveIds = msgReceiveIds?.replaceFirst((",").toRegex(), "")

                // The checks run in a fixed order: receivers, title, body, then a send already in
                // progress. Each failure shows a prompt and stops before any loading dialog
                // appears.
                if (msgReceiveIds.equals("")) {
                    showMessage("请选择通知范围")
                    return@run
                }
                if (msgTitle.equals("")) {
                    showMessage("请输入标题")
                    return@run
                }
                if (msgContent.equals("")) {
                    showMessage("请输入内容")
                    return@run
                }
                if (isSending) {
                    showMessage("发送中...")
                    return@run
                }
                // 判断音频文件是否加入发送列表
                if (selectList!!.contains(audioMedia)) {
                    selectList!!.remove(audioMedia)
                }
                if (mAudioTime > 0) {
                    selectList!!.add(audioMedia)
                }
                // A checked confirm option is sent as "0", and an unchecked one as "1".
                val confirmState: String = if (radioNeedConfirm?.isChecked == true) "0" else "1"

                // This loading dialog is hidden in sendDataSuccess or sendDataError.
                showLoodingDialog("请稍候。。。")

                mParent?.let {
                    // The leading comma of the type list is stripped here. For example, ",1,3"
                    // becomes "1,3", while the initial "1" passes through unchanged.
                    mParent?.sendData(msgTitle, masterMsgType.toString().replaceFirst(","
                            .toRegex(), ""), msgContent, confirmState, msgReceiveIds, ownerMobileUserId, msgScopeType, mAudioTime, selectList!!)
                }
            }
        }
        view.isEnabled = true
    }

    /**
     * Clearing the path and setting the time to zero is enough to keep the recording out of the
     * next send, because the send click only attaches it when mAudioTime is above zero.
     */
    @OnClick(R.id.imgDeleteAudio)
    fun imgDeleteAudioClick(view: View) {
        mAudoFilePath = ""
        mAudioTime = 0
        linearAudio?.visibility = View.GONE
    }

    /**
     * Any playback in progress is stopped and released first, and then the file is played from the
     * start. A tap during playback therefore restarts the clip.
     */
    @OnClick(R.id.linearAudio)
    fun linearAudioClick(view: View) {
        if (mAudioPlayHandler == null) {
            mAudioPlayHandler = AudioPlayHandler()
        }
        if (isAudioPlay) {
            AudioPlayManager.pause()
            AudioPlayManager.release()
            mAudioPlayHandler?.stopAnimTimer()
            isAudioPlay = false
        }

        // After the recording is deleted the path is empty, so a toast is shown and nothing plays.
        if (TextUtils.isEmpty(mAudoFilePath)) {
            ToastUtils.showShortToast(this, "音频附件失效，播放失败！")
            return
        }
        // The three listener callbacks keep isAudioPlay and the speaker animation in step with the
        // player's state.
        AudioPlayManager.playAudio(this, mAudoFilePath!!, object : AudioPlayManager.OnPlayAudioListener {
            override fun onPlay() {
                isAudioPlay = true
                mPlayId = ""
                mAudioPlayHandler?.startAudioAnim(iv_audio_sound, true)
            }

            override fun onComplete() {
                isAudioPlay = false
                mPlayId = ""
                mAudioPlayHandler?.stopAnimTimer()
            }

            override fun onError(message: String) {
                isAudioPlay = false
                mPlayId = ""
                mAudioPlayHandler?.stopAnimTimer()
                ToastUtils.showShortToast(context.applicationContext, message)
            }

        })
    }

    /**
     * Uploads the media in selectList to the reportNewsMaster endpoint, with an empty parameter
     * map. It holds the activity only through a WeakReference, so the callbacks can do nothing
     * once the activity has been collected.
     */
    fun sendData() {
        showLoodingDialog("发送中...\n请稍候")
        isSending = true

        val url = BaseConstant.MESSAGE_URL + "api/schoolFamily/reportNewsMaster"
        val map = HashMap<String, String>()
        try {
            OkHttpClientManager.postAsyn(url, object : OkHttpClientManager.ResultCallback<String, MasterSendMessageActivity>(WeakReference(this)) {
                override fun onResponse(wactivity: WeakReference<MasterSendMessageActivity>?, response: String) {
                    var activity: MasterSendMessageActivity? = null
                    if (wactivity != null && wactivity.get() != null) {
                        activity = wactivity.get()
                    }

                    // If the activity is gone, the response is ignored and no state is changed.
                    if (activity == null) return
                    activity.isSending = false
                    hideDialog()

                    try {
                        val jsonObject = JSONObject(response)
                        if (jsonObject.has("status")) {
                            val status = jsonObject.getInt("status")
                            // Compares the numeric status with the ordinal of
                            // ResponseStatus.SUCCE. Only a match closes the screen; any other
                            // status leaves the screen open. A malformed body is only printed.
                            if (status == Constant.ResponseStatus.SUCCE.ordinal) {
                                activity.finish()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                // Clears isSending on the still-living activity and hides the dialog, then
                // delegates to the base callback.
                override fun onError(activity: WeakReference<MasterSendMessageActivity>?, request: Request, e: Exception) {
                    if (activity != null && activity.get() != null) {
                        val activity1 = activity.get()
                        activity1?.isSending = false
                    }
                    hideDialog()
                    super.onError(activity, request, e)
                }

                override fun doRightResponse(result: String, jsonObject: JSONObject) {
                    hideDialog()
                    super.doRightResponse(result, jsonObject)
                }


            }, selectList, map)

        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * 接收或者发送给老师的处理
     */
    private fun dealTeacherDialog() {
        msgScopeType = Constant.PushType.PUSH_TYPEE_PERSON.index.toString() + ""
        if (personRecyclerDatasList.size == 0)
            mParent.loadTeacherPersonDatas(schoolId)
        if (mTeacherDialog == null)
            initPersonDialogView()
        showTeacherDialog()

        personGradeListAdapter?.notifyDataSetChanged()
        personClassListAdapter?.notifyDataSetChanged()
        personRecyclerAdpter?.notifyDataSetChanged()
    }

    /**
     * Same pattern for classes: the data is loaded while the list is empty and the dialog is built
     * once. The scope is left as it is until the dialog's commit.
     */
    private fun dealClassDialog() {
        if (classRecyclerDatasList.size <= 0)
            mParent.loadClassDatas(schoolId)
        if (mClassDialog == null)
            initClassDialogView()
        showClassDialog()
        classListAdapter?.notifyDataSetChanged()
        classRecyclerAdpter?.notifyDataSetChanged()
    }

    /**
     * The prebuilt view becomes the window content after show(). That is the view that carries the
     * adapters and listeners set up in initClassDialogView.
     */
    private fun showClassDialog() {
        mClassDialog?.show()
        if (mClassDialog != null)
            mClassDialog!!.getWindow()?.setContentView(classDialogView)
    }

    private fun showTeacherDialog() {
        mTeacherDialog?.show()

        if (mTeacherDialog != null)
            mTeacherDialog!!.window?.setContentView(teacherDialogView)
    }

    /**
     * Builds the class dialog once. Its grade list adapter wraps gradeValuebeanList itself, so
     * data loaded later appears after a notify without the adapter being rebuilt.
     */
    private fun initClassDialogView() {
        mClassDialog = MyDialog(context)
        classDialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null)
        classDialogView?.findViewById<View>(R.id.linearLayout_search)?.visibility = View.GONE
        classGradeListView = classDialogView?.findViewById<View>(R.id.listView) as ListView
        val adapter = ClassDialogListAdapter(gradeValuebeanList!!, context.applicationContext)
        classListAdapter = adapter
        classGradeListView?.adapter = adapter

        classDialogView?.findViewById<View>(R.id.img_back)?.setOnClickListener { view ->
            if (mClassDialog != null) {
                mClassDialog?.dismiss()
            }
        }

        // Commit sets the class scope and builds the label from the selected classes of the grade
        // shown now. Appending stops once the label exceeds 15 characters. For example, names A1…,
        // giving lengths 7, 14 and then 21, stop after the third name, and that third name is
        // still shown.
        classDialogView?.findViewById<View>(R.id.tv_commit_person)?.setOnClickListener { view ->
            msgScopeType = Constant.PushType.PUSH_TYPEE_CLASS.index.toString() + ""
            val stringBuffer = StringBuffer()
            for (bean in classRecyclerDatasList) {
                val hasselected = bean.hasSelected
                if (!hasselected)
                    continue
                val className = bean.className
                stringBuffer.append(",")
                stringBuffer.append(className)
                //部分显示
                val len = stringBuffer.length
                if (len > 15) {
                    break
                }
            }
            textTarget?.text = stringBuffer.toString().replaceFirst(",".toRegex(), "")
            if (mClassDialog != null) {
                mClassDialog?.dismiss()
            }
        }


        val erp = classDialogView?.findViewById<View>(R.id.recyclerView_person) as RecyclerView
        erp.layoutManager = FullyGridLayoutManager(context.applicationContext, 3, GridLayoutManager.VERTICAL, false)
        classRecyclerAdpter = ClassDialogItemAdapter(classRecyclerDatasList)
        erp.adapter = classRecyclerAdpter
        // Choosing a grade swaps in that grade's classes. These are the same bean objects, so
        // checks made earlier survive switching between grades.
        classGradeListView?.setOnItemClickListener { adapterView, view, position, l ->
            classRecyclerDatasList.clear()
            classRecyclerDatasList.addAll(gradeValuebeanList!![position].classVos)
            classRecyclerAdpter?.notifyDataSetChanged()
        }
        // Copies the tapped checkbox's state into the class bean, which is where the send loop
        // reads it.
        classRecyclerAdpter?.setOnItemClickListener { baseAdapter, view, position ->
            val cb = view as CheckBox
            cb.isChecked = cb.isChecked
            val hasSelect = cb.isChecked
            classRecyclerDatasList[position].hasSelected = hasSelect
        }

        mClassDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_person_mess, null))

    }

    /**
     * Builds the three-level teacher dialog once: grades, then classes of the chosen grade, then
     * teachers of the chosen class. Each level refills the list below it.
     */
    private fun initPersonDialogView() {
        mTeacherDialog = MyDialog(context)
        teacherDialogView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_teacher_mess, null)

        personGradeListView = teacherDialogView?.findViewById<View>(R.id.glistView) as ListView
        personClassListView = teacherDialogView?.findViewById<View>(R.id.classListView) as ListView
        val erp = teacherDialogView?.findViewById<View>(R.id.recyclerView_person) as RecyclerView

        teacherDialogView?.findViewById<View>(R.id.img_back)?.setOnClickListener { view ->
            if (mTeacherDialog != null) {
                mTeacherDialog?.dismiss()
            }
        }
        // Commit keeps the person scope and labels the target with the selected teachers of the
        // class shown now, using the same 15-character cut-off as the class dialog.
        teacherDialogView?.findViewById<View>(R.id.tv_commit_person)?.setOnClickListener { view ->
            msgScopeType = Constant.PushType.PUSH_TYPEE_PERSON.index.toString() + ""
            val stringBuffer = StringBuffer()
            for (bean in personRecyclerDatasList) {
                val hasselected = bean.hasSelect
                if (!hasselected)
                    continue
                val userName = bean.userName
                stringBuffer.append(",")
                stringBuffer.append(userName)
                val len = stringBuffer.length
                if (len > 15) {
                    break
                }
            }
            textTarget?.text = stringBuffer.toString().replaceFirst(",".toRegex(), "")

            if (mTeacherDialog != null) {
                mTeacherDialog?.dismiss()
            }
        }
        personGradeListAdapter = PersonDialogGradeAdapter(personGradelist, context.applicationContext)
        personClassListAdapter = PersonDialogClassAdapter(personClasslist, context.applicationContext)

        personGradeListView?.adapter = personGradeListAdapter
        personClassListView?.adapter = personClassListAdapter
        erp.layoutManager = LinearLayoutManager(context.applicationContext)

        personRecyclerAdpter = PersonDialogUserAdapter(personRecyclerDatasList)
        erp.adapter = personRecyclerAdpter

        //年级view点击事件
        personGradeListView?.setOnItemClickListener { adapterView, view, position, l ->
            personClasslist.clear()
            personClasslist.addAll(personGradelist[position].classVos)
            personRecyclerDatasList.clear()
            if (personClasslist.size > 0) {
                personClassListView?.setItemChecked(0, true)
                personRecyclerDatasList.addAll(personClasslist[0].schoolUserVos)
            }
            personClassListAdapter?.notifyDataSetChanged()
            personRecyclerAdpter?.notifyDataSetChanged()
        }

        //班级view点击事件
        personClassListView?.setOnItemClickListener { adapterView, view, position, l ->
            personRecyclerDatasList.clear()
            personRecyclerDatasList.addAll(personClasslist[position].schoolUserVos)
            personRecyclerAdpter?.notifyDataSetChanged()
        }

        // Copies the tapped checkbox's state into the teacher bean that the send loop walks.
        personRecyclerAdpter?.setOnItemClickListener { baseAdapter, view, position ->
            val cb = view as CheckBox
            cb.isChecked = cb.isChecked
            val hasSelect = cb.isChecked
            personRecyclerDatasList[position].hasSelect = hasSelect
        }


        mTeacherDialog?.setView(LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_send_teacher_mess, null))
    }

    /**
     * Sets the dialog to 80 % of the screen width. For example, a 1080 px screen gives 864 px.
     */
    private fun dealDialog(dialog: AlertDialog?) {
        val d = windowManager.defaultDisplay // 为获取屏幕宽、高、
        val p = dialog?.getWindow()?.getAttributes()  //获取对话框当前的参数值
        p?.width = (d.width * 0.8).toInt()         //宽度设置为屏幕的0.8,根据实际情况调整
        dialog?.getWindow()?.setAttributes(p)     //设置生效
    }

    /**
     * Builds the multi-choice type dialog. Its rows are fixed in the order teacher, student,
     * parents, so the stored code is the row position plus one.
     */
    private fun initTypeDialog() {
        val builder = AlertDialog.Builder(context)
        val typeView = LayoutInflater.from(context.applicationContext).inflate(R.layout.dialog_publish, null)//对话框界面
        val linearLayoutSearch = typeView
                .findViewById<View>(R.id.linearLayout_search)
        linearLayoutSearch.visibility = View.GONE
        val tv_title = typeView.findViewById<View>(R.id.text_dialog_title) as TextView
        tv_title.text = "请选择类型"
        val listView = typeView.findViewById<View>(R.id.listView) as ListView
        listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        listDatas.clear()
        listDatas.add(Constant.MessageType.MESSAGE_TYPE_TEACHER.messageType)
        listDatas.add(Constant.MessageType.MESSAGE_TYPE_STUDENT.messageType)
        listDatas.add(Constant.MessageType.MESSAGE_TYPE_PARENTS.messageType)
        typeView.findViewById<View>(R.id.img_back).setOnClickListener { v ->
            if (typeDialog != null)
                typeDialog?.dismiss()
        }
        typeView.findViewById<View>(R.id.tv_commit_person).setOnClickListener(View.OnClickListener { v ->
            val count = listView.checkedItemCount
            if (masterMsgType != null)
                masterMsgType?.setLength(0)
            val checkedItemPositions = listView.checkedItemPositions
            // The class and person choices are shown only when the first row alone is checked. Any
            // other non-empty combination hides them and limits the scope to the whole school.
            if (count <= 1 && checkedItemPositions.get(0, false)) {
                radioClass?.visibility = View.VISIBLE
                radioPerson?.visibility = View.VISIBLE
                textTarget?.visibility = View.VISIBLE
            } else {
                // When no row is checked, a prompt is shown and the dialog stays open.
                if (checkedItemPositions.indexOfValue(true) == -1) {
                    ToastUtil.showLong(context, "请至少选择一种")
                    return@OnClickListener
                }
                //只能全校
                textTarget?.visibility = View.GONE
                radioClass?.visibility = View.GONE
                radioPerson?.visibility = View.GONE
            }

            // Every commit resets the scope to the whole school and checks the school option, so
            // an earlier class or teacher choice must be made again.
            msgScopeType = Constant.PushType.PUSH_TYPEE_SHCOOL.index.toString() + ""
            radioSchool?.isChecked = true
            val sb = StringBuilder()
            // For example, with rows 0 and 2 checked, the label becomes the teacher and parents
            // names and masterMsgType becomes ",1,3".
            for (i in 0 until checkedItemPositions.size()) {
                if (checkedItemPositions.valueAt(i)) {
                    val itemid = checkedItemPositions.keyAt(i)
                    sb.append(",").append(listDatas[itemid])
                    masterMsgType?.append(",")?.append(itemid + 1)
                }
            }
            textType?.text = sb.toString().replaceFirst(",".toRegex(), "")
            if (typeDialog != null)
                typeDialog?.dismiss()
        })
        listView.divider = ContextCompat.getDrawable(this, R.color.background)
        listView.dividerHeight = 20
        listView.adapter = ArrayAdapter<Any>(context.applicationContext, R.layout.item_dialog_type, listDatas as List<Any>)
        listView.onItemClickListener = AdapterView.OnItemClickListener { adapterView, view, i, l -> }
        // The first row is pre-checked when nothing is checked yet.
        if (listView.checkedItemCount <= 0 && listDatas.size > 1)
            listView.setItemChecked(0, true)
        typeDialog = builder.setView(typeView).create()
        typeDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Replaces the whole teacher tree and defaults to its first grade and first class. A null
     * result leaves all three lists empty, so the next dialog opening requests the data again.
     */
    private fun setGradeClassTeacherDatas(personMessage: GradeClassTeacherBean?) {
        personGradelist.clear()
        personClasslist.clear()
        personRecyclerDatasList.clear()
        if (personMessage != null) {
            val returnValue = personMessage.returnValue
            if (returnValue != null)
                personGradelist.addAll(returnValue)
        }
        if (personGradelist.size > 0) {
            personClasslist.addAll(personGradelist[0].classVos)
            personGradeListView?.setItemChecked(0, true)
        }
        if (personClasslist.size > 0) {
            personRecyclerDatasList.addAll(personClasslist[0].schoolUserVos)
            personClassListView?.setItemChecked(0, true)
        }

        personGradeListAdapter?.notifyDataSetChanged()
        personClassListAdapter?.notifyDataSetChanged()
        personRecyclerAdpter?.notifyDataSetChanged()
    }

    /**
     * Created non-null and only cleared and refilled afterwards, because the class dialog's
     * adapter keeps a reference to this exact list.
     */
    private var gradeValuebeanList: MutableList<GradeClassBean.ReturnValuebean>? = ArrayList()
    /**
     * Refills the class tree, shows the first grade's classes by default and refreshes any
     * adapters already built.
     */
    private fun initClassDatas(gradeClassBean: GradeClassBean?) {
        gradeValuebeanList?.clear()
        if (gradeClassBean != null) {
            val returnValue = gradeClassBean.returnValue
            if (returnValue != null)
                gradeValuebeanList?.addAll(returnValue)
        }
        classRecyclerDatasList.clear()
        if (gradeValuebeanList?.size!! > 0) {
            classRecyclerDatasList.addAll(gradeValuebeanList!![0].classVos)
            classGradeListView?.setItemChecked(0, true)
        }

        classListAdapter?.notifyDataSetChanged()
        classRecyclerAdpter?.notifyDataSetChanged()
    }

    /**
     * Frees the recorder and the audio player before the base teardown.
     */
    override fun onDestroy() {
        mBtnAudioRecord?.onDestory()
        AudioPlayManager.release()
        super.onDestroy()
    }


    /**
     * The record button is hidden while the soft keyboard is visible and shown again when it
     * closes.
     */
    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        if (isShow) {
            mBtnAudioRecord?.visibility = View.GONE
        } else {
            mBtnAudioRecord?.visibility = View.VISIBLE
        }
    }

    private var mPlayId: String? = ""
    override fun setListener() {
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }


}
