/*
 * Shows a list of attached file records in a dialog window stretched to the screen width, and each
 * row offers download, view and delete icons. The caller registers handlers through the
 * onItem...Click setters. initView builds the RecyclerView and its adapter, and the adapter wires
 * those handlers into every row it binds. setData then pushes a list into the adapter and returns
 * the dialog for chaining, so it only works once initView has assigned baseAdapter.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.selvono.rxb.jixiao.bean.EvluationFinalRecordFile
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogFileAttach(context: Context) : BaseDialog(context) {
    lateinit var rv_file_attach: RecyclerView
    /**
     * Stays null until a caller sets it, and a delete tap with no handler set does nothing because
     * of the safe call.
     */
    var itemDelClick: ((position: Int, uploadFileListBean: EvluationFinalRecordFile) -> Unit)? =
        null
    var itemLookClick: ((position: Int, uploadFileListBean:EvluationFinalRecordFile) -> Unit)? =
        null
    var itemDownLoadClick: ((position: Int, uploadFileListBean: EvluationFinalRecordFile) -> Unit)? =
        null

    init {
        // Throws if the dialog has no window, because the non-null assertion comes before any
        // styling.
        val win = window!!
        win.setBackgroundDrawableResource(android.R.color.transparent)
        win.setDimAmount(0f); //去除灰色的背景

        //设置弹出的位置和宽度

        val params = win.attributes

        val metrics = DisplayMetrics()
        // Filled from the default display, so on a 1080-pixel-wide screen the window width becomes
        // 1080.
        win.windowManager.defaultDisplay.getMetrics(metrics)
        //设置宽度
        params.width = metrics.widthPixels
        //设置位置
        params.gravity = Gravity.CENTER
        if (params.gravity == Gravity.CENTER) {
            params.y = 0//弹窗中间到屏幕底部的距离为0
        }
        win.attributes = params//设置属性

    }

    fun onItemDelClick(itemClick: ((position: Int, uploadFileListBean: EvluationFinalRecordFile) -> Unit)?) {
        this.itemDelClick = itemClick
    }

    fun onItemLookClick(itemClick: ((position: Int, uploadFileListBean: EvluationFinalRecordFile) -> Unit)?) {
        this.itemLookClick = itemClick
    }

    fun onItemDownloadClick(itemClick: ((position: Int, uploadFileListBean: EvluationFinalRecordFile) -> Unit)?) {
        this.itemDownLoadClick = itemClick
    }

    override fun initView(): View {
        val v = LayoutInflater.from(context).inflate(R.layout.dialog_file_attach, null)
        rv_file_attach = v.findViewById(R.id.rv_file_attach)
        rv_file_attach.layoutManager = LinearLayoutManager(context)

        baseAdapter = object : BaseRecyclerAdapter<EvluationFinalRecordFile>(R.layout.dialog_pingjia_item_file_attach) {
            override fun onBindViewHolder(
                holder: SmartViewHolder?, model: EvluationFinalRecordFile, position: Int
            ) {
                // Builds three newline-separated lines: upload time, name and uploader. A null
                // field is shown as the text "null", because Kotlin string concatenation turns
                // null into that text.
                val sbShow = StringBuffer()
                    .append("上传时间：" + model.updateDate + "\n")
                    .append("名称：" + model.name + "\n")
                    .append("上传人：" + model.uploadUname + "\n")
                holder?.text(R.id.item_lab, sbShow.toString())
                // The listeners are attached again on each bind, and each one captures the model
                // and position of that bind, so a recycled row reports the item it currently
                // shows.
                holder?.itemView?.findViewById<ImageView>(R.id.iv_download_file)?.setOnClickListener {
                    itemDownLoadClick?.invoke(position, model)
                }
                holder?.itemView?.findViewById<ImageView>(R.id.iv_look_file)?.setOnClickListener {
                    itemLookClick?.invoke(position, model)
                }
                holder?.itemView?.findViewById<ImageView>(R.id.iv_del_file)?.setOnClickListener {
                    itemDelClick?.invoke(position, model)
                }

            }
        }

        // A tap on the row body calls the same handler as the view icon.
        baseAdapter.setOnItemClickListener { view, holder, position, data ->
            itemLookClick?.invoke(position, baseAdapter.get(position))
        }

        rv_file_attach.adapter = baseAdapter
        return v
    }

    /**
     * Assigned only in initView, so reading it earlier, for example through setData, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseAdapter: BaseRecyclerAdapter<EvluationFinalRecordFile>
    fun setData(data: List<EvluationFinalRecordFile>): DialogFileAttach {
        // Hands the given list to the adapter's refresh, and returns this dialog so calls can be
        // chained with show or other setters.
        baseAdapter.refresh(data)
        return this
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Dismisses the dialog explicitly after the inherited back handling has run.
        dismiss()
    }
}
