/*
 * Shows a one-column list of folder names in a dialog stretched to the screen width and reports
 * which folder the user taps. The caller sets itemClick through onItemClick, and initView builds
 * the list and its adapter. setData fills the list and returns the dialog for chaining, so setData
 * must be called after initView.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogFolderData(context: Context) : BaseDialog(context) {
    lateinit var rv_data: RecyclerView
    /**
     * Receives the tapped row's position and the FolderFile the adapter holds there. It stays
     * null, and taps are ignored, until a caller sets it.
     */
    var itemClick: ((position: Int, items: FolderFile) -> Unit)? =
        null

    init {
        val win = window!!
        win.setBackgroundDrawableResource(android.R.color.transparent)
        win.setDimAmount(0f); //去除灰色的背景

        //设置弹出的位置和宽度

        val params = win.attributes

        val metrics = DisplayMetrics()
        // The window width is taken from the default display's full pixel width, so a
        // 720-pixel-wide screen gives a 720-pixel window.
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

    fun onItemClick(itemClick: ((position: Int, items: FolderFile) -> Unit)?) {
        this.itemClick = itemClick
    }


    override fun initView(): View {
        val v = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_item_data, null)
        rv_data = v.findViewById(R.id.rv_data)
        rv_data.layoutManager = LinearLayoutManager(context)

        baseAdapter = object : BaseRecyclerAdapter<FolderFile>(R.layout.pingjia_item_dialog_tv) {
            override fun onBindViewHolder(
                holder: SmartViewHolder?, model: FolderFile?, position: Int
            ) {
                // model is nullable here, so a null item binds null text to the label instead of
                // throwing.
                holder?.text(R.id.item_lab, model?.folderName)

            }
        }


        baseAdapter.setOnItemClickListener { view, holder, position, data ->
            itemClick?.invoke(position,baseAdapter.get(position))
        }
        rv_data.adapter = baseAdapter
        return v
    }


    /**
     * Set only in initView, so calling setData before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseAdapter: BaseRecyclerAdapter<FolderFile>
    fun setData(data: MutableList<FolderFile>): DialogFolderData {
        baseAdapter.refresh(data)
        return this
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

}
