/*
 * Shows a full-width, centred, undimmed dialog that lists maps by their authority_name value and
 * lets the user toggle several rows before confirming. initView builds the list and binds it to
 * baseAdapter. setData then fills that adapter, so it needs initView to have run first. Each tap
 * reports the row through itemClick, flips whether selectData holds it and redraws every row. The
 * bind step colours each row by whether selectData holds it, and the confirm button hands
 * selectData to okClick.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

/**
 *增加多选的按钮
 */

class DialogListMultipleData(context: Context) : BaseDialog(context) {
    lateinit var rv_data: RecyclerView
    lateinit var btn_multiple_ok: Button
    /**
     * Holds the chosen rows. The cast holds because mutableListOf returns an ArrayList on the JVM.
     * Membership is decided by map equality, so two rows with equal contents count as one choice
     * and both show as selected.
     */
    var selectData : ArrayList<Map<String, Any>> = mutableListOf<Map<String, Any>>() as ArrayList<Map<String, Any>>
    lateinit var baseAdapter: BaseRecyclerAdapter<Map<String, Any>>
    var itemClick: ((Int, Map<String, Any>) -> Unit)? = null

    /**
     * Receives the live selectData list, not a copy, so later taps still change what the caller
     * holds.
     */
    var okClick: ((ArrayList<Map<String, Any>>) -> Unit)? = null

    init {
        //窗口背景透明，宽度铺满屏幕并居中
        val window: Window = window!!
        // A transparent background and zero dim leave only the inflated layout visible, with
        // nothing darkened behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setDimAmount(0f)
        val wl = window.attributes
        var dm: DisplayMetrics = DisplayMetrics()
        window.windowManager?.defaultDisplay?.getMetrics(dm)
        // If the display metrics cannot be read, the width stays at the zero of a fresh
        // DisplayMetrics.
        wl?.width = dm.widthPixels

        /**
         * 窗口的x,y轴的坐标,可以在坐标里设置，不过坐标值会根据外部布局的变化而变化，
         * 如果外部布局以gravity的方式填充在某个位置，xy坐标值就会自动调整（父布局中设置Gravity属性是必要条件），
         * 如果外部布局没设置Gravity，则窗口坐标按(0, 0)进行摆放
         */
        wl?.gravity = Gravity.CENTER
        if (wl?.gravity == Gravity.CENTER) {
            wl.y = 0
        }
        window.attributes = wl
    }


    fun onItemClick(itemClick: ((position: Int, id: Map<String, Any>) -> Unit)?) {
        this.itemClick = itemClick
    }
    /**
     * Accepts a List handler and stores it where an ArrayList handler is expected. This compiles
     * because function parameters are contravariant.
     */
    fun onOkClick(okClick: (List<Map<String, Any>>) -> Unit) {
        this.okClick = okClick
    }

    override fun initView():View{
        var view = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_item_data, null)
        btn_multiple_ok = view.findViewById<Button>(R.id.btn_multiple_ok)
        btn_multiple_ok.visibility = View.VISIBLE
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
                var itmeLab = holder?.itemView?.findViewById<TextView>(R.id.item_lab)
                // A missing authority_name key yields the text "null", because toString on a null
                // value returns that string.
                var strLab = model?.get("authority_name").toString()

                // Both branches set the background and the text colour, since a recycled view
                // would otherwise keep the look of the row it showed before.
                if (selectData.contains(model)){
                    itmeLab?.background = context.resources.getDrawable(R.drawable.roun_blue_10_select_content)
                    itmeLab?.setTextColor(Color.WHITE)
                }else{
                    itmeLab?.setTextColor(Color.BLACK)
                    itmeLab?.background = context.resources.getDrawable(R.drawable.roun_blue_10)
                }

                itmeLab?.text = strLab
            }
        }
        //设置点击事件
        baseAdapter.setOnItemClickListener { holder, view, i, item ->
            val value = baseAdapter.get(i)
            // The callback runs before the toggle, so it sees selectData as it was before this
            // tap.
            itemClick?.invoke(i,value  )

            if (selectData.contains(value)){
                selectData.remove(value)
            }else{
                selectData.add(value)
            }
            // Redraws every row so the bind step recolours the tapped one.
            baseAdapter.notifyDataSetChanged()
        }
        //布局容器绑定适配器
        rv_data.adapter = baseAdapter

        btn_multiple_ok?.setOnClickListener {
            okClick?.invoke(selectData)
        }
        return view
    }

    //2、设置数据
    fun setData(data: List<Map<String, Any>>?): DialogListMultipleData {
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
