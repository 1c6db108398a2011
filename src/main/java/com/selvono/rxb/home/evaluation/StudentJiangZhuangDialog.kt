/*
 * Dialog that shows a student's name, type and time in three text views. The views are found once,
 * during construction, and the setters write into them afterwards. Each show stretches the window
 * to nearly the full display width and replaces its background.
 */
package com.selvono.rxb.home.evaluation

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.selvono.rxb.R

class StudentJiangZhuangDialog( private val mActivity: Activity) : AlertDialog(mActivity) {

    private var textName: TextView? = null
    private var textType: TextView? = null
    private var textTime: TextView? = null

    /**
     * 设置奖状类型
     */
    fun setTextType(textTypeStr: String?) {
        // If the view was not found in the layout, the safe call skips the assignment and the text
        // is left unchanged.
        textType?.text = textTypeStr
    }

    /**
     * 设置奖状时间
     */
    fun setTextTime(textTimeStr: String?) {
        textTime?.text = textTimeStr
    }

    /**
     * 设置学生姓名
     */
    fun setTextName(nameStr: String?) {
        textName?.text = nameStr
    }

    /**
     * This block must stay below the three property declarations. Properties and init blocks run
     * in source order, so moving it above them would let their null initialisers overwrite the
     * views that init() found.
     */
    init {
        init()
    }


    @SuppressLint("InflateParams")
    fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_jiangzhuang_layout, null)
        setView(view)
        textName = view.findViewById(R.id.text_name)
        textType = view.findViewById(R.id.text_type)
        textTime = view.findViewById(R.id.text_time)
    }

    override fun show() {
        super.show()
        dealDialog()
    }

    private fun dealDialog() {
        val display = mActivity.windowManager.defaultDisplay
        val lp = window?.attributes
        // With a 1000-pixel-wide display, the width becomes 980 pixels.
        lp?.width = (display.width * 0.98).toInt()
        window?.attributes = lp
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
}
