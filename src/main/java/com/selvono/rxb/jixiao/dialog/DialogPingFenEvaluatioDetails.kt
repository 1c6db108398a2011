/*
 * A full-width, undimmed dialog that inflates the evaluation-details layout, keeps handles to its
 * two lists and two containers, and can fill the file list with rows whose comment, download and
 * delete controls are hidden. The view fields are null until initView assigns them, and every
 * later use is a safe call, so calling showEvaluationDetails before then changes nothing.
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

class DialogPingFenEvaluatioDetails(context: Context) : BaseDialog(context) {

    var ll_file_folder: LinearLayout? = null
    var ll_file_list: LinearLayout? = null
    var rv_dialog_doc_file_folder: RecyclerView? = null
    var rv_dialog_doc_file: RecyclerView? = null
    init {
        // 透明背景、无遮罩，宽度铺满屏幕并居中显示
        val window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setDimAmount(0f)
        val attributes: WindowManager.LayoutParams? = window.getAttributes()
        val dm = DisplayMetrics()
        // If the window manager or display is null, dm keeps widthPixels at 0, so the dialog width
        // below becomes 0.
        window.windowManager?.defaultDisplay?.getMetrics(dm)
        attributes?.width = dm.widthPixels
        attributes?.gravity = Gravity.CENTER
        // Gravity was set to CENTER on the line above, so this branch runs and clears any vertical
        // offset.
        if (attributes?.gravity == Gravity.CENTER) {
            attributes?.y = 0
        }
        window.setAttributes(attributes)
    }

    /**
     * Stores the callback in itemClick, replacing any earlier one.
     */
    fun setOnItemClick(itemClick: (Int) -> Unit) {
        this.itemClick = itemClick
    }

    var itemClick: ((Int) -> Unit)? = null


    override fun initView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.pinjia_details_evaluation_details, null)
        rv_dialog_doc_file_folder = view.findViewById(R.id.rv_dialog_doc_file_folder)
        rv_dialog_doc_file = view.findViewById(R.id.rv_dialog_doc_file)
        ll_file_folder = view.findViewById(R.id.ll_file_folder)
        ll_file_list = view.findViewById(R.id.ll_file_list)
        return view
    }

    fun showEvaluationDetails(data: Any) {
        // Hides the folder section so only the file list remains visible.
        ll_file_folder?.visibility = View.GONE

        val fileDataAdapter = object : BaseRecyclerAdapter<Any>(R.layout.pinjia_dialog_item_file_data) {
            // Each row only hides its comment, download and delete controls; the model is not
            // bound to any view.
            override fun onBindViewHolder(holder: SmartViewHolder?, model: Any?, position: Int) {
                holder?.gone(R.id.tv_item_file_comment)
                holder?.gone(R.id.tv_item_file_down_load)
                holder?.gone(R.id.tv_item_file_del)
            }
        }
        // A new layout manager and adapter are installed on each call, replacing the ones from any
        // earlier call.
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
        // super cancels only a cancelable dialog; the explicit dismiss closes it in either case.
        super.onBackPressed()
        dismiss()
    }

}
