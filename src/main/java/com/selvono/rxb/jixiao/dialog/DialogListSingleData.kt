/*
 * Shows a full-width, centred, undimmed dialog that lists maps by their authority_name value and
 * reports a single tapped row. initView inflates the layout, binds a list to baseAdapter and
 * routes each tap to itemClick with its position and model. setData then fills the adapter, so it
 * must run after initView has assigned baseAdapter. No selection is kept and a tap does not close
 * the dialog, so closing it is left to the callback or to a back press.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogListSingleData(context: Context) : BaseDialog(context) {
    lateinit var rv_data: RecyclerView
    lateinit var baseAdapter: BaseRecyclerAdapter<Map<String, Any>>
    var itemClick: ((Int, Map<String, Any>) -> Unit)? = null
    init {
        //窗口背景透明，宽度铺满屏幕并居中
        val window: Window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setDimAmount(0f)
        val wl = window.attributes
        var dm: DisplayMetrics = DisplayMetrics()
        window.windowManager?.defaultDisplay?.getMetrics(dm)
        // The width is the full pixel width of the default display. If the metrics cannot be read,
        // it stays at the zero of a fresh DisplayMetrics.
        wl?.width = dm.widthPixels

        /**
         * 窗口的x,y轴的坐标,可以在坐标里设置，不过坐标值会根据外部布局的变化而变化，
         * 如果外部布局以gravity的方式填充在某个位置，xy坐标值就会自动调整（父布局中设置Gravity属性是必要条件），
         * 如果外部布局没设置Gravity，则窗口坐标按(0, 0)进行摆放
         */
        wl?.gravity = Gravity.CENTER
        if (wl?.gravity == Gravity.CENTER) {
            // The gravity was set to CENTER just above, so the vertical offset is always reset to
            // 0 here.
            wl.y = 0
        }
        window.attributes = wl
    }


    fun onItemClick(itemClick: ((position: Int, id: Map<String, Any>) -> Unit)?) {
        this.itemClick = itemClick
    }

    override fun initView():View{
        var view = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_item_data, null)
        //初始化布局容器
        rv_data = view.findViewById<RecyclerView>(R.id.rv_data)
        //设置管理器
        rv_data.layoutManager = LinearLayoutManager(context)
        //布局填充器
        baseAdapter = object : BaseRecyclerAdapter<Map<String, Any>>(R.layout.pingjia_item_dialog_tv) {
            override fun onBindViewHolder(
                holder: SmartViewHolder?,
                model: Map<String, Any>?,
                position: Int
            ) {
                // A missing authority_name key shows the text "null", because toString on a null
                // value returns that string.
                var strLab = model?.get("authority_name").toString()
                holder?.text(R.id.item_lab, strLab)
            }
        }
        //设置点击事件
        baseAdapter.setOnItemClickListener { holder, view, i, item ->
            itemClick?.invoke(i, baseAdapter.get(i))

        }
        //布局容器绑定适配器
        rv_data.adapter = baseAdapter
        return view
    }

    //2、设置数据
    fun setData(data: List<Map<String, Any>>?): DialogListSingleData {
        //判断数据是否存在
        if (data == null){
            // Without data the list falls back to three fixed entries, with aType 1, 2 and 3.
            var mockdata  = listOf<Map<String, Any>>(
                mapOf("aType" to 1, "authority_name" to "可终评"),
                mapOf("aType" to 2, "authority_name" to "可查看"),
                mapOf("aType" to 3, "authority_name" to "可帮填"),
            )
            baseAdapter.refresh(mockdata)
        }else{
            baseAdapter.refresh(data)

        }
        return this
    }





    /**
     * Dismisses after the base handling, so back closes the dialog even when it is not cancelable.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }
}
