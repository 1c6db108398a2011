/*
 * Shows the rule details of an evaluation: it reads a user id, an evaluation id and a JSON list of
 * category entries from the fragment arguments, lists the entries in a horizontal row, and shows
 * the scores and a set of action items for the selected entry. Which action items appear depends
 * on the global mode ConstantPingFen.isFromPingJiaTongJi and on the entry's final score and
 * diagnoses. Each item view gets a SetEvaluationItemAction holding the item id, this fragment and
 * the entry. The public methods open the dialogs and send the requests through EvaluateRepository,
 * and every request carries the shared rateId of the entry being shown. Each request shows a
 * loading dialog first and hides it in both the success and the failure callback.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.dialog.DialogEditText
import com.selvono.rxb.jixiao.dialog.DialogPingJiaAddDiagnosis
import com.selvono.rxb.jixiao.dialog.DialogTips
import com.selvono.rxb.jixiao.dialog.ranking.DialogFileData
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile
import com.selvono.rxb.jixiao.pingjia.http.ConstantPingFen
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.jixiao.ui.beans.Diagnosis
import com.selvono.rxb.jixiao.ui.beans.EvaluatingDetailData
import com.selvono.rxb.jixiao.ui.beans.GroupCheck2Data
import com.selvono.rxb.jixiao.ui.beans.MyEvaDetailDataResp
import com.selvono.rxb.util.ToastUtil
import com.selvono.rxb.view.EvaluationItemView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * @Description: 评价统计详情-评价规则
 * args['mobileId'] 用户id  args['evaluationUid'] 评价id args['data'] 数据
 */
class JxEvaluatingDetailRuleFragment : BaseJXFragment<GroupCheck2Data>() {
    /**
     * User id read from the arguments; every request sends it as "uid".
     */
    var mobileId = 0
    /**
     * Evaluation id read from the arguments in getData; requests send its toString().
     */
    var evaluationUid: Int? = 0
    /**
     * Target folder for uploads: both upload results in onActivityResult dereference it with !!
     * and then reload its files, so it must hold a folder before a picker result arrives.
     */
    var selectFolder: FolderFile? = null
    /**
     * Category entries parsed from the "data" argument; an adapter position indexes straight into
     * this list.
     */
    lateinit var dataList: List<EvaluatingDetailData>
    /**
     * Index of the highlighted entry. It starts at 0 to match the entry getData shows first, and a
     * click on the same index is ignored.
     */
    var itemSelectposition = 0
    /**
     * One repository instance serves every request made by this fragment.
     */
    val evaluateRepository = EvaluateRepository()

    private var schoolId = "0"
    /**
     * Set by showShenSu and dismissed by the complaint success callback and by loadSuccess for
     * request 80053; reading it before showShenSu has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ssApplyDialog: Dialog
    /**
     * cateId of the displayed entry, set in setEvaluationItem and sent as "rateId" with diagnosis,
     * complaint, folder and upload requests.
     */
    private var rateId = 0                      //当前item
    var shenSuContent = ""
    var position = 0
    /**
     * Replaced by a new dialog on every getFileData call; the folder, file and delete callbacks
     * update whichever dialog is current.
     */
    var dialogFileData: DialogFileData? = null
    /**
     * Request code that onActivityResult matches for a single document picked from the file
     * manager.
     */
    var OPEN_FILE_MANAGER = 60001

    @SuppressLint("SetTextI18n")
    override fun setListener() {
        val view = LayoutInflater.from(context).inflate(R.layout.item_details_view, null, false)
        val title = requireView().findViewById<TextView>(R.id.text_id)
        title.text = "评价规则"
        requireView().findViewById<ImageButton>(R.id.img_back).setOnClickListener {
            activity?.finish()
        }
        getData()
    }

    private fun getData() {
        // Bundle.getInt returns 0 when the key is missing, so both ids fall back to 0.
        mobileId = (arguments?.getInt("mobileId") ?: 0)
        evaluationUid = (arguments?.getInt("evaluationUid") ?: 0)

        //评价标准集合
        val gson = Gson()
        // The TypeToken keeps the element type, so Gson builds EvaluatingDetailData objects and
        // not generic maps.
        dataList = gson.fromJson(arguments?.getString("data"), object : TypeToken<List<EvaluatingDetailData>>() {}.type)
        //加载子item
        requireView().findViewById<RecyclerView>(R.id.rv_data).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val baseQuickAdapter = RuleDetailAdapter(this, dataList)
        // A click on a new entry rebuilds the detail area and redraws the row; the adapter was
        // given this fragment, which lets it reach the selected index.
        baseQuickAdapter.setOnItemClickListener { adapter, view, position, id ->
            if (itemSelectposition == position) return@setOnItemClickListener
            itemSelectposition = position
            setEvaluationItem(dataList[position])
            baseQuickAdapter.notifyDataSetChanged()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_data).adapter = baseQuickAdapter
        // The first entry is shown at startup, so dataList needs at least one element or indexing
        // throws.
        position = 0
        setEvaluationItem(dataList[position])
    }

    /**
     * Only request 80046 is handled, by showing the error view with the returned code; other
     * request codes are ignored.
     */
    override fun loadError(requestCode: Int, code: String?) {
        when (requestCode) {
            80046 -> {
                mStateLayout.showErrorView(code)
            }
            else -> {}
        }
    }

    /**
     * Request 80046 only switches to the content view. Request 80053 confirms a complaint and
     * closes the complaint dialog, so showShenSu must have run first.
     */
    override fun loadSuccess(value: Any?, requestCode: Int) {
        when (requestCode) {
            80046 -> {
                mStateLayout.showContentView()
                val data = value as MyEvaDetailDataResp
            }
            80053 -> {
                ToToast("成功提交申诉")
                //弹窗关闭
                ssApplyDialog.dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setEvaluationItem(data: EvaluatingDetailData) {
        // A null cateId throws here, before anything is drawn.
        rateId = data.cateId!!
        requireView().findViewById<TextView>(R.id.tv_p_1).text = "分值：${data.cateScore}分"
        // A selfRating of "0.0" means the self rating is held as text. For example, selfRating
        // "3.5" shows "3.5分", while "0.0" shows selfScoreText, and an empty text becomes "0".
        var selfPingText = if (data.selfRating == "0.0") {
            data.selfScoreText.toString()
        } else {
            "${data.selfRating}分"
        }
        if (selfPingText == "") selfPingText = "0"
        requireView().findViewById<TextView>(R.id.tv_p_2).text = "自评分：$selfPingText"
        requireView().findViewById<TextView>(R.id.tv_p_3).text = "得分：${data.complaintScore}分"
        requireView().findViewById<TextView>(R.id.tv_p_content).text = data.cateName.toString()
        requireView().findViewById<TextView>(R.id.tv_p_date).text = data.deadline.toString()
        val view = requireView().findViewById<LinearLayout>(R.id.ll_item_view)
        // Removes the previous entry's item views so that switching entries does not stack them.
        if (view.childCount > 0) {
            view.removeAllViews()
        }
        // Each map holds an id string ("1" to "8"), a label and a drawable; the list order is the
        // display order.
        val joinList: MutableList<Map<String, Any>> = mutableListOf()


        // Modes 0, 1, 2, 3 and 5 build item sets; any other value leaves the list empty and no
        // action items are shown.
        when ( ConstantPingFen.isFromPingJiaTongJi) {
            0 -> {
                //评价规则调用没有新增诊断
                joinList.addAll(
                    mutableListOf(
                        mapOf("id" to "1", "label" to "工作指引", "icon" to R.drawable.pingjia_gongzuozhiying),
                        mapOf("id" to "2", "label" to "评价详情", "icon" to R.drawable.pingjia_pingjiaxiangqing),
                        mapOf("id" to "3", "label" to "附件详情", "icon" to R.drawable.pingjia_fujianxiangqing),
                        mapOf("id" to "4", "label" to "评价申诉", "icon" to R.drawable.pingjia_pingjiashensu)
                    )
                )
                // In this mode diagnosisList must be non-null, and id 6 is added whenever it has
                // at least one entry; the other modes also require a diagnosis with files.
                val diagnosisList = if (data.diagnosisList!!.isEmpty()) ArrayList<Diagnosis>() else data.diagnosisList!!
                //整改详情：无诊断记录时不可显示
                if (diagnosisList.isNotEmpty()) {
                    joinList.addAll(
                        mutableListOf(
                            mapOf("id" to "6", "label" to "整改详情", "icon" to R.drawable.pingjia_zhenggaixiangqing)
                        )
                    )
                }
                //提交文件
                joinList.addAll(
                    mutableListOf(
                        mapOf("id" to "7", "label" to "提交文件", "icon" to R.drawable.pingjia_tijiaofujian),
                        mapOf("id" to "8", "label" to "自评", "icon" to R.drawable.pingjia_ziping)
                    )
                )
            }
            // Guide, detail and attachment items, plus new diagnosis and rectification when their
            // conditions hold.
            1 -> {
                //工作指引、评价详情、附件详情、新增诊断
                joinList.addAll(
                    mutableListOf(
                        mapOf("id" to "1", "label" to "工作指引", "icon" to R.drawable.pingjia_gongzuozhiying),
                        mapOf("id" to "2", "label" to "评价详情", "icon" to R.drawable.pingjia_pingjiaxiangqing),
                        mapOf("id" to "3", "label" to "附件详情", "icon" to R.drawable.pingjia_fujianxiangqing)
                    )
                )
                //是否可以新增诊断
                if (data.finalScore!! > 0.0) {
                    joinList.add(mapOf("id" to "5", "label" to "新增诊断", "icon" to R.drawable.pingjia_xinzengzhenduan))
                }
                //整改详情：无诊断记录时不可显示
                if (data.diagnosisList != null && data.diagnosisList!!.isNotEmpty()) {
                    // Set to true if any diagnosis has at least one file; every fileList must be
                    // non-null or the loop throws.
                    var hasFiles = false
                    for (diagnosis in data.diagnosisList!!) {
                        if (diagnosis.fileList!!.isNotEmpty()) {
                            hasFiles = true
                        }
                    }
                    if (hasFiles) {
                        joinList.add(mapOf("id" to "6", "label" to "整改详情", "icon" to R.drawable.pingjia_zhenggaixiangqing))
                    }
                }
            }
            // Builds the same items and checks as mode 1.
            2 -> {
                //工作指引、评价详情、附件详情
                joinList.addAll(
                    mutableListOf(
                        mapOf("id" to "1", "label" to "工作指引", "icon" to R.drawable.pingjia_gongzuozhiying),
                        mapOf("id" to "2", "label" to "评价详情", "icon" to R.drawable.pingjia_pingjiaxiangqing),
                        mapOf("id" to "3", "label" to "附件详情", "icon" to R.drawable.pingjia_fujianxiangqing)
                    )
                )
                //是否可以新增诊断
                if (data.finalScore!! > 0.0) {
                    joinList.add(mapOf("id" to "5", "label" to "新增诊断", "icon" to R.drawable.pingjia_xinzengzhenduan))
                }

                //整改详情：无诊断记录时不可显示
                if (data.diagnosisList != null && data.diagnosisList!!.isNotEmpty()) {
                    var hasFiles = false
                    for (diagnosis in data.diagnosisList!!) {
                        if (diagnosis.fileList!!.isNotEmpty()) {
                            hasFiles = true
                        }
                    }
                    if (hasFiles) {
                        joinList.add(mapOf("id" to "6", "label" to "整改详情", "icon" to R.drawable.pingjia_zhenggaixiangqing))
                    }
                }
            }
            // Like mode 1 plus complaint (id 4) before the conditional items, and submit file (id
            // 7) and self evaluation (id 8) at the end.
            3 -> {
                //工作指引、评价详情、附件详情、评价申诉
                joinList.addAll(
                    mutableListOf(
                        mapOf("id" to "1", "label" to "工作指引", "icon" to R.drawable.pingjia_gongzuozhiying),
                        mapOf("id" to "2", "label" to "评价详情", "icon" to R.drawable.pingjia_pingjiaxiangqing),
                        mapOf("id" to "3", "label" to "附件详情", "icon" to R.drawable.pingjia_fujianxiangqing),
                        mapOf("id" to "4", "label" to "评价申诉", "icon" to R.drawable.pingjia_pingjiashensu)
                    )
                )
                //是否可以新增诊断
                if (data.finalScore!! > 0.0) {
                    joinList.add(mapOf("id" to "5", "label" to "新增诊断", "icon" to R.drawable.pingjia_xinzengzhenduan))
                }

                //整改详情：无诊断记录时不可显示
                if (data.diagnosisList != null && data.diagnosisList!!.isNotEmpty()) {
                    var hasFiles = false
                    for (diagnosis in data.diagnosisList!!) {
                        if (diagnosis.fileList!!.isNotEmpty()) {
                            hasFiles = true
                        }
                    }
                    if (hasFiles) {
                        joinList.add(mapOf("id" to "6", "label" to "整改详情", "icon" to R.drawable.pingjia_zhenggaixiangqing))
                    }
                }

                joinList.addAll(
                    mutableListOf(
                        mapOf("id" to "7", "label" to "提交文件", "icon" to R.drawable.pingjia_tijiaofujian),
                        mapOf("id" to "8", "label" to "自评", "icon" to R.drawable.pingjia_ziping)
                    )
                )
            }
            // Same items and checks as modes 1 and 2; there is no complaint item.
            5 -> {
                //评价详情调用没有申诉
                joinList.addAll(
                    mutableListOf(
                        mapOf("id" to "1", "label" to "工作指引", "icon" to R.drawable.pingjia_gongzuozhiying),
                        mapOf("id" to "2", "label" to "评价详情", "icon" to R.drawable.pingjia_pingjiaxiangqing),
                        mapOf("id" to "3", "label" to "附件详情", "icon" to R.drawable.pingjia_fujianxiangqing)
                    )
                )

                //是否可以新增诊断
                if (data.finalScore!! > 0.0) {
                    joinList.add(mapOf("id" to "5", "label" to "新增诊断", "icon" to R.drawable.pingjia_xinzengzhenduan))
                }

                //整改详情：无诊断记录时不可显示
                if (data.diagnosisList != null && data.diagnosisList!!.isNotEmpty()) {
                    var hasFiles = false
                    for (diagnosis in data.diagnosisList!!) {
                        if (diagnosis.fileList!!.isNotEmpty()) {
                            hasFiles = true
                        }
                    }
                    if (hasFiles) {
                        joinList.add(mapOf("id" to "6", "label" to "整改详情", "icon" to R.drawable.pingjia_zhenggaixiangqing))
                    }
                }
            }
        }

        //加载item
        for (item in joinList) {
            // The id travels in a Ref.ObjectRef into the action together with this fragment and
            // the entry, so the click handler knows which item was tapped.
            val id = item["id"]
            val ll_item_view = requireView().findViewById<LinearLayout>(R.id.ll_item_view)
            // addView appends, so the items appear in joinList order; the second text argument is
            // always empty.
            ll_item_view?.addView(
                EvaluationItemView(
                    item["label"].toString(),
                    "",
                    item["icon"] as Int,
                    context,
                    true,
                    SetEvaluationItemAction(Ref.ObjectRef<Any?>().also { it.element = id }, this, data)
                )
            )
        }
    }

    //新增诊断dialog
    fun addZhenDuan() {
        val btnAddDiagnosisDialog = DialogPingJiaAddDiagnosis(context)
        btnAddDiagnosisDialog.show()
        btnAddDiagnosisDialog.btn_add_diagnosis_sub.setOnClickListener {
            val map = hashMapOf<String, String>()
            // Type 0 sends STATUS "1" with the rectification opinion, the chosen deadline and the
            // dialog's isNeed flag as isCheck.
            if (btnAddDiagnosisDialog.selectType == 0) {
                map.clear()
                map["STATUS"] = "1"
                map["content"] = btnAddDiagnosisDialog.edit_rectification_opinion.text.toString()
                // Without a deadline the submit stops with a toast, and the dialog stays open.
                if (btnAddDiagnosisDialog.tv_cutoff_date_time.text.toString() == "") {
                    ToastUtil.show(context, "请选择截止时间", 0)
                    return@setOnClickListener
                }
                map["deadline"] =
                    btnAddDiagnosisDialog.tv_cutoff_date_time.text.toString()
                map["evaluationUid"] = evaluationUid.toString()
                map["isCheck"] = btnAddDiagnosisDialog.isNeed.toString()
                map["rateId"] = rateId.toString()
                map["score"] = ""
                map["uid"] = mobileId.toString()
            } else if (btnAddDiagnosisDialog.selectType == 1) {
                map.clear()
                map["STATUS"] = "2"
                map["content"] =
                    btnAddDiagnosisDialog.edit_rectification_no_pass.text.toString()
                map["deadline"] = SimpleDateFormat("yyyy-MM-dd").format(Date())
                map["evaluationUid"] = evaluationUid.toString()
                map["isCheck"] = "0"
                map["rateId"] = rateId.toString()
                map["score"] = ""
                map["uid"] = mobileId.toString()
            } else if (btnAddDiagnosisDialog.selectType == 2) {
                map.clear()
                map["STATUS"] = "3"
                map["content"] = ""
                map["deadline"] = SimpleDateFormat("yyyy-MM-dd").format(Date())
                map["evaluationUid"] = evaluationUid.toString()
                map["isCheck"] = btnAddDiagnosisDialog.isNeed.toString()
                map["rateId"] = rateId.toString()
                map["score"] = btnAddDiagnosisDialog.score.toString()
                map["uid"] = mobileId.toString()
            }
            showLoodingDialog("提交中...")
            // Success closes the dialog; failure shows the error and keeps the dialog open so the
            // user can submit again.
            evaluateRepository.addDiagnosis(
                context,
                map, {
                    hideDiaLogView()
                    ToToast("成功添加新增诊断")
                    btnAddDiagnosisDialog.dismiss()
                }, {
                    hideDiaLogView()
                    ToToast(it.toString())
                })
        }
    }

    //添加申诉
    fun showShenSu() {
        //显示窗体
        val complaintDialog: Dialog = Dialog(context)
        // The dialog cannot be cancelled, so only the cancel button or a successful submit closes
        // it.
        complaintDialog.setCancelable(false)
        complaintDialog.setContentView(R.layout.dialog_my_input_ss)
        val dialog_title: TextView = complaintDialog.findViewById(R.id.dialog_title)
        val dialog_confirm: TextView = complaintDialog.findViewById(R.id.dialog_confirm)
        val dialog_cancel: TextView = complaintDialog.findViewById(R.id.dialog_cancel)
        val dialog_content: TextInputEditText = complaintDialog.findViewById(R.id.dialog_content)
        dialog_cancel.setOnClickListener {
            complaintDialog.dismiss()
        }
        dialog_confirm.setOnClickListener {
            ToToast("正在提交...")
            val map = HashMap<String, String>()
            map["content"] = dialog_content.text.toString()
            map["evaluationUid"] = evaluationUid.toString()
            map["rateId"] = rateId.toString()
            map["score"] = "0"
            // Complaints are always sent with score "0" and status "0"; only the content comes
            // from the user.
            map["status"] = "0"
            map["uid"] = mobileId.toString()
            showLoodingDialog("提交中...")
            evaluateRepository.addCategoryComplaint(
                this.activity!!,
                map, {
                    hideDiaLogView()
                    ToToast("成功添加申诉!")
                    dialog_content.setText("")
                    // Closes through the field, which holds this dialog unless a later showShenSu
                    // call has replaced it.
                    ssApplyDialog.dismiss()
                }, {
                    hideDiaLogView()
                    ToToast(it.toString())
                }
            )
        }
        // Stored in the field so that the success callback and loadSuccess for 80053 can dismiss
        // it.
        ssApplyDialog = complaintDialog
        ssApplyDialog.show()
    }

    //获取诊断文件
    fun getFileData() {
        dialogFileData = DialogFileData(context)
        dialogFileData?.onFileItemClick {
            // Hands the file URL to any app that can view it; startActivity throws
            // ActivityNotFoundException if no app handles it.
            val intent = Intent(Intent.ACTION_VIEW)
            val content_url = Uri.parse(it.url)
            intent.data = content_url
            startActivity(intent)
        }
        dialogFileData?.onFolderItemClick {
            //获取当前对应的子文件
            getSubFileData(it)
        }
        dialogFileData?.onDocItemClickFile {
            // Shows the file name, the description (empty when null) and the uploader in a tips
            // dialog.
            val free = DialogTips(context)
            free.setTips(
                "文件名称：${it.fileName}" +
                        "\n文件描述：${it.content ?: ""}" +
                        "\n上传人：${it.uname}",
                -1
            )
            free.show()
        }
        dialogFileData?.onDelFileItemClick { i: Int, folderFile: FolderFile ->
            delFileData(i, folderFile)
        }
        dialogFileData?.onDownFileItemClick {
            // Downloads go to the app-specific external Downloads directory, which needs no
            // storage permission.
            val files = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            evaluateRepository.downFile(context, it.url, files?.path.toString(), {
                //下载成功
                ToastUtil.show(context, "下载成功！", 0)
            }, {
                //下载失败
                ToastUtil.show(context, "下载失败！", 0)
            })
        }
        // Shows the dialog only if it is not already showing; the folder request below runs either
        // way.
        if (!(dialogFileData?.isShowing!!)) dialogFileData?.show()
        getFolderData {
            //获取文件夹
            dialogFileData?.setDataFolder(it)
            //获取第一个数据集合的文件
            if (it.isNotEmpty()) {
                // Loads the files of the first folder; an empty folder list leaves the file list
                // as it was.
                getSubFileData(it[0])
            }
        }
    }


    //获取文件夹
    fun getFolderData(successFolder: (List<FolderFile>) -> Unit) {
        val map = HashMap<String, String>()
        map["evaluationUid"] = evaluationUid.toString()
        map["rateId"] = rateId.toString()
        map["type"] = "3"
        map["uid"] = mobileId.toString()
        showLoodingDialog("加载中")
        evaluateRepository.getFolderData(context, map, {
            hideDiaLogView()
            successFolder(it.returnValue)
        }, {
            hideDiaLogView()
        })
    }

    //获取子文件
    fun getSubFileData(folderFile: FolderFile) {
        val hashMap = HashMap<String, String>()
        hashMap["folderId"] = folderFile.id.toString()
        hashMap["rateId"] = folderFile.rateId.toString()
        showLoodingDialog("加载中")
        evaluateRepository.getFolderSubFileData(context, hashMap, {
            hideDiaLogView()
            //查看子文件重新设置数据
            val returnValue = it.returnValue
            // Replaces the file list in the current file dialog with the folder's files.
            dialogFileData?.setDataFile(returnValue)
        }, {
            hideDiaLogView()
        })
    }

    /**
     * Deletes one uploaded file by its fileId; the row at position is removed locally only after
     * the server reports success, and the list is not reloaded.
     */
    fun delFileData(position: Int, folderFile: FolderFile) {
        showLoodingDialog("加载中")
        val map = HashMap<String, String>()
        map["uploadId"] = folderFile.fileId.toString()
        evaluateRepository.getSubDelFile(context, map, {
            hideDiaLogView()
            dialogFileData?.filebaseAdapter?.removeData(position)
        }, {
            hideDiaLogView()
        })
    }

    //拍照(最多num张)
    fun selectPicture(num: Int) {
        // Opens the gallery for 1 to num items; the selection returns to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_default_style) //主题样式
            .maxSelectNum(num)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(5)// 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选MULTIPLE PictureConfig.MULTIPLE : PictureConfig.SINGLE
            .previewImage(true)// 是否可预览图片
            .previewVideo(true)// 是否可预览视频
            .enablePreviewAudio(true) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮 true or false
            .compress(true)// 是否压缩 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
            .isGif(true)// 是否显示gif图片 true or false
            .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .minimumCompressSize(2000)// 小于2M的图片不压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult
    }

    //评价自评
    fun selfEvaluation(
        evaluationUid: String, rateId: String, scoreType: Int, textValue: String, uid: String
    ) {
        //传递参数
        showLoodingDialog("加载中")
        val map = HashMap<String, String>()
        map["evaluationUid"] = evaluationUid
        map["rateId"] = rateId  //评价标准item id
        // Type 1 sends a numeric score with empty text, and type 2 sends text with score "0"; any
        // other type sends neither key.
        when (scoreType) {
            1 -> {
                map["scoreText"] = ""
                map["score"] = textValue
            }
            2 -> {
                map["scoreText"] = textValue
                map["score"] = "0"
            }
        }
        map["scoreType"] = scoreType.toString() //自评类型
        map["uid"] = uid  //用户id
        // Both outcomes only hide the loading dialog, and the result is not checked.
        evaluateRepository.ziping(context, map, {
            hideDiaLogView()
        }, {
            hideDiaLogView()
        })
    }

    /**
     * Only RESULT_OK results are handled, and they are matched on the picture request code and on
     * OPEN_FILE_MANAGER.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // All selected media go into one list that is uploaded in a single request.
                    val FILES: MutableList<File> = ArrayList()
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    for (localMedia in selectList) {
                        val localMediaPath: String? = localMedia.path
                        // An empty path falls back to the compressed file's path.
                        val file: File = if (localMediaPath == "") {
                            File(localMedia.compressPath)
                        } else {
                            File(localMedia.path)
                        }
                        FILES.add(file)

                    }
                    // Asks for a file name and description before uploading; an empty name is
                    // rejected with a toast.
                    val dialogEditText = DialogEditText(context)
                    dialogEditText.btnFileNameOk.setOnClickListener {
                        if (dialogEditText.editFileName.text.toString() == "") {
                            ToToast("文件名不能为空")
                        } else {
                            //调用上传接口
                            showLoodingDialog("提交中...")
                            // Uploads to selectFolder under the current rateId and user, sending
                            // the entered name and description.
                            evaluateRepository.upFile(
                                context,
                                FILES, mapOf("folderId" to selectFolder!!.id.toString(), "fileName" to dialogEditText.editFileName.text.toString(), "content" to dialogEditText.editDescribe.text.toString(), "rateId" to rateId.toString(), "uid" to mobileId.toString()), {
                                    // Clears the name dialog's fields, then reloads the folder so
                                    // the new file shows in the list.
                                    dialogEditText.clearHomeWorkTitle()
                                    ToToast("添加文件成功")
                                    hideDiaLogView()
                                    getSubFileData(selectFolder!!)
                                }, {
                                    ToToast("添加文件失败")
                                    hideDiaLogView()
                                }
                            )
        
                        }
                    }
                    dialogEditText.show()
                }
                OPEN_FILE_MANAGER -> {
                    val uri = data?.data
                    if (uri != null) {
                        // Copies the chosen document into the cache directory under its display
                        // name. That name must be non-null or `!!` throws. The copy is then
                        // uploaded as the pictures are.
                        val documentFile = DocumentFile.fromSingleUri(context, uri)
                        val name = documentFile!!.name
                        val fileName = name

                        // A null result from the copy skips the upload without any message.
                        val localFile = uriToFile(context, uri, fileName!!)
                        if (localFile != null) {
                            showLoodingDialog("提交中...")
                            // Unlike the picture upload, this request sends no "content" key, and
                            // the file name is the document's display name.
                            evaluateRepository.upFile(context, listOf(localFile), mapOf("folderId" to selectFolder!!.id.toString(), "fileName" to fileName, "rateId" to rateId.toString(), "uid" to mobileId.toString()), {
                                ToToast("添加文件成功")
                                hideDiaLogView()
                                getSubFileData(selectFolder!!)
                            }, {
                                ToToast("添加文件失败")
                                hideDiaLogView()
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Uri转换文件
     */
    fun uriToFile(context: Context, uri: Uri, fileName: String): File? {
        val scheme = uri.authority
        var inputStream: InputStream? = null
        var file: File? = null
        if (scheme != null) {
            try {
                inputStream = context.contentResolver.openInputStream(uri)
                val tempFile = createTemporalFileFrom(context, inputStream, fileName)
                file = tempFile
            } catch (e: java.lang.Exception) {
            } finally {
                try {
                    inputStream?.close()
                } catch (ignored: java.lang.Exception) {
                }
            }
        }
        return file
    }

    /*
    * 根据uri的内容拷贝到temp里
    */
    @Throws(IOException::class)
    private fun createTemporalFileFrom(
        context: Context,
        inputStream: InputStream?,
        fileName: String
    ): File? {
        var targetFile: File? = null
        if (inputStream != null) {
            var read: Int
            // The stream is copied in 8 KiB chunks.
            val buffer = ByteArray(8 * 1024)
             // The canonical path check rejects names that leave the cache directory. For example,
             // "../x.txt" resolves outside it and throws an IOException, which uriToFile turns
             // into null.
             targetFile = File(context.cacheDir, fileName)
            val cachePath = context.cacheDir.canonicalPath + File.separator
            if (!targetFile.canonicalPath.startsWith(cachePath)) {
                throw IOException("Invalid file name: $fileName")
            }
            // An older file with the same name is deleted and then overwritten.
            if (targetFile.exists()) {
                targetFile.delete()
            }
            val outputStream: OutputStream = FileOutputStream(targetFile)
            try {
                // read returns -1 at the end of the stream, which ends the copy loop.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    outputStream.write(buffer, 0, read)
                }
                outputStream.flush()
            } finally {
                // 关闭输出流
                try {
                    // The output stream is closed even when the copy fails; a failure to close is
                    // only printed.
                    outputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return targetFile
    }


    override fun getStateLayoutID(): Int {
        return R.id.state_layout
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_jx_evaluating_detail_rule
    }

    /**
     * Does nothing, because the entries come from the fragment arguments rather than from a
     * request made here.
     */
    override fun startRefresh(isShowLoadingView: Boolean) {

    }
}
