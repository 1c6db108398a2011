/*
 * Shows one questionnaire record as a list of questions, lets the user answer them and attach
 * pictures or files, and sends the answers through the presenter. initData reads the record's
 * identity from intent extras and decides which buttons to show. It then asks the presenter for
 * the stored answers, which return through loadOldSuccess or loadSuccess into mListData, the list
 * the adapter draws. Picker screens report back in onActivityResult, which writes the choice or
 * file into the row at the remembered position. The commit button checks required answers,
 * rebuilds each row's valueList, gathers every attached file into fileTemp and calls postData or
 * updatePostData.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import cc.shinichi.library.ImagePreview
import cn.droidlover.xdroidmvp.MyApplication
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.decoration.RecycleViewDivider
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.base.mvp.dagger2.IViewInterface
import com.selvono.rxb.home.yiQingFenXi.activity.QuestionnaireListJsonReturnValue
import com.selvono.rxb.home.yiQingFenXi.utils.DialogMonitorFiles
import com.selvono.rxb.home.yiQingFenXi.utils.DialogVideoFile
import com.selvono.rxb.new_pages.dialog.ItemDialog
import com.selvono.rxb.new_pages.fragment.DataContract
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import kotlinx.android.synthetic.main.activity_new_personal_report.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import javax.inject.Inject

class NewPersonalReportActivity : BaseMVPActivity<IViewInterface.NewPersonalReportActivityIView, NewPersonalReportActivityPresenter>(), IViewInterface.NewPersonalReportActivityIView {

    /**
     * Filled by the Dagger injection in mPresenterCreate, so it must not be read before the base
     * class has called that method.
     */
    @Inject
    lateinit var mPresenter: NewPersonalReportActivityPresenter
    override fun mPresenterCreate(): NewPersonalReportActivityPresenter {
        // The cast requires the application object to be a MyApplication; any other Application
        // class throws ClassCastException here.
        DaggerDaggerCompcoent.builder()
                .appCompcoent((context.application as MyApplication).appCompcoent)
                .build()
                .inject(this)
        return mPresenter
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_new_personal_report
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * Built in intRecycler over mListData itself, so rows change only when mListData is changed
     * and one of the notify calls follows.
     */
    private var mRecyclerViewRightAdapter: NewPersonalReportAdapter? = null
    private var questionnaireId: String? = null
    /**
     * The logged-in user's id as a string; every comparison with writeMobileId decides whether the
     * record belongs to this user. In Kotlin two nulls compare equal, so a missing user and a
     * missing extra count as the same person.
     */
    private var mobileId: String? = null
    private var writeName: String? = null
    private var writeDate: String? = null
    private var writeMobileId: String? = null
    private var writeQuestionnaireQuestionId: String? = null
    private var writeQuestionnaireId: String? = null
    var writeStatus: String? = null

    /**
     * Becomes true only through the text_publish click, and it chooses between postData and
     * updatePostData for the user's own record.
     */
    private var isEditable = false
    /**
     * Request code for the drop-down activity; onActivityResult tests it before the picker codes.
     */
    private val requestCode = 11
    /**
     * Shared with the adapter and the file dialogs; the load callbacks clear it and refill it from
     * the response.
     */
    private val mListData = arrayListOf<QuestionnaireDetailReturnValue>()
    var tempSelectData: QuestionnaireDetailItem? = null
    /**
     * Scratch copy of one row's options, reused for each row during commit while that row's
     * valueList is rebuilt.
     */
    var allResultValue = arrayListOf<QuestionnaireDetailItem>()
    /**
     * Every file from rows of types 2 and 4, joined in row order on commit; emptied at the start
     * of each commit and in loadError.
     */
    var fileTemp = arrayListOf<File>()

    /**
     * intRecycler runs first so the adapter exists before writeStatus is handed to it and before
     * any load callback can arrive.
     */
    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        intRecycler()
        mobileId = SharePareUtil.getUserInfo(applicationContext)?.mobileId?.toString()
        writeQuestionnaireQuestionId = intent.getStringExtra("writeQuestionnaireQuestionId")
        writeMobileId = intent.getStringExtra("writeMobileId")
        writeName = intent.getStringExtra("writeName")
        writeDate = intent.getStringExtra("writeDate")
        writeStatus = intent.getStringExtra("writeStatus")
        writeQuestionnaireId = intent.getStringExtra("writeQuestionnaireId")
        questionnaireId = intent.getStringExtra("questionnaireId")
        text_id.text = intent.getStringExtra("questionnaireTitle")
        // On the user's own record the buttons are set at once; otherwise the presenter is asked
        // and its answer comes back in loadUpdateFlagSuccess.
        if (writeMobileId == mobileId) {
            updateBtn()
        } else {
            mPresenter.loadUpdateFlag(mobileId, questionnaireId, writeQuestionnaireId)
        }


        mRecyclerViewRightAdapter?.writeStatus = writeStatus

        // startRefresh ignores its flag and only requests the stored answers.
        startRefresh(true)

        // Called when the user removes an entry in the file dialog; selectItemPosition was set by
        // the files click just before the dialog opened. A path found in fileList is removed at
        // its last occurrence, so for ["a/x.png", "a/x.png"] index 1 goes. Otherwise the first
        // File in fileDatas whose name matches fileName is removed.
        dialogMonitorFiles =
            DialogMonitorFiles(context) { index, data ->
                if (mListData[selectItemPosition].fileList!!.contains(data.filePath)) {
                    mListData[selectItemPosition].fileList!!.removeAt(
                        mListData[selectItemPosition].fileList!!.lastIndexOf(data.filePath)
                    )
                    mRecyclerViewRightAdapter?.notifyItemChanged(selectItemPosition)
                    dialogMonitorFiles?.removeIndex(index)
                } else {
                    // The loop runs over a copy, so removing from fileDatas cannot disturb it. The
                    // removed flag stops after the first match, so index i still points at the
                    // right element of the real list.
                    val arr = arrayListOf<File>()
                    mListData[selectItemPosition].fileDatas?.let {
                        arr.addAll(it)
                    }
                    var removed = false
                    arr.forEachIndexed { i, i2 ->
                        if (!removed && i2.name == data.fileName) {
                            removed = true
                            mListData[selectItemPosition].fileDatas?.removeAt(i)
                            mRecyclerViewRightAdapter?.notifyItemChanged(selectItemPosition)
                            dialogMonitorFiles?.removeIndex(index)
                        }
                    }
                    arr.clear()
                }
            }
        dialogVideoFile = DialogVideoFile(context)
    }


    override fun setListener() {
        img_back.setOnClickListener { finish() }

        // Runs in three steps: check required rows, rebuild every row's answer list, then send
        // through one of three presenter calls.
        tv_commit.setOnClickListener {
            mListData.forEach {
                // A required row (mustAnswer 1) with no isSelect, no selectValue and no
                // selectValues stops the whole submit. The labelled return leaves only this click
                // handler.
                if (it.mustAnswer == 1 && it.isSelect == null && it.selectValue == null && it.selectValues.isNullOrEmpty()) {
                    XLog.d(it.toString())
                    showMessage("请完善填报")
                    return@setOnClickListener
                }
                // Required rows of types other than 2 and 4 also fail when valueList is present
                // but empty; a null valueList does not fail this test.
                if (it.mustAnswer == 1 && it.selectType != 2 && it.selectType != 4 && it.valueList?.isEmpty() == true) {
                    XLog.d(it.toString())
                    showMessage("请完善填报")
                    return@setOnClickListener
                }
            }
            // Emptied here so that submitting twice does not send the same files twice.
            fileTemp.clear()
            mListData.forEach {
                // For choice rows, isSelect holds option ids joined by commas. With isSelect "3,7"
                // and options 1, 3 and 7, valueList becomes [option 3, option 7], in isSelect
                // order, each with false and 0. A null isSelect leaves valueList empty.
                if(it.selectType!=2&&it.selectType!=4) {
                    var arr = it.isSelect?.split(",");
                    // Cleared for each row; otherwise options from earlier rows would be matched
                    // again.
                    allResultValue.clear()
                    allResultValue.addAll(it.valueList!!)
                    it.valueList!!.clear()
                    arr?.forEach { value ->
                        allResultValue.forEach { items ->
                            if (items.selectValueId == value)
                            {
                                it.valueList?.run {
                                    add(
                                        QuestionnaireDetailItem(
                                            items.selectValue,
                                            items.selectValueId,
                                            false,
                                            0
                                        )
                                    )
                                }
                            }
                        }
                    }
                }else{
                    // Rows of types 2 and 4 end with exactly one entry. It carries the text answer
                    // as both value and id, plus the number of files attached to the row.
                    it.valueList?.clear()

                    // fileTemp joins files in row order. Together with the per-row counts added
                    // below, this gives each row's slice of fileTemp.
                    if(it.fileDatas?.size != 0) {
                        fileTemp.addAll(it.fileDatas!!)
                    }
                    // Falls back to isSelect, then to an empty string, so the entry built below
                    // never holds a null answer.
                    if(it.selectValue ==null){
                        it.selectValue = it.isSelect
                    }
                    if(it.selectValue==null){
                        it.selectValue = ""
                    }
                    it.valueList?.run {
                        add(
                            QuestionnaireDetailItem(
                                it.selectValue,
                                it.selectValue,
                                false,
                                it.fileDatas!!.size
                            )
                        )
                    }
                }
            }
            // Resets the retry guard, so the next load error may reload the stored answers once.
            count = 0
            // Not in edit mode on the user's own record: a first submit with the current user's
            // profile. Someone else's record: an update carrying the writer's name and the
            // nickName, powerType and powerId extras from the intent. Own record in edit mode: an
            // update with the current user's profile.
            if (!isEditable && writeMobileId == mobileId) {
                showLoodingDialog(null)
                mPresenter.postData(
                    questionnaireId,
                    mobileId,
                    mListData,
                    SharePareUtil.getUserInfo(applicationContext)?.userName,
                    SharePareUtil.getMaxPower(applicationContext)?.nickName,
                    SharePareUtil.getMaxPower(applicationContext)?.powerType,
                    SharePareUtil.getMaxPower(applicationContext)?.powerId,
                    fileTemp
                )
            } else if (writeMobileId != mobileId) {
                showLoodingDialog(null)
                mPresenter.updatePostData(
                    writeQuestionnaireQuestionId,
                    writeQuestionnaireId, questionnaireId, writeMobileId, mobileId,
                    if (writeMobileId != mobileId && writeQuestionnaireId == null) "1" else "0",
                    mListData, if (writeMobileId != mobileId) writeName else SharePareUtil.getUserInfo(
                        applicationContext
                    )?.userName,
                    intent.getStringExtra("nickName"),
                    intent.getStringExtra("powerType"),
                    intent.getStringExtra("powerId"),
                    fileTemp
                )
            } else {
                showLoodingDialog(null)

                mPresenter.updatePostData(
                    writeQuestionnaireQuestionId,
                    writeQuestionnaireId, questionnaireId, writeMobileId, mobileId,
                    if (writeMobileId != mobileId && writeQuestionnaireId == null) "1" else "0",
                    mListData, if (writeMobileId != mobileId) writeName else SharePareUtil.getUserInfo(
                        applicationContext
                    )?.userName,
                    SharePareUtil.getMaxPower(applicationContext)?.nickName,
                    SharePareUtil.getMaxPower(applicationContext)?.powerType?.toString(),
                    SharePareUtil.getMaxPower(applicationContext)?.powerId?.toString(),
                    fileTemp
                )
            }
        }
        tv_sync.setOnClickListener {
            // Sends writeMobileId, the owner of the record, not the logged-in user.
            mPresenter.syncPostData(questionnaireId, writeMobileId)
        }
        text_publish.setOnClickListener {
            // The button's label is the mode flag: updateBtn sets it only for an already filled
            // record. Blanking it makes a second click do nothing.
            if (text_publish.text == "修改填报") {
                text_publish.text = " "
                bottomLl.visibility = View.VISIBLE
                tv_sync.visibility = View.VISIBLE
                isEditable = true
                // Also shows the sync button and the bottom bar, so the edit-mode update path in
                // the commit handler becomes reachable.
                mRecyclerViewRightAdapter?.setEditable(true)
            }
        }
    }

    /**
     * Guard for loadError. It starts at 0, so even the first failed load triggers one reload.
     */
    var count = 0

    /**
     * Closes the loading dialog and drops the collected files. Only the first error since the last
     * reset reloads the stored answers, so repeated failures cannot loop.
     */
    override fun loadError(errorMsg: String) {
        hideDiaLogView()
        showMessage(errorMsg)
        fileTemp.clear()
        if(count==0){
            count ++;
            mPresenter.loadOldData(questionnaireId, writeQuestionnaireId, writeDate)
        }
    }

    /**
     * "-1" changes nothing and "0" treats the record like the user's own. For "1", the parameter
     * writeQuestionnaireId, which hides the field, decides: bottom bar shown when it is empty,
     * hidden otherwise.
     */
    override fun loadUpdateFlagSuccess(string: String?, writeQuestionnaireId: String?) {
        when(string){
            "-1"->{
            }
            "1"->{
                if (TextUtils.isEmpty(writeQuestionnaireId)) {
                    bottomLl.visibility = View.VISIBLE
                    text_publish.text = ""
                } else {
                    bottomLl.visibility = View.GONE
                }
            }
            "0"->{
                updateBtn()
            }
        }

    }

    /**
     * A successful send shows the server text and closes the screen.
     */
    override fun postSuccess(string: String?) {
        showMessage(string)
        finish()
    }

    override fun startRefresh(isShowLoadingView: Boolean) {
        mPresenter.loadOldData(questionnaireId, writeQuestionnaireId, writeDate)
    }

    /**
     * Passes the callback's writeQuestionnaireId to the adapter before refilling. A null response
     * or returnValue leaves the list empty.
     */
    override fun loadOldSuccess(fromJson: QuestionnaireDetailJson?, writeQuestionnaireId: String?) {
        hideDiaLogView()

        mListData.clear()
        mRecyclerViewRightAdapter?.setWriteQuestionnaireId(writeQuestionnaireId)
        fromJson?.run { returnValue?.run { mListData.addAll(this) } }
        mRecyclerViewRightAdapter?.notifyDataSetChanged()
    }

    /**
     * Notifies once after clearing and again after refilling, so the list shows empty for a moment
     * between the two.
     */
    override fun loadSuccess(reportItemJson: QuestionnaireDetailJson?) {
        hideDiaLogView()
        mListData.clear()
        mRecyclerViewRightAdapter?.notifyDataSetChanged()

        reportItemJson?.run { returnValue?.run { mListData.addAll(this) } }
        mRecyclerViewRightAdapter?.notifyDataSetChanged()
    }

    /**
     * The kept part starts at the last slash, so "a/b/c.png" gives "/c.png".
     */
    fun fileName(url: String): String {
        return url.substring(url.lastIndexOf("/"), url.length)
    }

    /**
     * With no writeQuestionnaireId the record is still unfilled: the bottom bar shows and the
     * label stays blank. Otherwise the bar hides and the label becomes the text that the publish
     * click checks for.
     */
    private fun updateBtn() {
        text_publish.visibility = View.VISIBLE
        if (TextUtils.isEmpty(writeQuestionnaireId)) {
            bottomLl.visibility = View.VISIBLE
            text_publish.text = ""
        } else {
            bottomLl.visibility = View.GONE
            text_publish.text = "修改填报"
        }
    }

    private fun intRecycler() {
        val manager = LinearLayoutManager(context.applicationContext)
        mRecyclerView?.layoutManager = manager
        mRecyclerViewRightAdapter = NewPersonalReportAdapter(mListData)
        mRecyclerView?.addItemDecoration(
            RecycleViewDivider(
                context.applicationContext, LinearLayoutManager.HORIZONTAL, ScreenUtils.dip2px(
                    context.applicationContext,
                    1f
                ), ContextCompat.getColor(context.applicationContext, R.color.cutting_line)
            )
        )
        mRecyclerView?.adapter = mRecyclerViewRightAdapter
        // Only the answer field of a type 3 row opens the drop-down activity. The row position
        // travels with it and comes back as the "position" extra.
        mRecyclerViewRightAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val data =
                adapter.getItem(position) as QuestionnaireDetailReturnValue

           if (view.id == R.id.edit_content) {
                if (data.selectType == 3 ) {
                    DropReoprtItemActivity.intentTo(
                        this,
                        data.valueList,
                        data.isSelect,
                        data.questionId,
                        requestCode,
                        position
                    )
                }
            }
        }
        // The row and its index are stored before the dialog because the chosen files arrive later
        // in onActivityResult. The first menu item opens the gallery, with itemPosition as the
        // maximum count. Any other item opens the system chooser for any MIME type.
        mRecyclerViewRightAdapter?.setIvPicAddListener { index, data, itemPosition ->
            selectPosition = index
            selectItem = data
            ItemDialog(this)
                    .setTitle("选择文件类别")
                    .setItem(
                        DataContract.getPopItems()
                    ) { position ->
                        if (position == DataContract.getPopItems()[0]) {
                            selectPicture(itemPosition)
                        } else {
                            val intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "*/*"
                            intent.addCategory(Intent.CATEGORY_OPENABLE)
                            startActivityForResult(intent, OPEN_FILE_MANAGER)
                        }
                    }.setCancelButton(
                    "取消"
                ) { }.show()

        }

        // The clicked entry is datas[itemPosition] and its extension picks the viewer. Images open
        // a preview of every image entry in datas, video opens the video dialog, and anything else
        // goes to ACTION_VIEW with a wildcard type.
        mRecyclerViewRightAdapter?.setIvPicListener { index, datas, itemPosition ->
            val file = datas[itemPosition]
            val type = fileType(file.fileName)
            if (type == "img") {
                val arr = ArrayList<String>()
                datas.forEach {
                    if (fileType(it.fileName) == "img") {
                        arr.add(it.filePath)
                    }
                }
                ImagePreview
                        .getInstance()
                        .setContext(context)
                        .setImageList(arr)
                        .start()
            } else if (type == "mp4") {

                dialogVideoFile?.showDialog(file.filePath)
                dialogVideoFile?.show()
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(Uri.parse(file.filePath), "*/*")
                startActivity(intent)
            }
        }
        // An empty list shows a toast and opens nothing. Otherwise the row index is kept for the
        // removal callback set up in initData.
        mRecyclerViewRightAdapter?.setTvFilesClick { index, datas ->
            if (datas.isEmpty()) {
                ToastUtil.showLong(context, "暂无数据")
                return@setTvFilesClick
            }
            selectItemPosition = index
            dialogMonitorFiles?.showDialog(datas)
            dialogMonitorFiles?.show()
        }
        mRecyclerViewRightAdapter?.notifyDataSetChanged()
    }

    var selectItem: QuestionnaireDetailReturnValue? = null
    /**
     * Row used by the file dialog's removals; selectPosition below is the row that receives newly
     * picked files.
     */
    var selectItemPosition = -1
    var OPEN_FILE_MANAGER = 60001
    var selectPosition = -1
    /**
     * Three results are handled: a drop-down choice, gallery picks and one document from the
     * system chooser. Any result that is not RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {

            var position = 0
            var selectedValuesPosition = -1
            // Missing extras fall back to row 0 and index -1; getOrNull(-1) then returns null, so
            // selectValue is cleared.
            position = data?.getIntExtra("position", 0) ?: 0
            selectedValuesPosition = data?.getIntExtra("selectedValuesPosition", -1) ?: -1
            val items = mRecyclerViewRightAdapter?.getItem(position)

            items?.selectedValues?.clear()
            // selectedValues is emptied and refilled with one index, so this path always yields a
            // single choice.
            items?.selectedValues?.add(selectedValuesPosition)
            items?.selectValue = items?.valueList?.getOrNull(selectedValuesPosition)?.selectValue
            val selectValuesId = data?.getStringExtra("selectValuesId")
            val selectValuesValue = data?.getStringExtra("selectValuesValue")
            tempSelectData = QuestionnaireDetailItem(selectValuesValue,selectValuesId)
            // Stores the chosen id in isSelect, which the commit handler later splits on commas.
            items?.isSelect = selectValuesId

            mRecyclerViewRightAdapter?.notifyItemChanged(position)
        } else {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST) {
                    val list = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data)
                    list.forEach {
                        // An empty original path falls back to the compressed copy.
                        val filePath = if (it.path == ""){
                            File(it.compressPath) }else{
                            File(it.path)
                        }
                        mRecyclerViewRightAdapter!!.data[selectPosition].fileDatas?.add(
                            filePath
                        )
                    }
                    mRecyclerViewRightAdapter!!.notifyItemChanged(selectPosition)
                } else if (requestCode == OPEN_FILE_MANAGER) {

                    val uri = data?.data
                   if(uri!=null){
                        // Both non-null assertions throw when the provider gives no document or no
                        // display name.
                        val sourceDocumentFile: DocumentFile = DocumentFile.fromSingleUri(context, uri)!!
                        val filePath = uriToFile(context, uri, sourceDocumentFile.name!!)
                       if (filePath != null) {
                           // Copies land in the cache directory under the display name, so picking
                           // a file with the same name again gives the same path and is ignored.
                           // The return leaves onActivityResult without refreshing the row.
                           var exit = false
                           mRecyclerViewRightAdapter!!.data[selectPosition].fileDatas?.forEach {
                               if (it.absolutePath == filePath.absolutePath) {
                                   exit = true
                                   return@forEach
                               }
                           }
                           if (exit) {
                               return
                           }
                           mRecyclerViewRightAdapter!!.data[selectPosition].fileDatas?.add(
                               filePath
                           )
                           mRecyclerViewRightAdapter!!.notifyItemChanged(selectPosition)
                       }
                   }

                }
            }
        }
    }

    /**
     * Takes the text after the last dot, lowercased, and maps it to a category; unknown extensions
     * give "" and an empty name gives null. "Clip.MP4" gives "mp4". A name with no dot is tested
     * whole, so "png" gives "img".
     */
    fun fileType(file: String): String? {
        if (file.isEmpty()) {
            return null
        }
        val postfix = file.substring(file.lastIndexOf(".") + 1, file.length).lowercase(Locale.getDefault())
        return when (postfix) {


            "jpg", "png", "gif", "jpeg", "bmp" -> {
                "img"
            }
            "txt" ->
                "txt"
            "mid", "xmf", "ogg", "mp3", "wav", "m4a" ->
                "mp3"
            "doc" ->
                "doc"
            "xls" ->
                "xls"
            "ppt" ->
                "ppt"
            "pdf" ->
                "pdf"
            "chm" ->
                "chm"
            "apk" ->
                "apk"

            "3gp", "mp4" ->
                "mp4"
            else -> ""


        }

    }

    private fun selectPicture(mMaxNum: Int) {
        // mMaxNum caps how many items can be picked. The result comes back under CHOOSE_REQUEST,
        // which onActivityResult checks.
        com.luck.picture.lib.PictureSelector.create(this)
              .openGallery(com.luck.picture.lib.config.PictureMimeType.ofAll())
            .theme(R.style.picture_default_style)// 主题样式设置
            .maxSelectNum(mMaxNum) // 最大图片选择数量 int
            .minSelectNum(1)// 最小选择数量 int
            .imageSpanCount(3)// 每行显示个数 int
            .selectionMode(com.luck.picture.lib.config.PictureConfig.MULTIPLE)// 多选
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(true)// 是否可预览视频 true or false
            .enablePreviewAudio(true) // 是否可播放音频 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .compress(true)// 是否压缩 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .isGif(true)// 是否显示gif图片 true or false
            .previewEggs(true)
            .minimumCompressSize(2000)// 小于2000kb的图片不压缩
            .forResult(com.luck.picture.lib.config.PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code

    }

    // Copies the content behind the uri into the cache directory
    fun uriToFile(
        context: Context,
        uri: Uri,
        fileName: String
    ): File? {
        // Only URIs with an authority are copied; others return null. Any exception while opening
        // or copying also returns null, and the input stream is closed either way.
        var file: File? = null
        if (uri.authority != null) {
            var inputStream: InputStream? = null
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                file = createTemporalFileFrom(context, inputStream, fileName)
            } catch (e: Exception) {
                return null
            } finally {
                try {
                    inputStream?.close()
                } catch (e: Exception) {
                }
            }
        }
        return file
    }

    @Throws(IOException::class)
    private fun createTemporalFileFrom(
        context: Context,
        inputStream: InputStream?,
        fileName: String
    ): File? {
        // A null stream returns null and creates no file.
        var targetFile: File? = null
        if (inputStream != null) {
            var read: Int
            val buffer = ByteArray(8 * 1024)
            // keep only the last path segment so the copy stays inside the cache directory
            targetFile = File(context.cacheDir, File(fileName).name)
            // An older copy with the same name is deleted first, so the new content replaces it
            // instead of mixing with it.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            val outputStream: OutputStream = FileOutputStream(targetFile)
            try {
                // Copies in 8 KiB chunks until read returns -1 at end of stream.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            } finally {
                try {
                    // A failed close is only logged; the file is still returned to the caller.
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return targetFile
    }

    var dialogMonitorFiles: DialogMonitorFiles? = null
    var dialogVideoFile: DialogVideoFile? = null

    /**
     * Opens a dialog over datas. Its removal callback deletes the file at index i from that row's
     * fileDatas and redraws the row.
     */
    fun openDialogFiles(itemPosition: Int, datas: List<File>) {
        var dialogReport = DialogReport(
            context,
            { item, i ->
                mRecyclerViewRightAdapter!!.data[itemPosition].fileDatas?.removeAt(
                    i
                )
                mRecyclerViewRightAdapter!!.notifyItemChanged(itemPosition)
            },
            datas
        )

        dialogReport.show()
    }

    companion object {
        fun intoIntent(
            context: Activity?,
            questionnaireListJsonReturnValue: QuestionnaireListJsonReturnValue?,
            writeDate: String?,
            writeStatus: String?
        ) {
            // A null activity launches nothing. Each field becomes a string extra read back in
            // initData; nickName, powerType and powerId are read only when someone else's record
            // is submitted.
            if (context != null) {
                Router.newIntent(context).to(NewPersonalReportActivity::class.java)
                    .putString("questionnaireTitle", questionnaireListJsonReturnValue?.questionnaireTitle)
                    .putString("questionnaireId", questionnaireListJsonReturnValue?.questionnaireId)
                    .putString("writeMobileId", questionnaireListJsonReturnValue?.writeMobileId)
                    .putString("writeName", questionnaireListJsonReturnValue?.writeName)
                    .putString("nickName", questionnaireListJsonReturnValue?.nickName)
                    .putString("powerId", questionnaireListJsonReturnValue?.powerId)
                    .putString("writeDate", writeDate)
                    .putString("writeStatus", writeStatus)
                    .putString("powerType", questionnaireListJsonReturnValue?.powerType)
                    .putString(
                        "writeQuestionnaireQuestionId",
                        questionnaireListJsonReturnValue?.writeQuestionnaireQuestionId
                    )
                    .putString("writeQuestionnaireId", questionnaireListJsonReturnValue?.writeQuestionnaireId)
                    .launch()
            }
        }
    }
}
