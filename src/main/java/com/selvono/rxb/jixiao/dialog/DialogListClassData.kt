/*
 * Shows a full-width, undimmed dialog that lists ClassVosbean entries by className and reports the
 * tapped entry to a callback. The constructor sets up the window, initView builds the list and one
 * adapter-level click listener, and setData loads the rows. The listener reads itemClick on each
 * click, so the callback may be set before or after the view is built.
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
import com.selvono.rxb.presidenthome.ClassVosbean
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogListClassData(context: Context) : BaseDialog(context) {
    lateinit var rv_data: RecyclerView
    lateinit var baseAdapter: BaseRecyclerAdapter<ClassVosbean>
    var itemClick: ((position: Int, model: ClassVosbean) -> Unit)? = null

    /**
     * Makes the window transparent with no dimming, sizes it to the screen width in pixels, and
     * centers it with no vertical offset.
     */
    init {
        //获取对话框所在的窗体
        val dialogWindow = window
        //设置透明背景，不变暗
        dialogWindow!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialogWindow.setDimAmount(0.0f)

        //获得窗体的属性
        val lp = dialogWindow.attributes
        //    设置dialog宽度为屏幕的宽度
        val d : DisplayMetrics = DisplayMetrics() //获取屏幕尺寸密度信息
        dialogWindow.windowManager?.defaultDisplay?.getMetrics(d)
        lp?.width = d.widthPixels
        lp?.gravity = Gravity.CENTER
        if (lp?.gravity == Gravity.CENTER) {
            lp?.y = 0 //设置Dialog距离底部的距离
        }
        //将属性设置给窗体
        dialogWindow.attributes = lp
    }

    fun onItemClick(itemClick: ((position: Int, model: ClassVosbean) -> Unit)?) {
        this.itemClick = itemClick
    }
    override fun initView(): View {

        val view = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_item_data, null)

        rv_data = view.findViewById<RecyclerView>(R.id.rv_data)
        rv_data.layoutManager = LinearLayoutManager(context)

        baseAdapter = object : BaseRecyclerAdapter<ClassVosbean>(R.layout.pingjia_item_dialog_tv) {
            override fun onBindViewHolder(smartViewHolder: SmartViewHolder?, model: ClassVosbean?, position: Int) {
                var label = model?.className
                // If the model is null, label is null and is passed to text as it is.
                smartViewHolder?.text(R.id.item_lab, label)
            }
        }
        // Passes the clicked position and the adapter's item at that position; if no callback is
        // set, the click is ignored.
        baseAdapter.setOnItemClickListener { parent, itemView, position, id ->
            itemClick?.let { it(position, baseAdapter.get(position)) }
        }
        rv_data.adapter = baseAdapter


        return view
    }

    /**
     * Replaces the list contents and returns this for chaining; baseAdapter exists only after
     * initView, so calling this earlier throws.
     */
    fun setData(datas : List<ClassVosbean>): DialogListClassData {
        baseAdapter.refresh(datas)
        return this
    }

    /**
     * Dismisses the dialog explicitly after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }
}
