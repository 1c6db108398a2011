/*
 * Shows a two-level picker dialog. setData fills the first list, and tapping a row there replaces
 * the second list with that row's own entries. Both lists share one row layout and use vertical
 * LinearLayoutManagers. Pressing button3 hands the three selectData lists to the callback set
 * through onItemClick. The init block sizes the window to the display width, centred and without
 * dimming.
 */
package com.selvono.rxb.jixiao.dialog.ranking

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogRankSchool3 constructor(context: Context) : BaseDialog(context){

    lateinit var baseAdapter1 :BaseRecyclerAdapter<Any>
    lateinit var baseAdapter2 :BaseRecyclerAdapter<Any>
    lateinit var baseAdapter3 :BaseRecyclerAdapter<Any>
    var selectData1 = emptyList<Any>()
    var selectData2 = emptyList<Any>()
    var selectData3 = emptyList<Any>()

    /**
     * Stays null until onItemClick is called, so until then a button3 tap does nothing because of
     * the safe call.
     */
    var itemClick: ((List<Any>,List<Any>,List<Any>) -> Unit?)? = null
    fun onItemClick(itemClick: ((List<Any>,List<Any>,List<Any>) -> Unit?)?) {
        this.itemClick = itemClick
    }

    override fun initView(): View {

        val contentView: View = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_school_3, null)
        button3 = contentView.findViewById(R.id.button3)
        button3.setOnClickListener {
            itemClick?.invoke(selectData1,selectData2,selectData3)
        }
        rv_data1 =  contentView.findViewById(R.id.rv_data_1)
        rv_data2 =  contentView.findViewById(R.id.rv_data_2)

        baseAdapter1 = object : BaseRecyclerAdapter<Any>(R.layout.pingjia_item_dialog_tv) {
            override fun onBindViewHolder(holder: SmartViewHolder?, model: Any?, position: Int) {

            }
        }
        // 选中一级条目后，用其子列表刷新二级列表
        baseAdapter1.setOnItemClickListener{ viewGroup: AdapterView<*>?, view: View?, i: Int, j: Long ->
            baseAdapter2.refresh(baseAdapter1[i] as List<Any>)
        }
        baseAdapter2 = object : BaseRecyclerAdapter<Any>(R.layout.pingjia_item_dialog_tv) {
            override fun onBindViewHolder(holder: SmartViewHolder?, model: Any?, position: Int) {

            }
        }
        baseAdapter2.setOnItemClickListener{ viewGroup: AdapterView<*>?, view: View?, i: Int, j: Long ->
        }
        rv_data1.layoutManager = LinearLayoutManager(context)
        rv_data2.layoutManager = LinearLayoutManager(context)
        rv_data1.adapter = baseAdapter1
        rv_data2.adapter = baseAdapter2

        return contentView
    }

    /**
     * Needs initView to have assigned baseAdapter1 first, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    fun setData(data: List<Any>){
        baseAdapter1.refresh(data)
    }


    lateinit var button3: Button
    lateinit var rv_data1 : RecyclerView
    lateinit var rv_data2 : RecyclerView

    override fun onBackPressed() {
        super.onBackPressed()
        // dismiss() closes the dialog even if the inherited back handling did not.
        dismiss()
    }

    init {
        val window: Window = window
        // 设置窗口背景色透明
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // 取消窗口外的背景变暗
        window.setDimAmount(0f)
        val lp: WindowManager.LayoutParams? = window.attributes
        val displaymetrics = DisplayMetrics()
        // If windowManager or defaultDisplay is null, widthPixels keeps the fresh DisplayMetrics
        // value of 0.
        window.windowManager?.defaultDisplay?.getMetrics(displaymetrics)
        lp?.width = displaymetrics.widthPixels
        lp?.gravity = Gravity.CENTER
        if (lp?.gravity == Gravity.CENTER) {
            // With centre gravity, y is an offset from the centre, so 0 keeps the dialog
            // vertically centred.
            lp?.y = 0
        }
        window.attributes = lp
    }
}
