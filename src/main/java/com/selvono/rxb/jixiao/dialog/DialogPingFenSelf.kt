/*
 * Shows a self-rating dialog where the user either writes a text comment or enters a score, picked
 * with two radio buttons. initView inflates the layout, binds the fields and wires the buttons,
 * and the radio listeners keep one input editable while clearing the other. The init block sizes
 * the window to full display width, centred and undimmed.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog

class DialogPingFenSelf(context: Context) : BaseDialog(context) {

    lateinit var btn_ok: Button
    lateinit var btn_cancel: Button
    lateinit var edit_text : EditText   //第一个编辑框
    lateinit var edit_score : EditText  //第二个编辑框
    lateinit var rb1 :RadioButton
    lateinit var rb2 :RadioButton

    override fun initView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_self, null)
        edit_text = view.findViewById(R.id.edit_text)
        edit_score = view.findViewById(R.id.edit_score)
        rb1 = view.findViewById(R.id.rb1)
        rb2 = view.findViewById(R.id.rb2)
        btn_ok= view.findViewById(R.id.btn_ok)
        btn_cancel= view.findViewById(R.id.btn_cancel)

        btn_cancel.setOnClickListener {
            dismiss()
        }

        // Setting isChecked in code does not fire the click listeners, so at start the enabled
        // state of both edit fields comes from the layout.
        rb2.isChecked = true  //默认是打分
        rb1.setOnClickListener {
            rb1.isChecked = true
            rb2.isChecked = false
            edit_text.isEnabled = true  //可编辑
            edit_score.isEnabled = false  //不可编辑
            edit_score.setText("")  //置空
        }

        rb2.setOnClickListener {
            rb1.isChecked = false
            rb2.isChecked = true
            edit_text.isEnabled = false  //不可编辑
            edit_score.isEnabled = true  //可编辑
            edit_text.setText("")  //置空
        }
        return view
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    init {
        var dialogWindow = window!!
        dialogWindow.setDimAmount(0.0f);
        val lp = dialogWindow.attributes
        val d = DisplayMetrics()
        // The display width in pixels read here becomes the window width, so the dialog spans the
        // whole screen.
        dialogWindow.windowManager.defaultDisplay.getMetrics(d)
        lp.width = d.widthPixels
        lp.gravity = Gravity.CENTER
        //中间，Y轴不偏移
        if (lp.gravity == Gravity.CENTER) lp.y = 0
        dialogWindow.attributes = lp
    }
}
