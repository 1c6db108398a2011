/*
 * Binds a questionnaire report list in which each question's view type picks its layout: single or
 * multiple choice, text with attached files, measured data, and a drop-down. Answers are written
 * back into each QuestionnaireDetailReturnValue in three ways: text watchers run only while an
 * EditText has focus, choice taps rewrite selectedValues and isSelect, and drop-down rows turn the
 * comma-separated ids in isSelect into labels. A row can be edited when writeQuestionnaireId is
 * null or setEditable(true) was called, and setEditable redraws every row so the change applies.
 * Adding and listing files is passed to the host through the callbacks set on this adapter.
 */
package com.selvono.rxb.home.yiQingFenXi

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.lljjcoder.widget.RecycleViewDividerForList
import com.selvono.rxb.R
import com.selvono.rxb.home.sxpq.base.BaseMultiSectionQuickAdapter
import com.selvono.rxb.home.yiQingFenXi.utils.MonitorFile
import com.selvono.rxb.util.ToastUtil

class NewPersonalReportAdapter(data: List<QuestionnaireDetailReturnValue>) : BaseMultiSectionQuickAdapter<QuestionnaireDetailReturnValue, BaseViewHolder>(data) {

    /**
     * Every editable check reads writeQuestionnaireId == null || isEidtable, so this flag only
     * matters once a questionnaire id has been set.
     */
    private var isEidtable: Boolean = false // 不可编辑
    var ivPicClick: ((pos: Int, vals: MutableList<MonitorFile>, index: Int) -> Unit)? = null
    /**
     * Receives the adapter position, the question and how many file slots remain out of six.
     */
    var ivPicClickAdd: ((pos: Int, item: QuestionnaireDetailReturnValue?, index: Int) -> Unit)? = null
    /**
     * Receives the layout position and the question's files, with fileList urls first and then
     * fileDatas.
     */
    var tvFileClick: ((pos: Int, files: MutableList<MonitorFile>) -> Unit)? = null
    /**
     * Compared with "0" and "1" to decide whether the add-file button shows on text rows; null or
     * any other value hides it.
     */
    var writeStatus: String? = null
    /**
     * Null means the report is being filled in fresh, which keeps every input enabled whatever
     * isEidtable says.
     */
    private var writeQuestionnaireId: String? = null

    /**
     * Section header rows get no binding beyond their inflated layout.
     */
    override fun convertHead(holder: BaseViewHolder?, item: QuestionnaireDetailReturnValue?) {
    }

    override fun convert(helper: BaseViewHolder?, item: QuestionnaireDetailReturnValue?) {
        // The title is the 1-based position, the question title, the type label and a required
        // marker; for example, position 2, title "Age", a single-choice question and mustAnswer 1
        // give "3 Age(单选题)(必填)".
        helper?.setText(R.id.tv_report_title, (helper.layoutPosition + 1).toString() + " " + item?.questionTitle + getItemType(helper.itemViewType) + if (item?.mustAnswer == 1) "(必填)" else "")
        helper?.setText(R.id.tv_notice_title, item?.questionnaireDescription)
        helper?.setGone(R.id.tv_notice_title, !TextUtils.isEmpty(item?.questionnaireDescription))
        when (helper?.itemViewType) {
            TYPE_LEVEL_single -> initMultiRecycler(helper, item)
            TYPE_LEVEL_multi -> initMultiRecycler(helper, item)
            TYPE_LEVEL_data -> {
                val editText = helper!!.getView<EditText>(R.id.edit_content)
                // Prefers selectValue, falls back to isSelect, else empty.
                editText.setText(if (item?.selectValue != null) item.selectValue else if (item?.isSelect != null) item.isSelect else "")
                editText.isEnabled = writeQuestionnaireId == null || isEidtable
                val vTextWatcher = ValueTextWatcher(item)
                // The watcher is attached only while focused, so the setText above runs with no
                // watcher attached and cannot write a recycled row's text into this item; removing
                // it on blur keeps repeated focus from stacking watchers.
                editText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                    if (hasFocus) {
                        (v as EditText).addTextChangedListener(vTextWatcher)
                    } else {
                        (v as EditText).removeTextChangedListener(vTextWatcher)
                    }
                }
            }
            TYPE_LEVEL_text -> {
                val editText = helper!!.getView<EditText>(R.id.edit_content)
                editText.setText(if (item?.selectValue != null) item.selectValue else if (item?.isSelect != null) item.isSelect else "")
                editText.isEnabled = writeQuestionnaireId == null || isEidtable
                // Same focus-bound pattern as the data row, but with SelectTextWatcher.
                val vTextWatcher = SelectTextWatcher(item)
                editText.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
                    if (hasFocus) {
                        (v as EditText).addTextChangedListener(vTextWatcher)
                    } else {
                        (v as EditText).removeTextChangedListener(vTextWatcher)
                    }
                }
                val rv_imgs = helper.getView<RecyclerView>(R.id.rv_imgs)
                val tv_report_file_list = helper.getView<TextView>(R.id.tv_report_file_list)
                val iv_report_pic = helper.getView<ImageView>(R.id.iv_report_pic)
                // With status "0" the add button always shows; with "1" it shows only in edit
                // mode.
                if (writeStatus.equals("0")) {
                    iv_report_pic.visibility = View.VISIBLE
                } else if (writeStatus.equals("1") && isEidtable) {
                    iv_report_pic.visibility = View.VISIBLE
                } else {
                    iv_report_pic.visibility = View.GONE
                }
                iv_report_pic.setOnClickListener {
                    // Counts local fileDatas (File name and absolute path) and uploaded fileList
                    // urls together; for example, 2 local and 3 uploaded files pass 1 remaining
                    // slot, and exactly 6 shows a toast instead.
                    var pics: ArrayList<MonitorFile> = arrayListOf()
                    item?.fileDatas?.forEach {
                        pics.add(MonitorFile(it.name, it.absolutePath))
                    }
                    item?.fileList?.forEach {
                        pics.add(MonitorFile(fileName(it), it))
                    }
                    if (pics.size == 6) {
                        ToastUtil.showShort(mContext, "最多6个文件")
                    } else {
                        ivPicClickAdd?.invoke(helper.adapterPosition, item, 6 - pics.size)
                    }
                }
                // The file-list link appears only in edit mode, whatever writeStatus is.
                if (isEidtable) {
                    tv_report_file_list.visibility = View.VISIBLE
                } else {
                    tv_report_file_list.visibility = View.GONE
                }
                tv_report_file_list.setOnClickListener {
                    var pics: ArrayList<MonitorFile> = arrayListOf()
                    item?.fileList?.forEach {
                        pics.add(MonitorFile(fileName(it), it))
                    }
                    item?.fileDatas?.forEach {
                        pics.add(MonitorFile(it.name, it.absolutePath))
                    }
                    tvFileClick?.invoke(helper.layoutPosition, pics)
                }
                val hsv_files = helper.getView<LinearLayout>(R.id.hsv_files)
                // The attachment strip is rebuilt on every bind from both lists and hidden when
                // the question has no files.
                var pics: ArrayList<MonitorFile> = arrayListOf()
                item?.fileList?.forEach {
                    pics.add(MonitorFile(fileName(it), it))
                }
                item?.fileDatas?.forEach {
                    pics.add(MonitorFile(it.name, it.absolutePath))
                }
                if (pics.isNotEmpty()) {
                    hsv_files.visibility = View.VISIBLE
                    addFileView(helper.adapterPosition, pics, rv_imgs)
                } else {
                    hsv_files.visibility = View.GONE
                }
            }
            TYPE_LEVEL_drop -> {
                // isSelect holds comma-separated option ids; each id is matched against valueList,
                // and the field is rewritten after each match with the trailing comma cut, so ids
                // "3,5" whose labels are A and B end as "A,B".
                var valueIds = item?.isSelect?.split(",")
                var valList = item?.valueList
                var sb = StringBuffer()
                // Cleared first so a recycled row never shows the previous question's labels when
                // nothing matches.
                helper!!.setText(R.id.edit_content, "")
                if (valueIds != null) {
                    for (index in valueIds) {
                        if (valList != null) {
                            for (bean in valList) {
                                if (bean.selectValueId!! == index) {
                                    sb.append(bean.selectValue + ",")
                                    val drop_content_string = sb.toString().substring(0, sb.toString().length - 1)
                                    helper!!.setText(R.id.edit_content, drop_content_string)
                                }
                            }
                        }
                    }
                } else {
                    helper!!.setText(R.id.edit_content, "")
                }
                // When editable, taps on the field go to the adapter's child-click listener;
                // otherwise any click listener is cleared.
                if (writeQuestionnaireId == null || isEidtable) {
                    helper?.addOnClickListener(R.id.edit_content)
                } else {
                    helper?.getView<View>(R.id.edit_content)?.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Returns the bracketed type label appended to the title, or "" for types without a label.
     */
    private fun getItemType(itemViewType: Int?): String {
        when (itemViewType) {
            TYPE_LEVEL_single -> return "(单选题)"
            TYPE_LEVEL_multi -> return "(多选题)"
            TYPE_LEVEL_data -> return "(数据测量)"
            TYPE_LEVEL_text -> return "(文本题)"
            TYPE_LEVEL_drop -> return "(下拉题)"
        }
        return ""
    }

    /**
     * Serves both the single and the multi view type; the tap behaviour is chosen by
     * parentItem.selectType instead.
     */
    private fun initMultiRecycler(helper: BaseViewHolder?, parentItem: QuestionnaireDetailReturnValue?) {
        helper?.setText(R.id.itemDescription, parentItem?.valueDescription)
        val itemDescription = helper?.getView<EditText>(R.id.itemDescription)
        itemDescription?.isEnabled = writeQuestionnaireId == null || isEidtable
        val rv = helper?.getView<RecyclerView>(R.id.rv)
        rv?.layoutManager = LinearLayoutManager(mContext)
        val data: MutableList<QuestionnaireDetailItem>?
        data = parentItem?.valueList
        val adapter = ItemRecyclerAdapter(parentItem, data)
        if (writeQuestionnaireId == null || isEidtable) {
            adapter.setOnItemClickListener { adapter, view, position ->
                if (parentItem?.selectType == 1) {
                    // selectType 1 toggles the tapped position, then rebuilds isSelect in
                    // selection order with a trailing comma; with ids a, b and c, tapping 2 and
                    // then 0 gives "c,a,".
                    if (!parentItem.selectedValues.contains(position)) {
                        parentItem.selectedValues.add(position)
                    } else {
                        parentItem.selectedValues.remove(position)
                    }
                    var sb = StringBuilder()
                    parentItem.selectedValues.forEach {
                        sb.append(parentItem.valueList?.get(it)?.selectValueId + ",")
                    }
                    parentItem.isSelect = sb.toString()
                    // Only the tapped option changes in multi mode, so one row is refreshed.
                    adapter?.notifyItemChanged(position)
                } else {
                    // In single mode a new tap replaces the selection, and tapping the selected
                    // option keeps it; the whole list is refreshed so the old choice is unmarked.
                    if (!(parentItem?.selectedValues?.contains(position) == true)) {
                        parentItem?.selectedValues?.clear()
                        parentItem?.selectedValues?.add(position)
                    }
                    var sb = StringBuilder()
                    parentItem?.selectedValues?.forEach {
                        sb.append(parentItem.valueList?.get(it)?.selectValueId + ",")
                    }
                    parentItem?.isSelect = sb.toString()
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        // The RecyclerView is reused across binds, so the divider is added only when none exists,
        // which stops dividers from stacking.
        if (rv != null && rv.itemDecorationCount == 0) {
            rv.addItemDecoration(RecycleViewDividerForList(mContext.applicationContext, LinearLayoutManager.HORIZONTAL, false))
        }
        rv?.adapter = adapter
        val editText = helper?.getView<EditText>(R.id.itemDescription)
        editText?.setText(if (parentItem?.valueDescription != null) parentItem?.valueDescription else "")
        // The description follows the same focus-bound watcher pattern, writing through
        // ParentTextWatcher.
        val textWatcher = ParentTextWatcher(parentItem)
        editText?.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (hasFocus) {
                (v as EditText).addTextChangedListener(textWatcher)
            } else {
                (v as EditText).removeTextChangedListener(textWatcher)
            }
        }
    }

    /**
     * Binds the option list with SingleItemRecyclerAdapter, with no tap handling and no editable
     * check.
     */
    private fun initSingleRecycler(helper: BaseViewHolder?, parentItem: QuestionnaireDetailReturnValue?) {
        val rv = helper?.getView<RecyclerView>(R.id.rv)
        rv?.layoutManager = LinearLayoutManager(mContext)
        val data: MutableList<QuestionnaireDetailItem>?
        data = parentItem?.valueList
        val adapter = SingleItemRecyclerAdapter(parentItem, data)
        rv?.adapter = adapter
    }

    /**
     * 将全角冒号之后的文字标为橙色
     */
    private fun spanString(oldString: String): SpannableString {
        val spanString = SpannableString(oldString)
        val span: ForegroundColorSpan
        // If there is no full-width colon, indexOf returns -1 and the span starts at 0, coloring
        // the whole string; "分数：90" colors only "90".
        val index = oldString.indexOf("：") + 1
        span = ForegroundColorSpan(Color.parseColor("#e59a61"))
        spanString.setSpan(span, index, oldString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spanString
    }

    fun setIvPicAddListener(sendDataMethod: ((pos: Int, item: QuestionnaireDetailReturnValue?, index: Int) -> Unit)?) {
        this.ivPicClickAdd = sendDataMethod
    }

    fun setIvPicListener(sendDataMethod: ((pos: Int, vals: MutableList<MonitorFile>, index: Int) -> Unit)?) {
        this.ivPicClick = sendDataMethod
    }

    fun setTvFilesClick(sendDataMethod: ((pos: Int, files: MutableList<MonitorFile>) -> Unit)?) {
        this.tvFileClick = sendDataMethod
    }

    /**
     * Passing null makes every row editable again.
     */
    fun setWriteQuestionnaireId(writeQuestionnaireId: String?) {
        this.writeQuestionnaireId = writeQuestionnaireId
    }

    fun setEditable(editType: Boolean) {
        isEidtable = editType
        // Every row is rebound so that enabled states and button visibility pick up the new mode.
        notifyDataSetChanged()
    }

    /**
     * View-type ids returned by the items; only the ones registered in init have layouts.
     */
    companion object {
        //单选题
        const val TYPE_LEVEL_single: Int = 0

        //多选题
        const val TYPE_LEVEL_multi: Int = 1

        //文本题
        const val TYPE_LEVEL_text: Int = 2

        //下拉题
        const val TYPE_LEVEL_drop: Int = 3

        //数据测量
        const val TYPE_LEVEL_data: Int = 4

        //技能特长题
        const val TYPE_LEVEL_Skill: Int = 5

        //自我评价
        const val TYPE_LEVEL_zi_wo_ping_jia: Int = 7

        //资格证书
        const val TYPE_LEVEL_ResumeCertificate: Int = 8

        /**
         * Registered with the text layout, but convert has no branch for it, so such rows get only
         * the title and description.
         */
        const val TYPE_LEVEL_ResumeReward: Int = 1092
    }

    /**
     * Maps each view type to its row layout; types 5, 7 and 8 are not registered here.
     */
    init {
        //单选题
        addItemType(TYPE_LEVEL_single, R.layout.item_report_single)

        //多选题
        addItemType(TYPE_LEVEL_multi, R.layout.item_report_multi)

        //文本题
        addItemType(TYPE_LEVEL_text, R.layout.item_report_text)

        //下拉题
        addItemType(TYPE_LEVEL_drop, R.layout.item_report_drop)
        //数据测量
        addItemType(TYPE_LEVEL_data, R.layout.item_report_data)
        addItemType(TYPE_LEVEL_ResumeReward, R.layout.item_report_text)
    }

    /**
     * Shows the files in a horizontal strip; FileAdapter gets this adapter and the row position
     * along with the list.
     */
    private fun addFileView(
            itemPosition: Int,
            files: java.util.ArrayList<MonitorFile>,
            rv_imgs: RecyclerView,
    ) {
        rv_imgs.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        var adapter = FileAdapter(files, this@NewPersonalReportAdapter, itemPosition)
        rv_imgs.adapter = adapter
    }

    // 根据后缀返回文件类型
    fun fileType(file: String): String? {
        // An empty name returns null instead of a type.
        if (file.isNullOrEmpty()) {
            return null
        }
        // Takes the text after the last dot, or the whole name when there is no dot; "Photo.JPG"
        // gives "jpg", which maps to "img", and unknown suffixes map to "".
        val type = file.substring(file.lastIndexOf(".") + 1, file.length)
        val mFile = type.lowercase()
        return when (mFile) {
            "bmp" -> "img"
            "gif" -> "img"
            "jpg" -> "img"
            "jpeg" -> "img"
            "png" -> "img"
            "mid", "ogg", "wav", "mp3", "m4a", "xmf" -> "mp3"
            "pdf" -> "pdf"
            "3gp" -> "mp4"
            "mp4" -> "mp4"
            "doc" -> "doc"
            "xls" -> "xls"
            "ppt" -> "ppt"
            "txt" -> "txt"
            "apk" -> "apk"
            "chm" -> "chm"
            else -> ""
        }
    }

    fun fileName(url: String): String {
        val fileName = url.substring(url.lastIndexOf("/"), url.length)
        return fileName
    }
}
