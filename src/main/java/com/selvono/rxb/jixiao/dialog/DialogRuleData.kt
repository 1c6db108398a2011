/*
 * Shows a dialog that lists evaluation rules by name and reports which one the user taps. initView
 * starts with the spinner showing and the list hidden. reqData switches back to that loading
 * state. setData hides the spinner, shows the list and fills it. Both return the dialog so calls
 * can be chained.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog
import com.selvono.rxb.jixiao.pingjia.bean.EvaluationRulesEx
import com.quadanix.common.adapter.BaseRecyclerAdapter
import com.quadanix.common.adapter.SmartViewHolder

class DialogRuleData : BaseDialog {
    /**
     * This is null until onItemClick registers a handler, and while it is null, taps on rows are
     * ignored.
     */
    var itemClick: ((position: Int, item: EvaluationRulesEx) -> Unit)? = null
    fun onItemClick(itemClick: ((position: Int, item: EvaluationRulesEx) -> Unit)?) {
        this.itemClick = itemClick
    }

    /**
     * Assigned in initView; reqData and setData use it, so they must only be called after initView
     * has built the view.
     */
    lateinit var rv_data: RecyclerView

    constructor(context: Context) : super(context) {

        // The transparent background and zero dim amount leave only the inflated layout visible,
        // with nothing darkened behind the dialog.
        window!!.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.setDimAmount(0f)
            val wl: WindowManager.LayoutParams = it.attributes
            val dm = DisplayMetrics()
            it.windowManager.defaultDisplay.getMetrics(dm)
            wl.width = dm.widthPixels
            wl.gravity = Gravity.CENTER
            // Gravity was just set to CENTER, so this check always passes and any vertical offset
            // is reset to 0.
            if (wl.gravity == Gravity.CENTER) wl.y = 0
            it.attributes = wl
        }

    }

    lateinit var pb_loading: ProgressBar


    lateinit var baseAdapter: BaseRecyclerAdapter<EvaluationRulesEx>;
    override fun initView(): View {

        val dataView = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_item_data, null)

        pb_loading = dataView.findViewById<ProgressBar>(R.id.pb_loading)
        pb_loading.visibility = View.VISIBLE



        rv_data = dataView.findViewById(R.id.rv_data)
        rv_data.visibility = View.GONE

        rv_data.layoutManager = LinearLayoutManager(context)

        baseAdapter =
            object : BaseRecyclerAdapter<EvaluationRulesEx>(R.layout.pingjia_item_dialog_tv) {
                override fun onBindViewHolder(
                    holder: SmartViewHolder?,
                    model: EvaluationRulesEx?,
                    position: Int
                ) {
                    holder?.text(R.id.item_lab, model?.evluationName)
                }

            }

        // The item is looked up by position at tap time, so the callback gets the row currently
        // shown at that position.
        baseAdapter.setOnItemClickListener { adapter, holder, position, id ->
            itemClick?.invoke(position, baseAdapter.get(position))
        }


        rv_data.adapter = baseAdapter

        return dataView
    }


    fun reqData(): DialogRuleData {
        this.pb_loading.visibility = View.VISIBLE
        this.rv_data.visibility = View.GONE
        return this

    }

    fun setData(data: List<EvaluationRulesEx>?): DialogRuleData {
        this.pb_loading.visibility = View.GONE
        this.rv_data.visibility = View.VISIBLE

        baseAdapter.refresh(data)
        return this
    }

    /**
     * After the default back handling, dismiss closes the dialog even when it is not cancelable.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

}
