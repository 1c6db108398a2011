/*
 * A centered, full-screen-width dialog with a transparent background that lists maps in a
 * RecyclerView. Each row shows the map's authority_name, and a tap passes the row's position and
 * map to a callback. baseAdapter is lateinit and assigned in initView, so initView must have run
 * before setData is called. When setData is called with null, it loads four fixed options, each
 * keyed by aType 0 to 3.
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
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogListData(context: Context) : BaseDialog(context) {
    /**
     * Receives the tapped position and that row's map. While it is null, taps do nothing.
     */
    var itemClick: ((Int, Map<String, Any>) -> Unit)? = null

    lateinit var baseAdapter: BaseRecyclerAdapter<Map<String, Any>>
    fun onItemClick(itemClick: ((Int, Map<String, Any>) -> Unit)?) {
        this.itemClick = itemClick
    }

    override fun initView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_item_data, null)
        rv_data = view.findViewById(R.id.rv_data)
        rv_data.layoutManager = LinearLayoutManager(context)
        baseAdapter = object : BaseRecyclerAdapter<Map<String, Any>>(R.layout.pingjia_item_dialog_tv) {
            override fun onBindViewHolder(holder: SmartViewHolder?, model: Map<String, Any>?, position: Int) {
                // If the key is missing, Kotlin's toString on null gives the text "null", and that
                // text becomes the label.
                val s = model?.get("authority_name").toString()
                holder?.text(R.id.item_lab, s)
            }

        }
        // Looks the row up by position in the adapter, so the callback gets the map currently
        // shown at that index.
        baseAdapter.setOnItemClickListener { recyclerView, itemView, i, l ->
            itemClick?.invoke(
                i, baseAdapter.get(i)
            )
        }
        rv_data.adapter = baseAdapter
        return view
    }

    fun setData(data: List<Any>?): DialogListData {
        if (data == null) {

            val list = listOf(
                mapOf("aType" to 0, "authority_name" to "全部"),
                mapOf("aType" to 1, "authority_name" to "可终评"),
                mapOf("aType" to 2, "authority_name" to "可查看"),
                mapOf("aType" to 3, "authority_name" to "可帮填")
            )
            baseAdapter.refresh(list)
        }
        return this

    }

    lateinit var rv_data: RecyclerView

    init {
        //获取当前Activity所在的窗体
        val dialogWindow = window
        //设置window背景为透明
        dialogWindow?.setBackgroundDrawableResource(android.R.color.transparent)
        // A dim amount of zero leaves the screen behind the dialog undarkened.
        dialogWindow?.setDimAmount(0f)//设置背景遮罩透明度（0.0f ~ 1.0f）
        var layoutParams = dialogWindow?.attributes
        val d = DisplayMetrics() // 获取屏幕宽、高用
        dialogWindow?.windowManager?.defaultDisplay?.getMetrics(d)
        // The width is copied from the display metrics, so on a 1080-pixel-wide screen the dialog
        // is 1080 pixels wide.
        layoutParams?.width = d.widthPixels // 宽度设置与屏幕同宽
        // 居中
        layoutParams?.gravity = Gravity.CENTER
        if (layoutParams?.gravity == Gravity.CENTER) {
            layoutParams?.y = 0
        }
        // 设置属性
        dialogWindow?.attributes = layoutParams
    }

    /**
     * Calls dismiss explicitly after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }
}
