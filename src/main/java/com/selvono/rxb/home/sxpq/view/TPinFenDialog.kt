/*
 * Shows a centered dialog from the pinfen_dialog layout, which holds a text field and a submit
 * view, and builds it once in the constructor. Tapping tv_select reads the trimmed field text. If
 * that text is not empty, it passes the text to the ResultHandler and closes the dialog. Both show
 * methods display the dialog first and then narrow its window to 80% of the screen width.
 */
package com.selvono.rxb.home.sxpq.view

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.selvono.rxb.R

class TPinFenDialog(private var context: Context, private var handler: ResultHandler) {
    private var datePickerDialog: Dialog? = null
    private var selectedYear: String? = null
    private var startMonth = 0
    private var startYear = 0
    private var tag = 0
    private var tv_score: TextView? = null
    private var tv_select: TextView? = null
    private var canAccess = false

    init {
        canAccess = true
        // initDialog1 must run before initView1 because the views are looked up in the content
        // view that initDialog1 sets.
        initDialog1()
        initView1()
    }

    private fun initDialog1() {
        if (datePickerDialog == null) {
            datePickerDialog = Dialog(context, R.style.time_dialog)
            datePickerDialog?.setCancelable(true)
            //去掉Dialog的标题栏
            datePickerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            datePickerDialog?.setContentView(R.layout.pinfen_dialog)
            //设置dialog在界面居中显示
            val window = datePickerDialog?.window
            window?.setGravity(Gravity.CENTER)
            //获取屏幕的宽度设置dialog的宽度全屏
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(metrics)
            val lp = window?.attributes
            lp?.width = metrics.widthPixels
            window?.attributes = lp
        }
    }

    private fun initView1() {
        // edit_value is looked up as an EditText but kept in a TextView field, because the click
        // handler only reads its text.
        tv_score = datePickerDialog?.findViewById<EditText>(R.id.edit_value)
        tv_select = datePickerDialog?.findViewById<TextView>(R.id.tv_select)
        tv_select?.setOnClickListener {
            val lastSelected =
                tv_score?.text?.toString()?.trim()
            // An empty or all-whitespace entry leaves the dialog open and never reaches the
            // handler.
            if (lastSelected == null || TextUtils.isEmpty(lastSelected)) {
                return@setOnClickListener
            }
            handler?.handle(lastSelected)
            datePickerDialog?.dismiss()
        }
    }

    fun show() {
        canAccess = true
        datePickerDialog?.show()
        //这个方法要在show方法之后，要不会出错
        //这个是获取dialog中的window对象，进行设置
        val widthPixels = context.resources.displayMetrics.widthPixels
        val attributes = datePickerDialog?.window?.attributes
        // On a 1080-pixel-wide screen this gives 864, which replaces the full width set during
        // construction.
        attributes?.width = (widthPixels * 0.8).toInt() //设置宽度为屏幕宽的0.8
        datePickerDialog?.window?.attributes = attributes
        datePickerDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    fun show(time: String, tag: Int) {
        // The tag is stored on this instance, and unlike show(), this overload leaves the window
        // background unchanged.
        this.tag = tag
        canAccess = true
        datePickerDialog?.show()
        //这个方法要在show方法之后，要不会出错
        //这个是获取dialog中的window对象，进行设置
        val widthPixels = context.resources.displayMetrics.widthPixels
        val attributes = datePickerDialog?.window?.attributes
        attributes?.width = (widthPixels * 0.8).toInt() //设置宽度为屏幕宽的0.8
        datePickerDialog?.window?.attributes = attributes
    }

    /**
     * Receives the trimmed, non-empty text that is in the field when tv_select is tapped.
     */
    interface ResultHandler {
        fun handle(start: String?)
    }

}
