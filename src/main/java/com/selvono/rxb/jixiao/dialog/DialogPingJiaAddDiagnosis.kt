/*
 * A dialog for recording a diagnosis result. Choosing one of three conditions sets selectType and
 * shows only the matching input section. The two score buttons and the score text field share the
 * score field; the buttons change it in steps of 0.1 and write it back through setText, which the
 * text watcher checks again. The audit group writes isNeed. Tapping the cutoff date hides the
 * dialog while a date picker is open, then shows it again with the chosen date. initView must run
 * before submit or any listener, because it assigns every lateinit view.
 */
package com.selvono.rxb.jixiao.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.selvono.rxb.R
import com.selvono.rxb.jixiao.BaseDialog

import java.text.SimpleDateFormat

class DialogPingJiaAddDiagnosis(context: Context): BaseDialog(context) {
    lateinit var iv_add_diagnosis_close:ImageView
    lateinit var rg_diagnosis_condition:RadioGroup
    lateinit var rb_need_rectification:RadioButton

    lateinit var ll_need_rectification:LinearLayout
    lateinit var edit_rectification_opinion:EditText
    lateinit var btn_add_diagnosis_sub:Button

    lateinit var rb_rectification_not_pass:RadioButton
    lateinit var ll_rectification_no_pass:LinearLayout
    lateinit var edit_rectification_no_pass:EditText

    lateinit var rb_rectification_pass:RadioButton
    lateinit var ll_rectification_pass:LinearLayout

    lateinit var iv_remove_score:ImageView
    lateinit var edit_score:EditText
    lateinit var iv_add_score:ImageView
    lateinit var rg_audit:RadioGroup
    lateinit var rb_not_need_audit:RadioButton
    lateinit var rb_need_audit:RadioButton
    lateinit var tv_cutoff_date_time:TextView


    /**
     * 0, 1 or 2 for the need-rectification, not-passed and passed conditions. Only the condition
     * group's listener changes it, so it stays 0 until the user changes the selection.
     */
    var selectType:Int = 0
    /**
     * 1 when need-audit is checked and 0 when not-need-audit is checked. It only changes on a
     * check-change event, so a button checked in the layout is not reflected here.
     */
    var isNeed:Int = 0
    /**
     * Read and written by the minus button, the plus button and the text watcher.
     */
    var score:Double =0.0
    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent) //这行代码实现 Dialog 的背景为透明。
        window!!.setDimAmount(0.0f) //这行代码可以将 Dialog 的背景变暗效果取消。

        // Stretches the window to the full display width. If windowManager is null, getMetrics
        // never runs and widthPixels stays 0.
        val params = window!!.attributes
        val size = DisplayMetrics()
        window!!.windowManager?.defaultDisplay?.getMetrics(size)
        params?.width = size.widthPixels
        params?.gravity = Gravity.CENTER
        if (params?.gravity == Gravity.CENTER)
            params.y = 0//默认居中为0，负数为上移，正数为下移
        window!!.attributes =params
    }
    override fun initView(): View {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container.
        var  view = LayoutInflater.from(context).inflate(R.layout.pinjia_dialog_add_diagnosis,null)
        btn_add_diagnosis_sub = view.findViewById(R.id.btn_add_diagnosis_sub) as Button
        iv_add_diagnosis_close =view.findViewById(R.id.iv_add_diagnosis_close)
        iv_add_diagnosis_close.setOnClickListener { dismiss() }

        rg_diagnosis_condition = view.findViewById(R.id.rg_diagnosis_condition)
        rb_need_rectification = view.findViewById(R.id.rb_need_rectification)
        rb_rectification_not_pass = view.findViewById(R.id.rb_rectification_not_pass)
        rb_rectification_pass = view.findViewById(R.id.rb_rectification_pass)
        ll_need_rectification= view.findViewById(R.id.ll_need_rectification)
        edit_rectification_opinion = view.findViewById(R.id.edit_rectification_opinion)
        rg_audit=view.findViewById(R.id.rg_audit)
        // The listener reads checkedRadioButtonId when it fires, so it can be set before the two
        // audit buttons are looked up.
        rg_audit.setOnCheckedChangeListener{ radioGroup, i ->
            when (radioGroup.checkedRadioButtonId) {
                R.id.rb_need_audit -> isNeed = 1
                R.id.rb_not_need_audit -> isNeed = 0
            }
        }
        rb_not_need_audit=view.findViewById(R.id.rb_not_need_audit)
        rb_need_audit =view.findViewById(R.id.rb_need_audit)
        tv_cutoff_date_time =view.findViewById(R.id.tv_cutoff_date_time)

        ll_rectification_no_pass= view.findViewById(R.id.ll_rectification_no_pass)
        edit_rectification_no_pass =view.findViewById(R.id.edit_rectification_no_pass)

        ll_rectification_pass =view.findViewById(R.id.ll_rectification_pass)

        iv_remove_score=view.findViewById(R.id.iv_remove_score)

        // edit_score is assigned further down. This works because the listener runs only on a
        // click, after initView has returned. The decrement is allowed while score is above
        // zero and never goes below 0.0.
        iv_remove_score.setOnClickListener {
            if(score<=0){
            }else{
                // For example, a score of 0.05 becomes max(0.0, -0.05) = 0.0.
                score = maxOf(0.0, score - 0.1)
                // setText runs afterTextChanged, which leaves score as it is when the new value is
                // between 0 and 1.
                edit_score.setText("$score")
            }
        }

        edit_score =view.findViewById(R.id.edit_score)
        edit_score.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
            // Typed text replaces score only when the typed value is between 0 and 1; otherwise,
            // and for text that fails to parse, the old score is kept.
            // The plus and minus buttons also reach this handler through setText.
            score =
                    try {
                        val typed = s.toString().toDouble()
                        if(typed>=0 && typed<=1)
                        typed
                        else score
                    }catch (e:Exception){
                        score
                    }
            }
        })

        iv_add_score=view.findViewById(R.id.iv_add_score)
        iv_add_score.setOnClickListener {
            if(score>=1.0){
            }else{
                // For example, 0.3 becomes 0.4, and the text field is then set to show it.
                score+=0.1
                edit_score.setText("$score")
            }
        }

        // Each branch makes exactly one of the three sections visible. If the group reports no
        // checked button, nothing changes.
        rg_diagnosis_condition.setOnCheckedChangeListener { radioGroup, i ->
            if(radioGroup.checkedRadioButtonId == R.id.rb_need_rectification){
                selectType =0
                ll_need_rectification.visibility = View.VISIBLE
                ll_rectification_no_pass.visibility = View.GONE
                ll_rectification_pass.visibility = View.GONE
            }else if(radioGroup.checkedRadioButtonId == R.id.rb_rectification_not_pass){
                selectType =1
                ll_need_rectification.visibility = View.GONE
                ll_rectification_no_pass.visibility = View.VISIBLE
                ll_rectification_pass.visibility = View.GONE
            }else if(radioGroup.checkedRadioButtonId == R.id.rb_rectification_pass){
                selectType =2
                ll_need_rectification.visibility = View.GONE
                ll_rectification_no_pass.visibility = View.GONE
                ll_rectification_pass.visibility = View.VISIBLE
            }
        }
        tv_cutoff_date_time.setOnClickListener {
            // The dialog is dismissed while the picker is on screen, and the picker's callback
            // calls show() to bring it back.
            dismiss()
            val timePicker = TimePickerBuilder(context) { date, v -> //选中事件回调
                val formatter = SimpleDateFormat("yyyy-MM-dd")
                tv_cutoff_date_time.text = formatter.format(date)
                show()
            }.setType(booleanArrayOf(true, true, true, false, false, false)).build()
            timePicker.show()
        }

        return view
    }
    
    /**
     * The field to read is chosen from the checked condition button, not from selectType. The
     * branches are tested in order, and if no button is checked, nothing is read.
     */
    fun submit(){
        if(rb_need_rectification.isChecked){
            edit_rectification_opinion.text.toString()

        }else if(rb_rectification_not_pass.isChecked){
            edit_rectification_no_pass.text.toString()
        }else if(rb_rectification_pass.isChecked){
            edit_score.text.toString()
        }


    }

    /**
     * Setting a dismiss listener also puts the dialog on screen.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
        show()
    }
    /**
     * Runs the default back handling and then dismisses the dialog explicitly.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

}
