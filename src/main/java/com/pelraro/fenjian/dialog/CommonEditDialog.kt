/*
 * Full-screen input dialog with a hinted text field and up to three optional buttons: positive,
 * negative and other. Each button setter shows its button, labels it and installs a listener that
 * reads the field's current text at tap time and hands it with the dialog to the caller, then
 * dismisses if asked. Setters depend on the layout set in initView and return the dialog for
 * chaining.
 */
package com.pelraro.fenjian.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.pelraro.base.common_base.BaseDialog
import com.selvono.rxb.R

class CommonEditDialog : BaseDialog {

    var context:Activity

    constructor(context: Activity):super(context, R.style.DialogFullScreen){
        this.context = context
    }

    override fun initView() {
        setContentView(R.layout.dialog_alert_edit)
        setGrayCenter()
        setDialogCommonAnimationEnter()

        findViewById<View>(R.id.outView).setOnClickListener { dismiss() }
    }

    fun setHint(message:String): CommonEditDialog {
        findViewById<EditText>(R.id.etContent).hint = message
        return this
    }

    fun setPositiveButton(buttonText:String, isDismiss:Boolean, click: (dialog:CommonEditDialog,editText:String) -> Unit): CommonEditDialog {
        findViewById<Button>(R.id.btnPositive).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnPositive).text = buttonText
        findViewById<Button>(R.id.btnPositive).setOnClickListener {
            // The text is read when tapped, not when the listener is set, so it reflects what the
            // user typed; an empty field yields an empty string.
            click(this,findViewById<EditText>(R.id.etContent).text.toString())
            if(isDismiss) dismiss()
        }

        return this
    }

    fun setNativeButton(buttonText:String, isDismiss:Boolean, click: (dialog:CommonEditDialog,editText:String) -> Unit):CommonEditDialog{
        findViewById<Button>(R.id.btnNative).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnNative).text = buttonText
        findViewById<Button>(R.id.btnNative).setOnClickListener {
            click(this,findViewById<EditText>(R.id.etContent).text.toString())
            if(isDismiss) dismiss()
        }
        return this
    }

    /**
     * Same contract as the other two buttons, bound to btnOther.
     */
    fun setOtherButton(buttonText:String, isDismiss:Boolean, click: (dialog:CommonEditDialog,editText:String) -> Unit):CommonEditDialog{
        findViewById<Button>(R.id.btnOther).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnOther).text = buttonText
        findViewById<Button>(R.id.btnOther).setOnClickListener {
            click(this,findViewById<EditText>(R.id.etContent).text.toString())
            if(isDismiss) dismiss()
        }
        return this
    }

    fun isCanclable(isCanclable:Boolean): CommonEditDialog {
        // False removes the tap-outside dismissal and blocks cancel; true does not restore outView
        // once hidden.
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
