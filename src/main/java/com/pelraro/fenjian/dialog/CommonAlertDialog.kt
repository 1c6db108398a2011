/*
 * Full-screen alert showing one message with optional positive and negative buttons. initView sets
 * the layout and wires the outside area to dismiss; the setters then look views up in that layout,
 * so they need initView to have run, and each returns the dialog for chaining.
 */
package com.pelraro.fenjian.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pelraro.base.common_base.BaseDialog
import com.selvono.rxb.R

class CommonAlertDialog : BaseDialog {

    var context:Activity

    constructor(context: Activity):super(context, R.style.DialogFullScreen){
        this.context = context
    }

    override fun initView() {
        setContentView(R.layout.dialog_alert)
        setGrayCenter()
        setDialogCommonAnimationEnter()

        findViewById<View>(R.id.outView).setOnClickListener { dismiss() }
    }

    fun setMessage(message:String): CommonAlertDialog {
        findViewById<TextView>(R.id.tvContent).text = message
        return this
    }

    fun setPositiveButton(buttonText:String, isDismiss:Boolean, click: (dialog:CommonAlertDialog) -> Unit): CommonAlertDialog {
        findViewById<Button>(R.id.btnPositive).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnPositive).text = buttonText
        // Runs the caller's action with this dialog before the optional dismiss, so the action
        // sees it still showing; a later call replaces the listener.
        findViewById<Button>(R.id.btnPositive).setOnClickListener {
            click(this)
            if(isDismiss) dismiss()
        }

        return this
    }

    fun setNativeButton(buttonText:String, isDismiss:Boolean, click: (dialog:CommonAlertDialog) -> Unit):CommonAlertDialog{
        findViewById<Button>(R.id.btnNative).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnNative).text = buttonText
        findViewById<Button>(R.id.btnNative).setOnClickListener {
            click(this)
            if(isDismiss) dismiss()
        }
        return this
    }

    fun isCanclable(isCanclable:Boolean): CommonAlertDialog {
        // Hiding outView removes the tap-outside dismissal, and setCancelable(false) blocks
        // back-button cancel; true does not show outView again.
        if(!isCanclable) findViewById<View>(R.id.outView).visibility = View.GONE
        setCancelable(isCanclable)
        return this
    }


    override fun show() {
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
    }

}
