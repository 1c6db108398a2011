/*
 * Shows a closable dialog with two lists built from the same row layout: folders in one list and
 * files in the other. Callers fill the lists through setDataFolder and setDataFile once initView
 * has created both adapters, and they register handlers with the setter methods. Folder taps, file
 * taps, and the delete, description and download buttons on each file row each go to their own
 * callback, and a callback that is null is skipped. Tapping a file row reports that file and then
 * closes the dialog, while the row buttons leave the dialog open.
 */
package com.selvono.rxb.jixiao.dialog.ranking

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogFileData : BaseDialog {
    var itemClickFolder: ((item: FolderFile) -> Unit)? = null
    fun onFolderItemClick(itemClickFolder: ((item: FolderFile) -> Unit)?) {
        this.itemClickFolder = itemClickFolder
    }

    var itemClickFile: ((item: FolderFile) -> Unit)? = null
    fun onFileItemClick(itemClickFile: ((item: FolderFile) -> Unit)?) {
        this.itemClickFile = itemClickFile
    }

    /**
     * This is the only file callback that also receives the row position, taken from the bind in
     * which the button listener was set.
     */
    var itemDelClickFile: ((position: Int, item: FolderFile) -> Unit)? = null
    fun onDelFileItemClick(itemDelClickFile: ((position: Int, item: FolderFile) -> Unit)?) {
        this.itemDelClickFile = itemDelClickFile
    }

    var itemDownClickFile: ((item: FolderFile) -> Unit)? = null
    fun onDownFileItemClick(itemDownClickFile: ((item: FolderFile) -> Unit)?) {
        this.itemDownClickFile = itemDownClickFile
    }

    var itemDocClickFile: ((item: FolderFile) -> Unit)? = null
    fun onDocItemClickFile(itemDocClickFile: ((item: FolderFile) -> Unit)?) {
        this.itemDocClickFile = itemDocClickFile
    }

    lateinit var rvFolder: RecyclerView
    lateinit var rv_data: RecyclerView

    constructor(context: Context) : super(context) {

        // The window spans the full screen width, centred, with no dimming behind it; gravity was
        // just set to CENTER, so y is always reset to 0.
        window!!.let {
            it.setDimAmount(0f)
            val wl: WindowManager.LayoutParams = it.attributes
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            wl.width = dm.widthPixels
            wl.gravity = Gravity.CENTER
            if (wl.gravity == Gravity.CENTER) wl.y = 0
            it.attributes = wl

        }

    }

    /**
     * Both adapters are lateinit and are created in initView, so setDataFolder and setDataFile
     * must not be called before initView.
     */
    lateinit var folderBaseAdapter: BaseRecyclerAdapter<FolderFile>;
    lateinit var filebaseAdapter: BaseRecyclerAdapter<FolderFile>;
    override fun initView(): View {

        val dataView = LayoutInflater.from(context).inflate(R.layout.pingjia_dialog_details_file, null)
        dataView.findViewById<TextView>(R.id.tv_file_dialog_close).setOnClickListener {
            dismiss()
        }
        rvFolder = dataView.findViewById(R.id.rv_pingjia_folder_name)

        rv_data = dataView.findViewById(R.id.rv_data_file)

        folderBaseAdapter =
            object : BaseRecyclerAdapter<FolderFile>(R.layout.pinjia_dialog_item_file_folder) {
                override fun onBindViewHolder(
                    holder: SmartViewHolder?,
                    model: FolderFile?,
                    position: Int
                ) {
                    holder?.text(R.id.tv_item_file_name, model?.folderName.toString())
                    holder?.text(R.id.tv_item_file_name, model?.folderName.toString())
                    // Folder rows reuse the file row layout, so the per-file action buttons inside
                    // ll_option are hidden here and made visible again in the file adapter.
                    holder?.findViewById(R.id.ll_option)?.visibility = View.GONE

                }

            }

        // Taps are passed on only when the folder list holds at least two entries; for example,
        // with a single folder in the list, tapping it does nothing.
        folderBaseAdapter.setOnItemClickListener { adapter, holder, position, id ->
            if (folderBaseAdapter.datas.size > 1) {
                itemClickFolder?.invoke(folderBaseAdapter.get(position))
            }
        }

        rvFolder.layoutManager = LinearLayoutManager(context)
        rvFolder.adapter = folderBaseAdapter


        filebaseAdapter = object : BaseRecyclerAdapter<FolderFile>(R.layout.pinjia_dialog_item_file_folder) {
            override fun onBindViewHolder(
                holder: SmartViewHolder?,
                model: FolderFile,
                position: Int
            ) {
                // When fileName is null, a fixed placeholder label is shown in its place.
                val ddd = if (model.fileName == null) "无文件名" else model.fileName.toString()
                holder?.text(R.id.tv_item_file_name, ddd)
                holder?.findViewById(R.id.ll_option)?.visibility = View.VISIBLE

                // The click listeners are set again on every bind, so each button captures the
                // model and position of the row it now displays.
                holder?.findViewById(R.id.iv_delete_file)?.setOnClickListener {
                    itemDelClickFile?.invoke(position, model)
                }
                holder?.findViewById(R.id.iv_des)?.setOnClickListener {
                    itemDocClickFile?.invoke(model)

                }
                holder?.findViewById(R.id.iv_download)?.setOnClickListener {
                    itemDownClickFile?.invoke(model)

                }

            }

        }

        // The tapped file is reported first and the dialog is dismissed afterwards, so the
        // callback runs while the dialog is still showing.
        filebaseAdapter.setOnItemClickListener { adapter, holder, position, id ->

            itemClickFile?.invoke(filebaseAdapter.get(position))
            dismiss()
        }


        rv_data.layoutManager = LinearLayoutManager(context)
        rv_data.adapter = filebaseAdapter





        return dataView
    }


    fun setDataFolder(data: List<FolderFile>) {
        folderBaseAdapter.refresh(data)
    }

    fun setDataFile(data: List<FolderFile>) {
        filebaseAdapter.refresh(data)
    }

    /**
     * After the default back handling, dismiss closes the dialog even when it is not cancelable.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }


}
