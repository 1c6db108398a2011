/*
 * Shows a cancelable AlertDialog with one text field and a confirm button. The button hands the
 * trimmed text to a ResultHandler. The view is inflated and wired in the constructor, so setTitle
 * can run before show. Confirming does not close the dialog; the caller must call dimiss.
 */
package com.selvono.rxb.home.sxpq.view

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selvono.rxb.R
import com.selvono.rxb.util.ToastUtil

/**
 * 新增读书、运动弹窗
 */
class SaveStudentActionDialog(private val context: Context, private val handler: ResultHandler) {

    /**
     * Built once in initDialog1. Cancelable, so back or an outside tap can close it without
     * calling the handler.
     */
    private var datePickerDialog: AlertDialog? = null
    private var et_content: EditText? = null
    private var tv_select: TextView? = null
    private var dialogTitle: TextView? = null
    private var canAccess = true
    init {
        initDialog1()
    }

    private fun initDialog1() {
        if (datePickerDialog == null) {
            var builder = AlertDialog.Builder(context)
            // Inflated without a parent, so the builder's setView decides the layout.
            var view = LayoutInflater.from(context).inflate(R.layout.dialog_save_student_action,null)
            builder.setView(view)
            initView1(view)
            datePickerDialog = builder.create()
            datePickerDialog?.setCancelable(true)
        }
    }

    private fun initView1(contentView :View) {
        et_content = contentView.findViewById(R.id.et_content) as EditText?
        tv_select = contentView.findViewById(R.id.tv_select) as TextView?
        dialogTitle = contentView.findViewById(R.id.title) as TextView?
        tv_select?.setOnClickListener {
            // Input is trimmed, so whitespace-only input counts as empty and shows a toast instead
            // of calling the handler.
            val content = et_content?.text?.toString()?.trim()
            if (TextUtils.isEmpty(content)){
                ToastUtil.showShort(context,"请输入有效内容")
                return@setOnClickListener
            }
            // The dialog stays open after this call.
            handler.handle(content)
        }
    }
    fun setTitle(titleStr: String,hintStr: String) {
        dialogTitle?.text = titleStr
        et_content?.hint = hintStr
    }

    /**
     * The width is set after show to 80% of the screen width, e.g. 864 px on a 1080 px screen.
     */
    fun show() {
        datePickerDialog?.show()
        val dm2 = context.resources.displayMetrics
        val w_screen2 = dm2.widthPixels
        val attributes = datePickerDialog?.window?.attributes
        attributes?.width = (w_screen2 * 0.8).toInt()
        datePickerDialog?.window?.attributes = attributes
        datePickerDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
    fun dimiss() {
        datePickerDialog?.dismiss()
    }

    /**
     * 返回值
     */
    interface ResultHandler {
        /**
         * Gets the trimmed, non-empty text.
         */
        fun handle(start: String?)
    }

}
