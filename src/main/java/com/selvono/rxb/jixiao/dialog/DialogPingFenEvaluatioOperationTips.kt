/*
 * Shows a full-width, undimmed tip dialog holding one message, where both the OK text and the
 * close icon dismiss it. showDialog writes the message into the text view assigned in initView and
 * then shows the dialog; if that view is still null, the message is skipped but the dialog still
 * shows.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog

class DialogPingFenEvaluatioOperationTips(context: Context) : BaseDialog(context) {

    var tv_operation_ok: TextView? = null
    var iv_dialog_opera_close: ImageView? = null
    var tv_operation_tips_txt: TextView? = null
    init {
        // 透明背景、无遮罩，宽度铺满屏幕并居中显示
        val window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setDimAmount(0f)
        val attributes: WindowManager.LayoutParams? = window.getAttributes()
        val dm = DisplayMetrics()
        // If the window manager or display is null, widthPixels stays 0 and the dialog gets width
        // 0.
        window.windowManager?.defaultDisplay?.getMetrics(dm)
        attributes?.width = dm.widthPixels
        attributes?.gravity = Gravity.CENTER
        if (attributes?.gravity == Gravity.CENTER) {
            attributes?.y = 0
        }
        window.setAttributes(attributes)
    }

    var itemClick: ((Int) -> Unit)? = null
    fun setOnItemClick(itemClick: (Int) -> Unit) {
        this.itemClick = itemClick
    }

    override fun initView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.pinjia_details_evaluation_operation_tips, null)
        iv_dialog_opera_close = view.findViewById(R.id.iv_dialog_opera_close)
        tv_operation_tips_txt = view.findViewById(R.id.tv_operation_tips_txt)
        tv_operation_ok = view.findViewById(R.id.tv_operation_ok)
        // Both controls only dismiss the dialog; neither calls itemClick.
        tv_operation_ok?.setOnClickListener { dismiss() }
        iv_dialog_opera_close?.setOnClickListener { dismiss() }
        return view
    }

    fun showDialog(txt: String) {
        // The text is set before show() so the message is already in place when the dialog
        // appears.
        tv_operation_tips_txt?.text = txt
        show()
    }

    override fun onBackPressed() {
        // super cancels only a cancelable dialog, so dismiss also closes one that is not
        // cancelable.
        super.onBackPressed()
        dismiss()
    }

}
