/*
 * Builds one notice from form input and hands it to SendMessageActivityPresent. initData reads the
 * signed-in user's classes and sets up the title dropdown, the media grid and the voice recorder.
 * The click handler switches between the class range and the person range, whose choices are kept
 * as parallel lists of items and checked flags. The person range fetches a class's students
 * through the presenter, and every success callback feeds setPersons. send checks the fields in a
 * fixed order, attaches the voice clip, and blocks a second send through isSending until
 * sendDataSuccess or sendDataError clears it.
 */
package com.selvono.rxb.home.message

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.net.BaseConstant
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.AudioPlayHandler
import com.selvono.rxb.home.beans.PersonMessageBean
import com.selvono.rxb.home.evaluation.adapter.GridImageAdapter
import com.selvono.rxb.http.Constant
import com.selvono.rxb.login.TeacherSclassVo
import com.selvono.rxb.util.KeyboardChangeListener
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.view.FullyGridLayoutManager
import com.selvono.rxb.view.QuitConfimDialog
import com.selvono.rxb.view.audiorecordbutton.AudioPlayManager
import com.selvono.rxb.view.audiorecordbutton.AudioRecordButton
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * 发布通知 for a teacher (powerType 3-4, NewChatFragment's "发布通知"): a title (with the ready-made
 * titles of Constant.redBagLastNames, which fill in their text), the text, up to three pictures or
 * one video, a voice clip, whether readers must confirm, the readers' types (老师/学生/家长) and the
 * range: whole classes of the teacher (班级通知) or chosen students of one class (个人通知). Sent
 * through schoolFamily/reportNews; the screen closes when the server accepts it.
 */
class SendMessageActivity : BaseMVPActivity<IViewInterface.ISendMessageActivityView, SendMessageActivityPresent>(),
    IViewInterface.ISendMessageActivityView, KeyboardChangeListener.KeyBoardListener {

    /** Told when the last picture of the grid has been deleted (GridImageAdapter). */
    interface OnItemEmptyListener {
        fun onItemEmpty()
    }

    /** A tap on a picture of the grid. */
    interface OnItemClickListener : GridImageAdapter.OnItemClickListener

    lateinit var imgBack: ImageView
    lateinit var imgRadio: ImageView
    lateinit var iv_audio_sound: ImageView
    lateinit var viewRoot: View
    lateinit var viewSend: View
    lateinit var linearAudio: View
    lateinit var textAudioTime: TextView
    lateinit var textType: TextView
    lateinit var radioRange: RadioGroup
    lateinit var mBtnAudioRecord: AudioRecordButton
    lateinit var textTarget: TextView
    lateinit var editMsgTitle: AppCompatAutoCompleteTextView
    lateinit var editContent: EditText
    lateinit var radioNeedConfirm: RadioButton
    lateinit var recyclerView: RecyclerView
    lateinit var bottomAudio: View

    @Inject
    lateinit var mParent: SendMessageActivityPresent

    /**
     * Stays empty when no user info is stored, and is passed to sendData as it is.
     */
    private var ownerMobileUserId = ""
    /**
     * Added to the student-list query only when present.
     */
    private var schoolId: String? = null
    private var classes: List<TeacherSclassVo> = emptyList()
    /**
     * One flag per entry of classes, matched by index; readers use getOrElse, so a missing flag
     * counts as unticked.
     */
    private val checkedClasses = ArrayList<Boolean>()
    /** The students (name, id) of the class chosen for 个人通知, and which are ticked. */
    private val persons = ArrayList<Pair<String, String>>()
    /**
     * Must stay the same length as persons, because showPersonDialog and send index it directly;
     * setPersons rebuilds both together.
     */
    private val checkedPersons = ArrayList<Boolean>()
    /**
     * The class whose students persons holds. loadPersons reuses the list when the same class is
     * picked again, and the error callbacks clear this field so that the next pick fetches again.
     */
    private var personClassId: String? = null

    /** The readers' types, as Constant.MessageType indexes (1 老师, 2 学生, 3 家长). */
    private val types = arrayOf(Constant.MessageType.MESSAGE_TYPE_TEACHER, Constant.MessageType.MESSAGE_TYPE_STUDENT,
        Constant.MessageType.MESSAGE_TYPE_PARENTS)
    /**
     * Parallel to types. By default teacher is unticked and student and parent are ticked, so
     * send's msgType starts out as "2,3".
     */
    private val checkedTypes = booleanArrayOf(false, true, true)
    /**
     * Starts as the class range, matching the radio_class check in initData. send compares it with
     * PUSH_TYPEE_PERSON to decide which ids to send.
     */
    private var msgScopeType = Constant.PushType.PUSH_TYPEE_CLASS.index.toString()

    /**
     * Set when a request goes out and cleared by both result callbacks; while it is set, send only
     * shows a message.
     */
    private var isSending = false
    private var quitConfimDialog: QuitConfimDialog? = null
    private var adapter: GridImageAdapter? = null
    private var themeId = R.style.picture_default_style
    /**
     * chooseMode and maxSelectNum start open to any kind with three slots. onActivityResult
     * narrows them from the first pick, and the grid's empty callback restores them.
     */
    private var chooseMode = PictureMimeType.ofAll()
    private var maxSelectNum = 3
    /**
     * Replaced as a whole by each gallery result; send appends the voice clip to it just before
     * sending.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()

    /**
     * Whole seconds, truncated from the recorder's milliseconds. For example, 3700 ms gives 3, and
     * a clip under one second gives 0, which send leaves out.
     */
    private var mAudioTime: Long = 0
    private var mAudoFilePath: String? = null
    private var mAudioPlayHandler: AudioPlayHandler? = null
    private var isAudioPlay = false
    /**
     * A single media object shared by every recording; each recording overwrites its path and
     * duration, and send removes it before adding it again, so copies do not pile up.
     */
    private val audioMedia = LocalMedia("", 0L, -1, "audio")

    override fun getLayoutId(): Int = R.layout.activity_new_message

    override fun mPresenterCreate(): SendMessageActivityPresent {
        // Dagger fills mParent here, so the presenter must not be read before this call returns.
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent).build().inject(this)
        return mParent
    }

    override fun initData(savedInstanceState: Bundle?) {
        val userInfo = SharePareUtil.getUserInfo(context)
        // A missing user or mobileId leaves the sender id empty.
        ownerMobileUserId = userInfo?.mobileId?.toString() ?: ""
        schoolId = userInfo?.schoolId
        classes = userInfo?.teacherSclassVos ?: emptyList()
        checkedClasses.clear()
        // With exactly one class, that class is ticked from the start; with several, none is, so
        // the teacher has to pick.
        classes.forEach { checkedClasses.add(classes.size == 1) }
        textTarget.text = classNames()
        textType.text = typeNames()
        radioRange.check(R.id.radio_class)
        bottomAudio.visibility = View.GONE
        linearAudio.visibility = View.GONE
        quitConfimDialog = QuitConfimDialog(context)
        quitConfimDialog?.setContent("确认要退出编辑吗?")
        initCamera()
        initAudio()
        // A picked title is looked up by its text in Constant.redBagLastNames, and that index
        // chooses the Constant.messageDetail entry, so the two lists must line up item for item.
        editMsgTitle.setAdapter(ArrayAdapter(this, R.layout.redbag_dropdown_item_1line, Constant.redBagLastNames))
        editMsgTitle.setOnItemClickListener { parent, _, position, _ ->
            val index = Constant.redBagLastNames.indexOf(parent.getItemAtPosition(position).toString())
            // A title not found in the list (index -1) leaves the content as it is.
            if (index >= 0) editContent.setText(Constant.messageDetail[index])
        }
        KeyboardChangeListener(context).setKeyBoardListener(this)
    }

    private fun initCamera() {
        // A four-column vertical grid for the picked media.
        recyclerView.layoutManager = FullyGridLayoutManager(context.applicationContext, 4, GridLayoutManager.VERTICAL, false)
        adapter = GridImageAdapter(context, onAddPicClickListener)
        // Once the grid is emptied, any media kind and three slots are allowed again.
        adapter?.setOnItemEmptyListener(object : OnItemEmptyListener {
            override fun onItemEmpty() {
                chooseMode = PictureMimeType.ofAll()
                maxSelectNum = 3
            }
        })
        adapter?.setList(selectList)
        adapter?.setSelectMax(maxSelectNum)
        recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // Positions outside selectList are ignored, so a stale index cannot throw.
                if (position !in selectList.indices) return
                val media = selectList[position]
                // Kind 1 previews the whole list starting at this position, 2 plays the video, 3
                // plays the audio; any other value does nothing.
                when (PictureMimeType.pictureToVideo(media.pictureType)) {
                    1 -> PictureSelector.create(context).themeStyle(themeId).openExternalPreview(position, selectList)
                    2 -> PictureSelector.create(context).externalPictureVideo(media.path)
                    3 -> PictureSelector.create(context).externalPictureAudio(media.path)
                }
            }
        })
    }

    /**
     * Opens the gallery with the current chooseMode and maxSelectNum and passes selectList back
     * in, so earlier picks stay ticked; videos are capped at 15 seconds.
     */
    private val onAddPicClickListener = GridImageAdapter.onAddPicClickListener {
        PictureSelector.create(this)
            .openGallery(chooseMode)
            .theme(themeId)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(1)
            .previewImage(true)
            .isCamera(true)
            .compress(true)
            .selectionMedia(selectList)
            .videoMaxSecond(15)
            .recordVideoSecond(15)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A null result becomes an empty list, which leaves chooseMode and maxSelectNum
            // unchanged.
            selectList = PictureSelector.obtainMultipleResult(data) ?: ArrayList()
            if (selectList.isNotEmpty()) {
                // The first pick fixes the kind: up to three pictures, or one video.
                when (PictureMimeType.pictureToVideo(selectList[0].pictureType)) {
                    1 -> { chooseMode = PictureMimeType.ofImage(); maxSelectNum = 3 }
                    // After a video pick, the limit of 1 stops the grid from offering further
                    // slots until it is emptied.
                    2 -> { chooseMode = PictureMimeType.ofVideo(); maxSelectNum = 1 }
                }
            }
            // The grid gets the new limit and the new list, then redraws.
            adapter?.setSelectMax(maxSelectNum)
            adapter?.setList(selectList)
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initAudio() {
        mBtnAudioRecord.init(Constant.APP_CACHE_AUDIO)
        mBtnAudioRecord.setSpeakerphoneOn1(true)
        mBtnAudioRecord.setRecordingListener(object : AudioRecordButton.OnRecordingListener {
            // recordTime arrives in milliseconds. For example, 12500 ms shows as 12'' and gives a
            // width of 12×4 = 48 dp, which is raised to 60 dp.
            override fun recordFinish(audioFilePath: String, recordTime: Long) {
                audioMedia.path = audioFilePath
                audioMedia.duration = recordTime
                mAudoFilePath = audioFilePath
                mAudioTime = recordTime / 1000
                textAudioTime.text = "$mAudioTime''"
                linearAudio.visibility = View.VISIBLE
                setAudioLayoutWidth(textAudioTime, mAudioTime)
            }

            override fun recordError(message: String) {
                showMessage("请重试")
            }
        })
    }

    /** The voice bar is 4 dp per second, between 60 and 240 dp. */
    private fun setAudioLayoutWidth(layout: View, duration: Long) {
        // For example, 30 s gives 120 dp, 10 s gives 40 dp (raised to 60), and 90 s gives 360 dp
        // (cut to 240).
        val width = (duration * 4f).coerceIn(60f, 240f)
        // A view without layout params keeps its width.
        val params = layout.layoutParams ?: return
        params.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, resources.displayMetrics).toInt()
        layout.layoutParams = params
    }

    fun linearAudioClick(view: View) {
        if (mAudioPlayHandler == null) mAudioPlayHandler = AudioPlayHandler()
        // A tap during playback stops and releases the player, then playback starts again from the
        // beginning instead of just stopping.
        if (isAudioPlay) {
            AudioPlayManager.pause()
            AudioPlayManager.release()
            mAudioPlayHandler?.stopAnimTimer()
            isAudioPlay = false
        }
        // After imgDeleteAudioClick the path is empty, so playback is refused here.
        if (TextUtils.isEmpty(mAudoFilePath)) {
            showMessage("音频附件失效，播放失败！")
            return
        }
        AudioPlayManager.playAudio(this, mAudoFilePath, object : AudioPlayManager.OnPlayAudioListener {
            override fun onPlay() {
                isAudioPlay = true
                mAudioPlayHandler?.startAudioAnim(iv_audio_sound, true)
            }

            override fun onComplete() {
                isAudioPlay = false
                mAudioPlayHandler?.stopAnimTimer()
            }

            override fun onError(message: String) {
                isAudioPlay = false
                mAudioPlayHandler?.stopAnimTimer()
                showMessage(message)
            }
        })
    }

    fun imgDeleteAudioClick(view: View) {
        // With mAudioTime at 0, send no longer attaches audioMedia, although that object keeps its
        // old path.
        mAudoFilePath = ""
        mAudioTime = 0
        linearAudio.visibility = View.GONE
    }

    fun click(view: View) {
        // The tapped view is disabled while its branch runs and enabled again after every branch.
        view.isEnabled = false
        when (view.id) {
            R.id.imgBack -> quitConfimDialog?.Show()
            R.id.imgRadio -> bottomAudio.visibility = if (bottomAudio.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            R.id.linear_root -> (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
            R.id.relative_type -> showTypeDialog()
            R.id.radio_class -> {
                msgScopeType = Constant.PushType.PUSH_TYPEE_CLASS.index.toString()
                textTarget.text = classNames()
            }
            // Shows the persons ticked so far (which may belong to an earlier class), then asks
            // for the class.
            R.id.radio_student -> {
                msgScopeType = Constant.PushType.PUSH_TYPEE_PERSON.index.toString()
                textTarget.text = personNames()
                choosePersonClass()
            }
            // A tap on the target reopens the chooser for the current range.
            R.id.text_target, R.id.relativeTarget ->
                if (msgScopeType == Constant.PushType.PUSH_TYPEE_PERSON.index.toString()) choosePersonClass() else showClassDialog()
            R.id.text_send -> send()
        }
        view.isEnabled = true
    }

    /**
     * Gives an empty string when no type is ticked; send treats that as no type chosen.
     */
    private fun typeNames() = types.filterIndexed { i, _ -> checkedTypes[i] }.joinToString(",") { it.messageType }

    /**
     * A class with no name adds an empty piece between the commas.
     */
    private fun classNames() = classes.filterIndexed { i, _ -> checkedClasses.getOrElse(i) { false } }.joinToString(",") { it.className ?: "" }

    private fun personNames() = persons.filterIndexed { i, _ -> checkedPersons.getOrElse(i) { false } }.joinToString(",") { it.first }

    private fun showTypeDialog() {
        // The dialog is given checkedTypes itself and the listener writes into it, so ticks take
        // effect even if the dialog is dismissed; only the label waits for the OK button.
        AlertDialog.Builder(context).setTitle("请选择类型")
            .setMultiChoiceItems(types.map { it.messageType }.toTypedArray(), checkedTypes) { _, which, isChecked ->
                checkedTypes[which] = isChecked
            }
            .setPositiveButton("确定") { _, _ -> textType.text = typeNames() }
            .show()
    }

    private fun showClassDialog() {
        if (classes.isEmpty()) {
            showMessage("没有可选的班级")
            return
        }
        // The dialog gets a copy, but the listener still writes each tick into checkedClasses at
        // once, which relies on initData having made one flag per class.
        val checked = BooleanArray(classes.size) { checkedClasses.getOrElse(it) { false } }
        AlertDialog.Builder(context).setTitle("请选择班级")
            .setMultiChoiceItems(classes.map { it.className ?: "" }.toTypedArray(), checked) { _, which, isChecked ->
                checkedClasses[which] = isChecked
            }
            .setPositiveButton("确定") { _, _ -> textTarget.text = classNames() }
            .show()
    }

    /** 个人通知: the class whose students to choose from (asked only when the teacher has several). */
    private fun choosePersonClass() {
        // Each route ends in loadPersons, which may reuse the cached list.
        when {
            classes.isEmpty() -> showMessage("没有可选的班级")
            classes.size == 1 -> loadPersons(classes[0].classId.toString())
            else -> AlertDialog.Builder(context).setTitle("请选择班级")
                .setItems(classes.map { it.className ?: "" }.toTypedArray()) { _, which ->
                    loadPersons(classes[which].classId.toString())
                }
                .show()
        }
    }

    private fun loadPersons(classId: String) {
        // Same class with a cached list: the picker reopens with the earlier ticks and nothing is
        // fetched.
        if (classId == personClassId && persons.isNotEmpty()) {
            showPersonDialog()
            return
        }
        // Set before the request so that the error callbacks can clear it.
        personClassId = classId
        val map = HashMap<String, String>()
        schoolId?.let { map["schoolId"] = it }
        map["classId"] = classId
        map["type"] = "0"
        map["page"] = "0"
        // The reply arrives in loadStudentPersonSuccess or loadStudentPersonError.
        mParent.loadStudentPersonDatas(BaseConstant.MESSAGE_URL + "api/mailList/oneClassList", map)
    }

    /** Reads the listVo of a returnValue into the person list (name, student id) and shows the picker. */
    private fun setPersons(returnValue: String?) {
        // Both lists are cleared together, so ticks from the previous class are lost.
        persons.clear()
        checkedPersons.clear()
        try {
            // A null reply is read as an empty object, which yields no rows.
            val list = JSONObject(returnValue ?: "{}").optJSONArray("listVo")
            for (i in 0 until (list?.length() ?: 0)) {
                val item = list!!.getJSONObject(i)
                // The id falls back to mobileId when studentId is absent, and to an empty string
                // when both are absent.
                persons.add(Pair(item.optString("userName"), item.optString("studentId", item.optString("mobileId"))))
                checkedPersons.add(false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        if (persons.isEmpty()) showMessage("该班级没有可选的人员") else showPersonDialog()
    }

    private fun showPersonDialog() {
        // Indexes checkedPersons by persons' size, so both must have been filled together.
        val checked = BooleanArray(persons.size) { checkedPersons[it] }
        AlertDialog.Builder(context).setTitle("请选择人员")
            .setMultiChoiceItems(persons.map { it.first }.toTypedArray(), checked) { _, which, isChecked ->
                checkedPersons[which] = isChecked
            }
            .setPositiveButton("确定") { _, _ -> textTarget.text = personNames() }
            .show()
    }

    private fun send() {
        val msgTitle = editMsgTitle.text.toString()
        val msgContent = editContent.text.toString()
        // Indexes of the ticked types. With the defaults this is "2,3".
        val msgType = types.filterIndexed { i, _ -> checkedTypes[i] }.joinToString(",") { it.index.toString() }
        // Ids of the ticked students in the person range, otherwise the ids of the ticked classes;
        // for example, classes 11 and 12 ticked give "11,12".
        val receiveIds = if (msgScopeType == Constant.PushType.PUSH_TYPEE_PERSON.index.toString())
            persons.filterIndexed { i, _ -> checkedPersons[i] }.joinToString(",") { it.second }
        else classes.filterIndexed { i, _ -> checkedClasses.getOrElse(i) { false } }.joinToString(",") { it.classId.toString() }
        when {
            msgType.isEmpty() -> showMessage("请选择通知类型")
            receiveIds.isEmpty() -> showMessage("请选择通知范围")
            msgTitle.isEmpty() -> showMessage("请输入标题")
            msgContent.isEmpty() -> showMessage("请输入内容")
            isSending -> showMessage("发送中...")
            else -> {
                // Removing before adding keeps a clip from an earlier attempt from being sent
                // twice, and a zero-length clip from being sent at all.
                selectList.remove(audioMedia)
                if (mAudioTime > 0) selectList.add(audioMedia)
                // "0": the readers must confirm; "1": reading is enough.
                val readType = if (radioNeedConfirm.isChecked) "0" else "1"
                // Set before the request so that a second tap while it is under way is caught
                // above.
                isSending = true
                showLoodingDialog("请稍候。。。")
                mParent.sendData(msgTitle, msgType, msgContent, readType, receiveIds, ownerMobileUserId, msgScopeType,
                    mAudioTime, null, selectList)
            }
        }
    }

    override fun sendDataSuccess(result: String?) {
        isSending = false
        // The send view is disabled before the screen closes, so it cannot fire again.
        viewSend.isEnabled = false
        hideDiaLogView()
        showMessage(result)
        finish()
    }

    override fun sendDataError(message: String?) {
        isSending = false
        // Takes the clip back out, so the next gallery call sees only the picked media.
        selectList.remove(audioMedia)
        hideDiaLogView()
        showMessage(message)
    }

    override fun loadStudentPersonSuccess(json: String?) {
        setPersons(json)
    }

    override fun loadParentPersonSuccess(json: String?) {
        setPersons(json)
    }

    override fun loadTeacherPersonSuccess(data: PersonMessageBean?) {
        // The teacher-list reply carries its listVo JSON in returnValue.
        setPersons(data?.returnValue)
    }

    override fun loadStudentPersonError(e: String?) {
        // Clearing the class makes the next pick of the same class fetch again instead of using
        // stale rows.
        personClassId = null
        showMessage(e)
    }

    override fun loadParentPersonError(m: String?) {
        personClassId = null
        showMessage(m)
    }

    override fun loadTeacherPersonError(m: String?) {
        personClassId = null
        showMessage(m)
    }

    override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {
        // The voice panel and the keyboard are never shown together.
        if (isShow) bottomAudio.visibility = View.GONE
    }

    override fun onBackPressed() {
        // Back asks for confirmation instead of closing the screen.
        quitConfimDialog?.Show()
    }

    override fun onDestroy() {
        // The recorder and player are released before super.onDestroy.
        mBtnAudioRecord.onDestory()
        AudioPlayManager.release()
        mAudioPlayHandler?.stopAnimTimer()
        super.onDestroy()
    }
}
