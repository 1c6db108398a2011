/*
 * Pops up an undimmed list in which each row shows the value stored under showKeyName in that
 * row's map, with "label" as the default key. The init block fixes the window size and position.
 * initView inflates the layout, binds rows and forwards taps as positions to itemClick. setData
 * then hands the list to the adapter; calling it before initView fails, because baseAdapter is
 * still unset.
 */
package com.selvono.rxb.jixiao.dialog.ranking

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogRankSchool1(context: Context ,var showKeyName:String="label") :BaseDialog(context){
    lateinit var rv_data:RecyclerView
    lateinit var linearLayout5:LinearLayout
    lateinit var baseAdapter: BaseRecyclerAdapter<Any>

    init {
        // window!! throws when no window exists; a transparent background and a dim amount of 0
        // keep the area around the list visible.
        window!!.let{
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setDimAmount(0f)
            val lp = it.attributes
            val outMetrics = DisplayMetrics()
            it.windowManager?.defaultDisplay?.getMetrics(outMetrics)
            lp?.width = outMetrics.widthPixels
            // The height is 70% of the display height, so 1800 px becomes 1260 px; the width
            // matches the full display width.
            lp?.height =(outMetrics.heightPixels *0.7).toInt()
            lp?.gravity = Gravity.CENTER
            // This holds for any non-null lp, and the smart cast lets lp.y be written directly.
            if (lp?.gravity == Gravity.CENTER) {
                lp.y = 0
            }
            it.attributes = lp
        }
    }

    var itemClick:((Int) -> Unit)?=null
        set(value) {field=value}

    fun onItemClick(itemClick: ((Int) -> Unit)?) {
        this.itemClick = itemClick
    }

    override fun initView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_school_1, null)
        rv_data = view.findViewById(R.id.rv_data)
        linearLayout5 = view.findViewById(R.id.linearLayout5)
        // A tap on linearLayout5 dismisses the dialog.
        linearLayout5.setOnClickListener { dismiss() }
        baseAdapter = object : BaseRecyclerAdapter<Any>(R.layout.pingjia_item_dialog_tv) {
            override fun onBindViewHolder(holder: SmartViewHolder?, model: Any?, position: Int) {
                // A model that is not a Map throws here; an absent key is rendered as "null".
                holder?.text(R.id.item_lab,(model as Map<String,Any>)["$showKeyName"].toString())
            }
        }
        // The listener passes only the position, so callers must index into the list they
        // supplied.
        baseAdapter.setOnItemClickListener { _, _, position, _ ->
            itemClick?.invoke(position)
        }
        rv_data.layoutManager = LinearLayoutManager(context)
        rv_data.adapter = baseAdapter
        return view
    }

    fun setData(data: List<Any>) {
        baseAdapter.refresh(data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }
}
