/*
 * Provides a dialog with a title, a text body and a close control, all inflated from
 * `dialog_xueqingfenxi_layout` when the dialog is constructed. `setTitle` and `setContent` fill
 * the two text views after construction. `show` then sizes the window from the owning activity's
 * display.
 */
package com.selvono.rxb.home.XueQingFenXi

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.selvono.rxb.R

class XueQingFenXiHelpDialog : AlertDialog {

    private var textContent: TextView ? = null
    private var textTitle: TextView ? = null
    /**
     * The activity is kept so that `dealDialog` can read its window manager's display.
     */
    private val activity :Activity
    constructor( context: Activity):super(context){
        activity=context
        init()

    }

    fun init(){
        var view = LayoutInflater.from(context).inflate(R.layout.dialog_xueqingfenxi_layout, null)

        setView(view)
        var rootView = view.findViewById<View>(com.quadanix.common.R.id.rootView)
        rootView.setBackgroundResource(R.color.white)
        textTitle=view.findViewById(R.id.textTitle)
        textContent=view.findViewById(R.id.textContent)
        view.findViewById<View>(R.id.textClose).setOnClickListener { dismiss() }
    }

    fun setTitle(title:String){
        textTitle?.setText(title)
    }
    fun setContent(content:String){
        textContent?.setText(content)
    }

    override fun show() {
        super.show()
        dealDialog()
    }

    /**
     * This runs after `super.show()`, when the dialog's window is in use. A 1080-pixel-wide
     * display gives 1080 × 0.76 = 820.8, which is truncated to a width of 820.
     */
    private fun dealDialog() {
        val display = activity.windowManager.defaultDisplay
        val lp = window?.attributes
        lp?.width = (display.width * 0.76).toInt()
        window?.attributes = lp
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog)

    }
}
