/*
 * setListener is the only entry point: it copies the extras into fields, wires the header, audit,
 * folder and diagnosis buttons, builds recordAdapter, and then starts two independent loads.
 * loadDetail goes through mPresenter, whose replies come back to loadSuccess by request code
 * (80032 the item, 80033 an audit done). getPerson goes through EvaluateRepository, and its reply
 * refreshes recordAdapter directly. audit() needs the detail kept by showDetail, so the publish
 * button does nothing until 80032 has answered. The folder dialog lives in dialogFileData so that
 * the later asynchronous replies can fill it.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.DialogTrue
import com.selvono.rxb.jixiao.bean.ThirdCheckData
import com.selvono.rxb.jixiao.dialog.DialogFileAttach
import com.selvono.rxb.jixiao.dialog.DialogPingJiaAddDiagnosis
import com.selvono.rxb.jixiao.dialog.DialogTips
import com.selvono.rxb.jixiao.dialog.ranking.DialogFileData
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile
import com.selvono.rxb.jixiao.pingjia.http.EvaluateRepository
import com.selvono.rxb.jixiao.ui.beans.DetailCheckData
import com.selvono.rxb.jixiao.ui.beans.DetailCheckDataResp
import com.selvono.rxb.login.UserInfoReturnValue
import com.selvono.rxb.new_pages.activity.ContainerActivity
import com.selvono.rxb.util.SharePareUtil
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * 评价详情 (ContainerActivity route "checking_detail"): one evaluation item of one teacher. It shows
 * the item with its score and appeal (presenter getCheckingDetail, 80032), the audits made of it,
 * and the final score records of the item (getPingJiaPerson) with their attachments. An auditor
 * (can_amend) audits the item or the appeal (80033); a scorer deletes his record or an attachment
 * of it, or adds a diagnosis; everyone opens the item's evidence folders.
 *
 * Extras, as MyShenSuFragment, ThirdCheckingFragment and DetailsShenSuShenHeFragment put them:
 * checkRateId, rateId (a number or its text), mobileId (the viewer), applyMobileId (the teacher
 * evaluated), index (3 an appeal, 4 an audit), evaluationUid, check_name, can_amend.
 */
class CheckingDetailFragment : BaseJXFragment<ThirdCheckData>() {

    /**
     * Being in the companion, this list outlives any one fragment and is shared by all instances;
     * nothing in this class reads or clears it.
     */
    companion object CheckingDetailFragment_2 {
        /** The uids of the people chosen for a batch (PersonnelSelectionActivity marks and keeps them). */
        val selectBatch: MutableList<String> = ArrayList()
    }

    /**
     * Carries the record list, the diagnosis, the folders and the file requests; the item detail
     * and the audits go through mPresenter instead.
     */
    val evaluateRepository = EvaluateRepository()
    /**
     * Set in setListener from the stored user; the !! there throws when none is stored, and the
     * button visibility, the delete visibility and the audit and diagnosis uids all read it
     * afterwards.
     */
    lateinit var userInfo: UserInfoReturnValue
    /**
     * Sent by getPerson and addZhenDuan; getFileData sends applyMobileId in its place.
     */
    var evaluationUid: String? = null

    /**
     * Kept as text because callers put the extra either as a number or as a string.
     */
    private var rateId = ""
    private var checkRateId = 0
    private var mobileId = 0
    private var applyMobileId = 0
    private var index = 0
    private var canAmend = false
    /**
     * Null until the 80032 reply arrives; audit() returns at once while it is null.
     */
    private var detail: DetailCheckData? = null
    /**
     * Created on the first audit and reused afterwards; dismissed when 80033 succeeds.
     */
    private var auditDialog: DialogTrue? = null
    /**
     * Replies reach the dialog through this field rather than a local, so they always fill the
     * most recently opened dialog.
     */
    private var dialogFileData: DialogFileData? = null
    private lateinit var recordAdapter: BaseRecyclerAdapter<ThirdCheckData>

    override fun getLayoutId(): Int = R.layout.fragment_checking_detail

    /**
     * This page has no pull-to-refresh or state layout (both ids 0, startRefresh empty); reloading
     * is done by calling loadDetail and getPerson.
     */
    override fun getPullRefreshLayoutID(): Int = 0

    override fun getStateLayoutID(): Int = 0

    override fun startRefresh(isShowLoadingView: Boolean) {}

    override fun setListener() {
        val args = arguments
        userInfo = SharePareUtil.getUserInfo(context)!!
        // Bundle.getInt gives 0 for a missing key, so a missing checkRateId becomes 0 and, in
        // turn, rateId's fallback "0".
        checkRateId = args?.getInt("checkRateId") ?: 0
        // get() accepts both forms of the extra: an Int 12 and a String "12" both end as "12".
        rateId = args?.get("rateId")?.toString() ?: checkRateId.toString()
        mobileId = args?.getInt("mobileId") ?: 0
        applyMobileId = args?.getInt("applyMobileId") ?: 0
        index = args?.getInt("index") ?: 0
        canAmend = args?.getBoolean("can_amend") ?: false
        // When no evaluationUid extra is given, the evaluated teacher's id stands in, so getPerson
        // never sends a null here.
        evaluationUid = args?.getString("evaluationUid") ?: applyMobileId.toString()

        val view = requireView()
        view.findViewById<TextView>(R.id.text_id).text = args?.getString("check_name") ?: "评价详情"
        view.findViewById<ImageButton>(R.id.img_back).setOnClickListener { activity?.finish() }
        val publish = view.findViewById<TextView>(R.id.text_publish)
        if (canAmend) {
            publish.visibility = View.VISIBLE
            // Index 3 (an appeal) labels the button "处理申诉"; every other index labels it "审核".
            publish.text = if (index == 3) "处理申诉" else "审核"
            publish.setOnClickListener { audit() }
        } else {
            publish.visibility = View.GONE
        }
        view.findViewById<Button>(R.id.btn_check_files).setOnClickListener { getFileData() }
        val addDiagnosis = view.findViewById<Button>(R.id.btn_check_add_diagnosis)
        // the teacher evaluated does not diagnose his own item
        addDiagnosis.visibility = if (userInfo.mobileId == applyMobileId) View.GONE else View.VISIBLE
        addDiagnosis.setOnClickListener { addZhenDuan() }

        recordAdapter = object : BaseRecyclerAdapter<ThirdCheckData>(R.layout.item_checking_record) {
            override fun onBindViewHolder(holder: SmartViewHolder, model: ThirdCheckData, position: Int) {
                holder.text(R.id.tv_record_name, model.uName ?: "")
                holder.text(R.id.tv_record_score, "得分：${model.score ?: ""}")
                holder.text(R.id.tv_record_desc, model.description ?: "")
                holder.text(R.id.tv_record_time, model.updateTime ?: "")
                val files = model.evluationFinalRecordFileList ?: emptyList()
                holder.text(R.id.tv_record_files, "附件(${files.size})")
                holder.findViewById(R.id.tv_record_files).setOnClickListener { showAttach(model) }
                val delete = holder.findViewById(R.id.tv_record_delete)
                // only the scorer deletes his record
                delete.visibility = if (model.uid == userInfo.mobileId) View.VISIBLE else View.GONE
                delete.setOnClickListener(DeleteCategoryClickListener(model, this@CheckingDetailFragment))
            }
        }
        val records = view.findViewById<RecyclerView>(R.id.rv_check_records)
        records.layoutManager = LinearLayoutManager(context)
        records.adapter = recordAdapter

        // Both loads start only after recordAdapter exists, because getPerson's reply refreshes
        // it; the two replies can come back in either order.
        loadDetail()
        getPerson()
    }

    private fun loadDetail() {
        showLoodingDialog("加载中")
        // index == 3 asks for the item together with its appeal; success comes to loadSuccess as
        // 80032, and failure goes to loadError.
        mPresenter.getCheckingDetail(HashMap(), mobileId, applyMobileId, checkRateId, index == 3, requireActivity() as ContainerActivity)
    }

    /** The final score records of the item, again (also after a record or an attachment is deleted). */
    fun getPerson() {
        val map = HashMap<String, String>()
        map["evaluationUid"] = evaluationUid.toString()
        map["rateId"] = rateId
        // A null returnValue refreshes the adapter with an empty list, clearing the rows shown.
        evaluateRepository.getPingJiaPerson(requireActivity(), map, { response ->
            recordAdapter.refresh(response.returnValue ?: emptyList())
        }, GetPersonPrintHandler)
    }

    /**
     * Each reply hides the loading dialog first; request codes other than 80032 and 80033 do
     * nothing more.
     */
    override fun loadSuccess(obj: Any?, requestCode: Int) {
        hideDiaLogView()
        when (requestCode) {
            // The cast assumes that 80032 always carries a DetailCheckDataResp.
            80032 -> showDetail((obj as DetailCheckDataResp).returnValue)
            80033 -> {
                auditDialog?.dismiss()
                ToToast("审核成功")
                // Reloading the item makes the new audit row and score appear.
                loadDetail()
            }
        }
    }

    override fun loadError(code: Int, errorMsg: String?) {
        hideDiaLogView()
        super.loadError(code, errorMsg)
    }

    private fun showDetail(data: DetailCheckData) {
        detail = data
        val view = requireView()
        view.findViewById<TextView>(R.id.tv_check_rule).text = data.evluationName
        view.findViewById<TextView>(R.id.tv_check_item).text = data.cateName
        // For example, cateScore 10 and rateGetScore 8 show "分值：10分    得分：8分".
        view.findViewById<TextView>(R.id.tv_check_score).text = "分值：${data.cateScore}分    得分：${data.rateGetScore}分"
        val apply = view.findViewById<TextView>(R.id.tv_check_apply)
        // With no applicant name there is no appeal, so the block is hidden.
        if (data.applyName.isNullOrEmpty()) {
            apply.visibility = View.GONE
        } else {
            apply.visibility = View.VISIBLE
            apply.text = "申诉人：${data.applyName} ${data.applyTime}\n申诉理由：${data.applySuggestion ?: ""}"
        }
        // one row per audit: who, when, the result and, for a failed one, why
        val results = view.findViewById<LinearLayout>(R.id.ll_check_results)
        // Clearing first keeps the reload after an audit from adding the rows a second time.
        results.removeAllViews()
        for (check in data.urlList ?: emptyList()) {
            val row = LayoutInflater.from(context).inflate(R.layout.item_task_audit, results, false)
            // The row layout has two variants; only cl_1 is used for audits.
            row.findViewById<View>(R.id.cl_1).visibility = View.VISIBLE
            row.findViewById<View>(R.id.cl_2).visibility = View.GONE
            val line1 = row.findViewById<TextView>(R.id.tv_item_1)
            val line2 = row.findViewById<TextView>(R.id.tv_item_2)
            line1.text = "审核人：${check.userName} ${check.checkTime ?: ""} ${checkResult(check.checkStatus)}"
            // Status 5 is the failed audit, shown in red together with its reason.
            if (check.checkStatus == 5) {
                line1.setTextColor(Color.RED)
                line2.visibility = View.VISIBLE
                line2.text = "原因：${check.checkSuggestion}"
            } else {
                line2.visibility = View.GONE
            }
            results.addView(row)
        }
    }

    /**
     * Any status outside 0, 1 and 5, e.g. 2, reads "待审核".
     */
    private fun checkResult(status: Int): String = when (status) {
        0 -> "审核中"
        1 -> "审核通过"
        5 -> "审核不通过"
        else -> "待审核"
    }

    /** The audit (index 4) or the handling of the appeal (index 3): passed with a score, or not passed with a reason. */
    private fun audit() {
        // Without the loaded item there is no cateScore to show or checkId to send.
        val data = detail ?: return
        val dialog = auditDialog ?: DialogTrue(context).also { auditDialog = it }
        // The range hint follows the item: cateScore 10 reads "请打分（范围0-10分）".
        dialog.tvScore.text = "请打分（范围0-${data.cateScore}分）"
        dialog.btn_item_save.setOnClickListener {
            // Neither result chosen: a toast, and nothing is sent.
            if (!dialog.rb_1.isChecked && !dialog.rb_2.isChecked) {
                ToToast("请选择审核结果")
                return@setOnClickListener
            }
            val status = if (dialog.rb_1.isChecked) 1 else 5
            // Only a pass carries a score; empty or unparsable text such as "abc" sends 0.0.
            val score = if (dialog.rb_1.isChecked) dialog.edit_score.text.toString().toDoubleOrNull() ?: 0.0 else 0.0
            val suggestion = if (dialog.rb_2.isChecked) dialog.edit_item_why.text.toString() else ""
            showLoodingDialog("提交中...")
            val activity = requireActivity() as ContainerActivity
            if (index == 3) {
                // rateId from the extras when numeric ("12" becomes 12); otherwise the detail's
                // rateId. The auditor is the logged-in user when their mobileId is known, else the
                // viewer from the extras.
                mPresenter.processShenSu(HashMap(), rateId.toIntOrNull() ?: data.rateId, userInfo.mobileId ?: mobileId, applyMobileId, score, status, suggestion, activity)
            } else {
                // An audit identifies itself by the detail's checkRateId and checkId, not by the
                // extras.
                mPresenter.processCheck(data.checkRateId, data.checkId, userInfo.mobileId ?: mobileId, score, status, suggestion, activity)
            }
        }
        // Each opening sets the save listener anew, replacing the one from the last opening.
        dialog.show()
    }

    /** The attachments of one record: look at, download or delete each. */
    private fun showAttach(record: ThirdCheckData) {
        // The holder, not the dialog itself, goes to DeleteAttachAction, so that action reaches
        // this very dialog.
        val dialogFileAttach = Ref.ObjectRef<DialogFileAttach>()
        dialogFileAttach.element = DialogFileAttach(requireContext())
        // A record without attachments opens an empty list.
        dialogFileAttach.element.setData(record.evluationFinalRecordFileList ?: emptyList())
        dialogFileAttach.element.onItemLookClick(OpenAttachAction(this))
        dialogFileAttach.element.onItemDownloadClick(DownloadAttachAction(this))
        dialogFileAttach.element.onItemDelClick(DeleteAttachAction(this, dialogFileAttach))
        dialogFileAttach.element.show()
    }

    //新增诊断
    private fun addZhenDuan() {
        // The holder goes to AddZhenDuanResultHandler, so the handler reaches this dialog after
        // the submit.
        val zhenduanDialog = Ref.ObjectRef<DialogPingJiaAddDiagnosis>()
        zhenduanDialog.element = DialogPingJiaAddDiagnosis(requireContext())
        val dialog = zhenduanDialog.element
        dialog.show()
        dialog.btn_add_diagnosis_sub.setOnClickListener {
            val map = HashMap<String, String>()
            val today = SimpleDateFormat("yyyy-MM-dd").format(Date())
            // selectType 0 sends STATUS 1 with the opinion, the chosen deadline and isNeed; 1
            // sends STATUS 2 with the failure text, today and isCheck "0"; any other value sends
            // STATUS 3 with no content, today, isNeed and the score.
            when (dialog.selectType) {
                0 -> {
                    // An empty deadline stops the submit with a toast; no request goes out.
                    if (dialog.tv_cutoff_date_time.text.toString() == "") {
                        ToToast("请选择截止时间")
                        return@setOnClickListener
                    }
                    map["STATUS"] = "1"
                    map["content"] = dialog.edit_rectification_opinion.text.toString()
                    map["deadline"] = dialog.tv_cutoff_date_time.text.toString()
                    map["isCheck"] = dialog.isNeed.toString()
                    map["score"] = ""
                }
                1 -> {
                    map["STATUS"] = "2"
                    map["content"] = dialog.edit_rectification_no_pass.text.toString()
                    map["deadline"] = today
                    map["isCheck"] = "0"
                    map["score"] = ""
                }
                else -> {
                    map["STATUS"] = "3"
                    map["content"] = ""
                    map["deadline"] = today
                    map["isCheck"] = dialog.isNeed.toString()
                    map["score"] = dialog.score.toString()
                }
            }
            map["evaluationUid"] = evaluationUid.toString()
            map["rateId"] = rateId
            // The diagnosis is recorded under the logged-in user, not under the viewer id from the
            // extras.
            map["uid"] = userInfo.mobileId.toString()
            showLoodingDialog("提交中...")
            evaluateRepository.addDiagnosis(requireActivity(), map, AddZhenDuanResultHandler(this, zhenduanDialog), AddZhenDuanFailureHandler(this))
        }
    }

    //附件详情: the item's evidence folders and their files
    private fun getFileData() {
        // A new dialog every time; the field is pointed at it so the callbacks below fill this
        // one.
        val dialog = DialogFileData(requireContext())
        dialogFileData = dialog
        dialog.onFileItemClick { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url))) }
        dialog.onFolderItemClick { getSubFileData(it) }
        dialog.onDocItemClickFile {
            val tips = DialogTips(context)
            tips.setTips("文件名称：${it.fileName}\n文件描述：${it.content ?: ""}\n上传人：${it.uname}", Color.WHITE)
            tips.show()
        }
        // The row is removed only in the success callback, at the position that was clicked.
        dialog.onDelFileItemClick { position, file ->
            val map = HashMap<String, String>()
            map["uploadId"] = file.fileId.toString()
            evaluateRepository.getSubDelFile(requireActivity(), map, {
                dialogFileData?.filebaseAdapter?.removeData(position)
            }, GetFileDataExIgnoreHandler)
        }
        dialog.onDownFileItemClick {
            // Files go to the app's own downloads directory on external storage.
            val dir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            evaluateRepository.downFile(requireActivity(), it.url, dir?.path.toString(), GetFileDataSuccessHandler(this), GetFileDataFailureHandler(this))
        }
        dialog.show()
        val map = HashMap<String, String>()
        // Folders are asked for by the evaluated teacher (applyMobileId as both evaluationUid and
        // uid) with type "3", unlike getPerson, which uses evaluationUid.
        map["evaluationUid"] = applyMobileId.toString()
        map["rateId"] = rateId
        map["type"] = "3"
        map["uid"] = applyMobileId.toString()
        evaluateRepository.getFolderData(requireActivity(), map, { response ->
            val folders: List<FolderFile> = response.returnValue ?: emptyList()
            dialogFileData?.setDataFolder(folders)
            // The first folder's files load at once, so the dialog opens showing content; no
            // folders means no second request.
            if (folders.isNotEmpty()) getSubFileData(folders[0])
        }, GetFileDataIgnoreHandler)
    }

    private fun getSubFileData(folder: FolderFile) {
        val map = HashMap<String, String>()
        // Sub-files are keyed by the folder's own id and rateId, not by the fragment's rateId.
        map["folderId"] = folder.id.toString()
        map["rateId"] = folder.rateId.toString()
        evaluateRepository.getFolderSubFileData(requireActivity(), map, { response ->
            dialogFileData?.setDataFile(response.returnValue ?: emptyList())
        }, GetSubFileDataIgnoreHandler)
    }
}
