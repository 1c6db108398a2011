/*
 * Shows an alert dialog built from dialog_jin_qi_layout, with name, content, time and school text
 * views that callers fill through the setters. init runs from the constructor and finds the views
 * once, so the setters work any time after construction. show then sets the window width to 98% of
 * the display and gives the window a transparent background.
 */
package com.selvono.rxb.home.my_class

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.selvono.rxb.R
import com.selvono.rxb.util.DateConvertor
import com.selvono.rxb.view.FontCache

class TeacherJinQiDialog(context: Activity) : AlertDialog(context) {
    private var textName: TextView? = null
    private var textContent: TextView? = null
    private var textTime: TextView? = null
    private var mActivity = context
    private var textSchool: TextView? = null

    init {
        init()
    }

    fun init() {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_jin_qi_layout, null)
        setView(view)
        textName = view.findViewById(R.id.textName)
        textContent = view.findViewById(R.id.textContent)
        // Only the content view uses the STXingKai.ttf typeface, which is fetched through
        // FontCache.
        val fountCache = FontCache.getTypeface("STXingKai.ttf", context)
        textContent?.typeface = fountCache
        textTime = view.findViewById(R.id.textTime)
        textSchool = view.findViewById(R.id.textSchool)
    }


    fun setTextContent(contentStr: String?) {
        // Each comma becomes a line break, so "a,b" shows as two lines. A null content leaves the
        // view empty.
        textContent?.text = contentStr?.replace(",", "\n")
    }

    fun setTextTime(textTimeStr: String?) {
        // DateConvertor.formatYM formats the raw time string before it is shown.
        textTime?.text = DateConvertor.formatYM(textTimeStr)
    }

    fun setTextName(nameStr: String?) {
        textName?.text = nameStr
    }

    fun setSchoolName(nameStr: String?) {
        textSchool?.text = nameStr
    }

    override fun show() {
        super.show()
        // Sizing runs after super.show(), so it applies to the dialog that is now showing.
        dealDialog()
    }


    /*
  Dialog配置
   */
    private fun dealDialog() {
        val display = mActivity.windowManager.defaultDisplay
        val lp = window?.attributes
        // The width is 98% of the display width in pixels, truncated: 1080 gives 1058.4, which
        // becomes 1058.
        lp?.width = (display.width * 0.98).toInt()  //设置宽度
        window?.attributes = lp
        window?.setBackgroundDrawableResource(R.color.transparent)

    }
}
