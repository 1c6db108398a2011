/*
 * A full-width, undimmed dialog built from the create-folder-or-file layout, holding the same two
 * lists and two containers as the details dialog. It can fill the file list with rows that hide
 * their comment, download and delete controls. The view fields stay null until initView assigns
 * them, and each use is a safe call, so an earlier call to showEvaluationDetails has no effect.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogPingFenEvaluatioFileFolderCreate(context: Context) : BaseDialog(context) {

    var ll_file_folder: LinearLayout? = null
    var ll_file_list: LinearLayout? = null
    var rv_dialog_doc_file_folder: RecyclerView? = null
    var rv_dialog_doc_file: RecyclerView? = null
    init {
        // 透明背景、无遮罩，宽度铺满屏幕并居中显示
        val window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // A dim amount of 0 leaves whatever is behind the dialog fully visible.
        window!!.setDimAmount(0f)
        val attributes: WindowManager.LayoutParams? = window.getAttributes()
        val dm = DisplayMetrics()
        // A null window manager or display leaves widthPixels at 0, and that 0 becomes the dialog
        // width.
        window.windowManager?.defaultDisplay?.getMetrics(dm)
        attributes?.width = dm.widthPixels
        attributes?.gravity = Gravity.CENTER
        // Always true right after the assignment above, so the vertical offset is reset to 0.
        if (attributes?.gravity == Gravity.CENTER) {
            attributes?.y = 0
        }
        window.setAttributes(attributes)
    }

    var itemClick: ((Int) -> Unit)? = null
    /**
     * Only the latest callback is kept in itemClick.
     */
    fun setOnItemClick(itemClick: (Int) -> Unit) {
        this.itemClick = itemClick
    }

    override fun initView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.pinjia_details_evaluation_create_folder_or_file, null)
        rv_dialog_doc_file_folder = view.findViewById(R.id.rv_dialog_doc_file_folder)
        rv_dialog_doc_file = view.findViewById(R.id.rv_dialog_doc_file)
        ll_file_folder = view.findViewById(R.id.ll_file_folder)
        ll_file_list = view.findViewById(R.id.ll_file_list)
        return view
    }

    fun showEvaluationDetails(data: Any) {
        // The folder section is removed from the layout and the file list stays visible.
        ll_file_folder?.visibility = View.GONE

        val fileDataAdapter = object : BaseRecyclerAdapter<Any>(R.layout.pinjia_dialog_item_file_data) {
            // Row binding ignores the model and just hides the three action controls.
            override fun onBindViewHolder(holder: SmartViewHolder?, model: Any?, position: Int) {
                holder?.gone(R.id.tv_item_file_comment)
                holder?.gone(R.id.tv_item_file_down_load)
                holder?.gone(R.id.tv_item_file_del)
            }
        }
        // Each call attaches a fresh layout manager and adapter to the file list.
        rv_dialog_doc_file?.layoutManager = LinearLayoutManager(context)
        rv_dialog_doc_file?.adapter = fileDataAdapter
    }

    fun showEvaluationList(data: Any) {
        val fileDataAdapter =object : BaseRecyclerAdapter<Any>(R.layout.pinjia_dialog_item_file_data) {
            override fun onBindViewHolder(holder: SmartViewHolder?, model: Any?, position: Int) {
                holder?.gone(R.id.tv_item_file_comment)
                holder?.gone(R.id.tv_item_file_down_load)
                holder?.gone(R.id.tv_item_file_del)
            }
        }
    }

    override fun onBackPressed() {
        // After super, dismiss ensures the dialog closes even when it is not cancelable.
        super.onBackPressed()
        dismiss()
    }

}
