/*
 * Shows a full-width, undimmed dialog that lists labels taken from maps, lets the user toggle
 * labels into a shared selection list, and passes that list to a callback when the confirm button
 * is pressed. The constructor styles the window, initView builds the list and sets up both click
 * paths, and setData loads rows into the adapter. selectLabelData is read as each row binds and
 * changed by row clicks, after which every row is rebound so the highlights follow the list.
 * setOnlyReadData and setData use objects created in initView, so they work only after initView
 * has run.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.graphics.Color
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogLabelData(context: Context) : BaseDialog(context) {
    /**
     * Holds selected labels as their shown text and compares them by string, so two rows with the
     * same name highlight and toggle together.
     */
    var selectLabelData = ArrayList<String>()
    var onlySelectOne = false
    var onlyLabelReadData = false
    lateinit var rv_data: RecyclerView
    lateinit var baseAdapter: BaseRecyclerAdapter<Map<String, Any>>
    lateinit var btn_com_label: Button
    var okClick: ((List<String>) -> Unit)? = null

    /**
     * Makes the window transparent with no dimming, as wide as the screen in pixels, and centered
     * with no vertical offset.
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
    fun setOnlyOne(onlySelectOne:Boolean){
        this.onlySelectOne = onlySelectOne
    }

    /**
     * Read-only mode hides the confirm button, and row clicks then do nothing; btn_com_label is
     * lateinit, so calling this before initView throws.
     */
    fun setOnlyReadData(onlyLabelReadData:Boolean){
        this.onlyLabelReadData = onlyLabelReadData
        if(!this.onlyLabelReadData) {
            btn_com_label.visibility = View.VISIBLE
        } else {
            btn_com_label.visibility = View.GONE
        }
    }
    fun onOkClick(okClick: ((selectData:List<String>) -> Unit)?) {
        this.okClick = okClick
    }
    override fun initView(): View {

        val view = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_item_label_data, null)
        btn_com_label = view.findViewById(R.id.btn_com_label)
        rv_data = view.findViewById<RecyclerView>(R.id.rv_data)
        rv_data.layoutManager = LinearLayoutManager(context)

        baseAdapter = object : BaseRecyclerAdapter<Map<String,Any>>(R.layout.pingjia_item_dialog_label_tv) {
            override fun onBindViewHolder(smartViewHolder: SmartViewHolder?, model: Map<String,Any>?, position: Int) {
                // If the authority_name key is missing, the lookup is null and toString turns it
                // into the text "null".
                var label = model?.get("authority_name").toString()
                smartViewHolder?.text(R.id.item_lab, label)
                val textView = smartViewHolder?.itemView?.findViewById<TextView>(R.id.item_lab)!!

                //选中的标签高亮显示
                if(selectLabelData.contains(label)) {

                    textView.background = context.resources.getDrawable(R.drawable.roun_blue_10_select_content)
                    textView.setTextColor(Color.WHITE)
                } else {
                    textView.setTextColor(Color.BLACK)
                    textView.background = context.resources.getDrawable(R.drawable.roun_blue_10)
                }
                textView.setOnClickListener {
                    // The flag is checked at click time, so switching to read-only later also
                    // stops clicks on rows that are already bound.
                    if(onlyLabelReadData) return@setOnClickListener

                    if(selectLabelData.contains(label)) {
                        selectLabelData.remove(label)
                    } else {
                        selectLabelData.add(label)
                    }
                    // Single mode replaces the list with the clicked label, even after the toggle
                    // removed it. With ["A"], clicking B gives ["B"], and clicking A keeps ["A"],
                    // so a click can never empty the list.
                    if(onlySelectOne) {
                        selectLabelData.clear()
                        selectLabelData.add(label)
                    }

                    // Rebinds every row, not just the clicked one, so every highlight matches the
                    // new selection.
                    baseAdapter.notifyDataSetChanged()
                }
            }
        }
        rv_data.adapter = baseAdapter

        btn_com_label.setOnClickListener {
            // Passes the live selection list rather than a copy, so later clicks still change the
            // list the callback received.
            okClick?.let { it1 -> it1(selectLabelData) }
        }

        return view
    }

    /**
     * Replaces the rows through the adapter and returns this for chaining; baseAdapter is created
     * in initView, so it must run first.
     */
    fun setData(datas : List<Map<String, Any>>): DialogLabelData {
        baseAdapter.refresh(datas)
        return this
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }
}
