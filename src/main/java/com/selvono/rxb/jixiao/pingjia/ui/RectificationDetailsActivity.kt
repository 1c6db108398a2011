/*
 * Shows the rectification history of one evaluated item and lets the viewer add a diagnosis or
 * attach files to it. onCreate reads the evaluated user's id, the rate id, an open mode and a JSON
 * ShenSuData from the launching Intent, then getDetails fills the RecyclerView adapter built in
 * initData. When the evaluated id equals the logged-in user's mobileId, each row offers uploading
 * a picture or a file picked in the system chooser; otherwise, unless the open mode is 1, a button
 * opens the diagnosis dialog. Chosen files return through onActivityResult, are copied into the
 * cache directory when they come as a content Uri, and are uploaded through EvaluateRepository.
 * Folder and file browsing runs through a DialogFileData that getFileData creates anew on each
 * call.
 */
package com.selvono.rxb.jixiao.pingjia.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.dialog.DialogEditText
import com.selvono.rxb.jixiao.dialog.DialogPingJiaAddDiagnosis
import com.selvono.rxb.jixiao.dialog.DialogTips
import com.selvono.rxb.jixiao.dialog.ranking.DialogFileData
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile
import com.selvono.rxb.jixiao.pingjia.bean.RectificationBean
import com.selvono.rxb.jixiao.pingjia.bean.RectificationResponse
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.jixiao.ui.beans.ShenSuData
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.net.HttpResponse
import com.selvono.rxb.util.DateFormatUtil
import com.selvono.rxb.util.SharePareUtil
import com.selvono.rxb.util.ToastUtil
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class RectificationDetailsActivity : BaseActivity() {
    var pinjia_img_back: ImageView? = null;
    var pinjia_tv_range: TextView? = null;
    var btn_details_add_diagnosis: Button? = null;
    /**
     * Set only by getFileData; getSubFileData and delFileData write into whichever dialog this
     * holds at the time their responses arrive.
     */
    var dialogFileData: DialogFileData? = null
    var pinjia_text_title: TextView? = null;
    var rv_rectification_data: RecyclerView? = null;
    var adapter: BaseRecyclerAdapter<RectificationBean>? = null;

    var userInfoBean: UserInfoReturnValue? = null;
    var tv_content: TextView? = null;

    var evaluateRepository = EvaluateRepository()
    /**
     * Set when the user confirms a folder in DialogFileList, and read with !! when the
     * file-manager result arrives, so that upload needs this confirm step to have happened first.
     */
    var selectFolder: FolderFile? = null;
    var isAddFile = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored user's mobileId becomes the key that decides whether this viewer is the
        // evaluated person, both here and in every row bind.
        userInfoBean = SharePareUtil.getUserInfo(context)
        mobileId = userInfoBean?.mobileId
        // getInt falls back to 0 when the key is missing, but the !! needs the Intent to carry an
        // extras bundle at all.
        rectificationStatus = intent.extras?.getInt("openType", 0)!!
        // Kotlin's toString on a null value gives "null", so a missing extra becomes the string
        // "null" rather than an empty string.
        evaluationUid = intent.extras?.get("evaluationUid").toString()
        rateId = intent.extras?.get("rateId").toString()
        // The detail extra arrives as a JSON string and is parsed back into ShenSuData; the same
        // null-to-"null" conversion applies before parsing.
        val json =
            Gson().fromJson<ShenSuData>(
                intent.extras?.get("detailsData").toString(),
                object : TypeToken<ShenSuData>() {}.type
            )
        shenSuData = json
        // The views are looked up in initData, so these assignments rely on initData having run
        // during super.onCreate.
        pinjia_tv_range?.text = shenSuData?.evluationName
        tv_content?.text = shenSuData?.cateName
        getDetails()
        // Open mode 1, or viewing one's own evaluation, hides the add-diagnosis button; only other
        // viewers in other modes can open addZhenDuan.
        if (rectificationStatus == 1 || evaluationUid == mobileId.toString()) {
            btn_details_add_diagnosis?.visibility = View.GONE;
        } else {
            btn_details_add_diagnosis?.visibility = View.VISIBLE;
            btn_details_add_diagnosis =
                findViewById<Button>(R.id.btn_details_add_diagnosis)
            btn_details_add_diagnosis?.setOnClickListener {
                addZhenDuan()
            }
        }

    }

    /**
     * Filled from the "openType" extra; only the value 1 is treated specially.
     */
    var rectificationStatus = 0;
    override fun getLayoutId(): Int {
        return R.layout.activity_rectification_details;
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0;
    }

    override fun getStateLayoutID(): Int {
        return 0;
    }

    override fun initData(savedInstanceState: Bundle?) {
        pinjia_img_back = findViewById<ImageView>(R.id.pinjia_img_back)
        pinjia_img_back?.setOnClickListener {
            finish()
        }
        pinjia_tv_range = findViewById<TextView>(R.id.pinjia_tv_range)
        btn_details_add_diagnosis = findViewById<Button>(R.id.btn_details_add_diagnosis)
        pinjia_text_title = findViewById<TextView>(R.id.pinjia_text_title)
        pinjia_text_title?.text = "整改详情"
        rv_rectification_data = findViewById<RecyclerView>(R.id.rv_rectification_data)
        tv_content = findViewById<TextView>(com.quadanix.common.R.id.tv_content)
        rv_rectification_data?.layoutManager = LinearLayoutManager(this)
        // Each row shows its date, a result label, an opinion link, a rectification-status link
        // and, for the evaluated user, an attach button.
        adapter = object : BaseRecyclerAdapter<RectificationBean>(R.layout.item_rectification) {
            override fun onBindViewHolder(
                holder: SmartViewHolder?,
                model: RectificationBean?,
                position: Int
            ) {
                // update_time is parsed and reformatted to yyyy-MM-dd; if parsing throws, the raw
                // string is shown instead.
                try {
                    var date = DateFormatUtil.parseStringToDate(
                        model?.update_time,
                        "yyyy-MM-dd"
                    )
                    holder?.text(R.id.tv_date, DateFormatUtil.parseDateToString(date, "yyyy-MM-dd"))

                } catch (e: Exception) {
                    holder?.text(R.id.tv_date, model?.update_time)
                }
                val tv_content_1 = holder?.itemView?.findViewById<TextView>(R.id.tv_content_1)
                val tv_content_2 = holder?.itemView?.findViewById<TextView>(R.id.tv_content_2)
                val tv_rectification_situation =
                        holder?.itemView?.findViewById<TextView>(R.id.tv_rectification_situation)
                val iv_add_file = holder?.itemView?.findViewById<ImageView>(R.id.iv_add_file)
                // Labels are reset before each bind because RecyclerView reuses row views.
                tv_content_1?.text = "";
                // Status 3 means passed: a score of 85 shows as "通过" with 85 on the next line,
                // while a score of 0 or less shows only "通过". Status 2 shows "诊断不通过", and any
                // other status or a null model shows "需整改".
                if (model != null && model!!.status == 3) {
                    if (model!!.score > 0) {
                        tv_content_1?.text = "通过" + "\n" + model!!.score
                    } else {
                        tv_content_1?.text = "通过"

                    }
                    // isCanAddFile is a shared field, but it is set and read within the same bind,
                    // so each row's link state comes from its own status.
                    isCanAddFile = false

                } else if (model != null && model!!.status == 2) {
                    isCanAddFile = true
                    tv_content_1?.text = "诊断不通过"
                } else {
                    isCanAddFile = true
                    tv_content_1?.text = "需整改"
                }
                tv_content_2?.text = "整改意见"
                // Opens a tips dialog with the row's description; a null description is shown as
                // the text "null".
                tv_content_2?.setOnClickListener {
                    val dialog = DialogTips(context)
                    dialog.setTips(
                        model?.description.toString(),
                        resources.getColor(R.color.color000000)
                    )
                    dialog.show()
                }
                tv_rectification_situation?.text = "";
                // A passed row disables the status link and labels it "提交文件", so its click handler
                // cannot fire; other rows keep it enabled.
                if (!isCanAddFile) {
                    tv_rectification_situation?.text = "提交文件";
                    tv_rectification_situation?.isEnabled = false
                } else {
                    tv_rectification_situation?.text = "整改情况";
                    tv_rectification_situation?.isEnabled = true
                }
                tv_rectification_situation?.setOnClickListener {
                    getFileData()
                };
                // Only the evaluated user sees the attach button; the folder list is fetched first
                // so the folder picker has data before the choice dialog opens.
                if (evaluationUid == mobileId.toString()) {
                    iv_add_file?.visibility = View.VISIBLE;
                    iv_add_file?.setOnClickListener {
                        getFolderData {
                            val dialog =
                                DialogSelectMediaOrFileClips(this@RectificationDetailsActivity)
                            dialog.onItemClick { dialog, position ->
                                if (position == 0) {
                                    selectPicture(1)
                                } else {
                                    val dialogFile = DialogFileList(this@RectificationDetailsActivity, it)
                                    dialogFile.show()

                                    // The chosen folder is saved before launching the chooser
                                    // because the result arrives later in onActivityResult, which
                                    // needs its id.
                                    dialogFile.setBottomConfirmClickListener { view : View, pos ->
                                        selectFolder = dialogFile.selectedFile;
                                        // let the user pick any file from the system file manager
                                        val addCategoryIntent = Intent(Intent.ACTION_GET_CONTENT)
                                        addCategoryIntent.type="*/*"
                                        startActivityForResult(Intent.createChooser(addCategoryIntent, ""), OPEN_FILE_MANAGER)
                                        dialogFile.dismiss()
                                    }
                                }
                                dialog.dismiss()
                            }
                            dialog.show()
                        }
                    };
                } else {
                    iv_add_file?.visibility = View.GONE;
                }
            }
        }
        rv_rectification_data?.setAdapter(adapter)
    }

    /**
     * Written on every row bind; only meaningful inside the bind that set it.
     */
    var isCanAddFile = true
    /**
     * Compared as a string with mobileId.toString(); both sides turn into "null" when their source
     * is missing.
     */
    var evaluationUid = ""
    /**
     * Starts at 0 and is replaced in onCreate, possibly by null if the stored user has no id.
     */
    var mobileId: Int? = 0
    var rateId = ""


    var shenSuData: ShenSuData? = null
    /**
     * Builds the diagnosis request from the dialog's selected mode and submits it; on success the
     * dialog closes and the list reloads.
     */
    private fun addZhenDuan() {
        val dialog = DialogPingJiaAddDiagnosis(context)
        dialog.show()
        dialog.btn_add_diagnosis_sub.setOnClickListener {
            var map = HashMap<String, String>();
            // Mode 0 sends STATUS 1 with the opinion text, the chosen deadline and the dialog's
            // isNeed flag; an empty deadline stops the submit with a toast and keeps the dialog
            // open.
            if (dialog.selectType == 0) {
                map!!.clear()
                map.put("STATUS", "1")
                map.put("content", dialog.edit_rectification_opinion.getText().toString())
                var time = dialog.tv_cutoff_date_time.text.toString()
                if (time.equals("")) {
                    ToastUtil.show(context, "请选择时间", Toast.LENGTH_SHORT)
                    return@setOnClickListener
                }
                map.put("deadline", time!!)
                map.put("evaluationUid", evaluationUid.toString())
                map.put("isCheck", dialog.isNeed.toString())
                map.put("rateId", rateId)
                map.put("score", "")
                map.put("uid", userInfoBean?.mobileId.toString())
            } else if (dialog.selectType == 1) {
                map!!.clear()
                map.put("STATUS", "2")
                map.put("content", dialog.edit_rectification_no_pass!!.getText().toString())
                map.put("deadline", SimpleDateFormat("yyyy-MM-dd").format(Date())!!)
                map.put("evaluationUid", evaluationUid)
                map.put("isCheck", "0")
                map.put("rateId", rateId)
                map.put("score", "")
                map.put("uid", userInfoBean?.mobileId.toString())
            } else if (dialog.selectType == 2) {
                map!!.clear()
                map.put("STATUS", "2")
                map.put("content", "")
                map.put("deadline", SimpleDateFormat("yyyy-MM-dd").format(Date())!!)
                map.put("evaluationUid", evaluationUid)
                map.put("isCheck", dialog.isNeed.toString())
                map.put("rateId", rateId)
                map.put("score", dialog.score.toString())
                map.put("uid", userInfoBean?.mobileId.toString())
            }
            evaluateRepository.addDiagnosis(
                context,
                map,
                {
                    dialog.dismiss()
                    getDetails()
                },
                { hideDiaLogView() }
            )

        }
    }

    /**
     * Loads the rectification records for this evaluated user and rate id; a 200 code replaces the
     * adapter's rows, any other code shows the server message.
     */
    internal fun getDetails() {
        showLoodingDialog("加载中")

        var params = java.util.HashMap<String, String>();
        params.put("evaluationUid", evaluationUid)
        params.put("rateId", rateId!!)
        evaluateRepository.rectificationDetails(
            context,
            params,
            { response: RectificationResponse ->
                hideDiaLogView()
                if (response!!.code == 200) {
                    val list = response.returnValue
                    adapter?.refresh(list)

                } else {
                    showMessage(response.msg.toString())
                }
            },
            { hideDiaLogView() }
        )
    }

    /**
     * Requests folders with type "3", using the current user's id both as evaluationUid and uid,
     * and passes the list to the caller; on failure the callback never runs.
     */
    fun getFolderData(successFolder: (List<FolderFile>) -> Unit) {
        var params = HashMap<String, String>();
        params.put("evaluationUid", mobileId.toString())
        params.put("rateId", rateId!!)
        params.put("type", "3")
        params.put("uid", mobileId.toString())
        showLoodingDialog("加载中")
        evaluateRepository.getFolderData(
            context,
            params,
            { response: HttpResponse<List<FolderFile>> ->
                hideDiaLogView()

                val returnValue: List<FolderFile> = response.returnValue
                successFolder(returnValue)
            }, { hideDiaLogView() }
        )
    }

    /**
     * Loads the files of one folder into dialogFileData's file list; nothing is shown if that
     * dialog has not been created.
     */
    fun getSubFileData(file: FolderFile) {
        var params = HashMap<String, String>();
        params.put("folderId", file.id.toString())
        params.put("rateId", file.rateId.toString())
        showLoodingDialog("加载中")
        evaluateRepository.getFolderSubFileData(
            context,
            params,
            { response: HttpResponse<List<FolderFile>> ->
                hideDiaLogView()

                val returnValue: List<FolderFile> = response.returnValue
                dialogFileData?.setDataFile(returnValue)
            }, { hideDiaLogView() }
        )
    }


    /**
     * The result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST; callers here pass
     * 1, so only one item can be chosen.
     */
    internal fun selectPicture(maxSelected: Int) {
        PictureSelector.create(this).openGallery(0)
            .theme(R.style.picture_default_style)
            .maxSelectNum(maxSelected)// 最大图片选择数量 int
            .minSelectNum(1)// 最小选择数量 int
            .imageSpanCount(5)// 每行显示个数 int
            .selectionMode(2)// 多选
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(true)// 是否可预览视频 true or false
            .enablePreviewAudio(true) // 是否可播放音频 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .compress(true)// 是否压缩 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .isGif(true)// 是否显示gif图片 true or false
            .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
            .minimumCompressSize(2000)// 小于2000kb的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Must differ from PictureConfig.CHOOSE_REQUEST, because the when below checks the picture
     * branch first.
     */
    var OPEN_FILE_MANAGER = 60001
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so no upload and no dialog follow.
        if (resultCode === Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> { // 图片选择结果
                    val localFiles = ArrayList<File>()
                    val selectMedias = PictureSelector.obtainMultipleResult(data)
                    for (media in selectMedias) {
                        // The compressed copy is preferred; an empty or null compressPath falls
                        // back to the original path.
                        val file = if (media.compressPath == null || media.compressPath == "") {
                            File(media.path)
                        } else {
                            File(media.compressPath)
                        }
                        localFiles.add(file)
                    }
                    var dialog = DialogEditText(context)
                    // The upload waits for a file name; an empty name shows a toast and leaves the
                    // dialog open. This upload sends no folderId, unlike the file-manager path.
                    dialog.btnFileNameOk.setOnClickListener {
                        if (dialog.editFileName.text.toString() == "") {
                            ToToast("文件名不能为空");
                            return@setOnClickListener
                        }
                        showLoodingDialog("提交中...")
                        evaluateRepository.upFile(
                            context,
                            localFiles,
                            mapOf("fileName" to dialog.editFileName.text.toString(), "content" to dialog.editDescribe.text.toString(), "rateId" to rateId, "uid" to mobileId.toString()),
                            {
                                hideDiaLogView()
                                dialog.dismiss()
                            },
                            { hideDiaLogView() }
                        )
                    }
                    dialog.show();

                }
                OPEN_FILE_MANAGER -> {
                    val uri = data?.data;
                    if (uri != null) {
                        // The display name reported by the provider becomes the cache file name.
                        // If the provider gives no name, this throws. The cached copy is then
                        // uploaded as the pictures are.
                        var file = DocumentFile.fromSingleUri(context, uri)
                        var name = file!!.name!!;
                        val localFile = uriToFile(context, uri, name)
                        if (localFile != null) {
                            showLoodingDialog("提交中...")
                            evaluateRepository.upFile(context, listOf(localFile), mapOf("folderId" to selectFolder!!.id.toString(), "fileName" to name, "rateId" to rateId, "uid" to mobileId.toString()), { hideDiaLogView() }, { hideDiaLogView() })
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when the Uri has no authority, the stream cannot be opened or is null, or the
     * copy throws; the stream is closed in every case where it was opened.
     */
    fun uriToFile(context: Context, uri: Uri, fileName: String): File? {
        val authority = uri.authority ?: return null
        val inputStream: InputStream?
        inputStream = try {
            context.contentResolver.openInputStream(uri)
        } catch (e: Exception) {
            return null
        }
        if (inputStream == null) return null
        val file: File?
        file =
            try {
                createTemporalFileFrom(context, inputStream, fileName);
            } catch (e: Exception) {
                null
            }
        try {
            inputStream.close()
        } catch (e: Exception) {
        }
        return file
    }

    /**
     * Streams the input into cacheDir under fileName in 8192-byte chunks and replaces any existing
     * file of that name.
     */
    @Throws(IOException::class)
    private fun createTemporalFileFrom(
        context: Context,
        inputStream: InputStream?,
        fileName: String
    ): File? {
        var targetFile: File? = null
        if (inputStream != null) {
            var read = 0;
            val buffers = ByteArray(8192)
            val outputStream: OutputStream
            targetFile = File(context.cacheDir, fileName)
            val basePath = context.cacheDir.canonicalPath
            // The canonical path must stay inside the cache directory: a name such as "../x"
            // resolves outside it and throws, which uriToFile turns into null.
            if (!targetFile.canonicalPath.startsWith(basePath + File.separator)) {
                throw IOException("Invalid file name: $fileName")
            }
            if (targetFile!!.exists()) {
                targetFile.delete()
            }
            outputStream = FileOutputStream(targetFile)
            try {
                // read returns -1 at end of stream; each chunk writes only the bytes actually
                // read, so a final partial buffer adds no stale bytes.
                while (inputStream.read(buffers).also { read = it } != -1) {
                    outputStream.write(buffers, 0, read)
                }
                outputStream.flush()
            } finally {
                try {
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return targetFile
    }

    /**
     * Creates a fresh file dialog, wires its callbacks, shows it, then fills the folder list and
     * loads the first folder's files if any exist.
     */
    fun getFileData() {
        dialogFileData = DialogFileData(context);
        dialogFileData?.onFileItemClick { file ->
            var intent = Intent(Intent.ACTION_VIEW);
            intent.data = Uri.parse(file.url)
            startActivity(intent)
        }
        dialogFileData?.onFolderItemClick {
            getSubFileData(it!!)
        }

        dialogFileData?.onDocItemClickFile {

            var dialog = DialogTips(context)
            // A null content is shown as empty text rather than "null".
            dialog.setTips("文件名称：" + it.fileName + "\n文件描述：" + (if (it.content == null) "" else it.content) + "\n上传人：" + it.uname, Color.WHITE)
            dialog.show()
        }
        dialogFileData?.onDelFileItemClick { position, value ->
            delFileData(position, value)
        }

        dialogFileData?.onDownFileItemClick {
            // Downloads go to the app-specific Downloads directory; if that directory is
            // unavailable, the path passed becomes the string "null".
            val path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            evaluateRepository.downFile(
                context,
                it.url,
                path?.path.toString(),
                { hideDiaLogView() },
                { hideDiaLogView() }
            )
        }
        if (!dialogFileData!!.isShowing) {
            dialogFileData?.show()
        }
        getFolderData {
            dialogFileData?.setDataFolder(it)
            if (it.isNotEmpty()) {
                getSubFileData(it.get(0))
            }
        }
    }

    /**
     * Deletes by the file's upload id and, only after the server succeeds, removes the row at the
     * position the dialog reported.
     */
    fun delFileData(position: Int, file: FolderFile) {
        showLoodingDialog("加载中")
        var map = java.util.HashMap<String, String>()
        map.put("uploadId", file.fileId.toString())
        evaluateRepository.getSubDelFile(
            context,
            map,
            { response: HttpResponse<Any> ->
                hideDiaLogView()

                dialogFileData?.filebaseAdapter?.removeData(position)
            }, { hideDiaLogView() }
        )
    }

    override fun setListener() {

    }

    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
