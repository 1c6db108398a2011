/*
 * Shows a centered, non-cancelable picker dialog over a fixed list of education levels and hands
 * the confirmed entry to a ResultHandler. The constructor builds the dialog, looks up its views
 * and wires the buttons once. Each show call reloads the list into the DatePickerView, moves to
 * the option matching the given text, and displays the dialog at four fifths of the screen width.
 * The picker's select listener and setSelectedTime both write selectedYear, and the select button
 * passes that value with tag to the handler before dismissing.
 */
package com.selvono.rxb.home.sxpq.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.selvono.rxb.R
import com.selvono.rxb.view.DatePickerView

class EducationalDialog(context: Context, resultHandler: ResultHandler) {
    private lateinit var context: Context
    private var handler: ResultHandler?=null

    private var startYear: Int = 0
    private var startMonth: Int = 0
    /**
     * Last value chosen in the picker or passed to setSelectedTime. It stays null until one of
     * those sets it, and show never clears it, so it can carry over from an earlier showing.
     */
    private var selectedYear: String? = null
    private var datePickerDialog: Dialog? = null
    private var canAccess = true
    private var tv_select: TextView?=null
    private var tv_cancle:TextView?=null
    private var year_pv: DatePickerView? = null
    /**
     * Returned unchanged with each result. Only the two-argument show sets it, so the one-argument
     * show reuses the last tag, which starts at 0.
     */
    private var tag:Int =0
    private var values: List<String> = listOf("无","初中","高中","大专","本科","硕士","博士")
    /**
     * Copy of values that is handed to the picker on every show.
     */
    private var year: List<String> = values.toMutableList()

    init {
        this.context = context;
        this.handler = resultHandler
        // Order matters: the views are looked up inside the dialog, so the dialog must exist
        // before initView1 and addListener run.
        initDialog1()
        initView1()
        addListener()
    }

    fun onDestory() {
        year_pv?.onDestory()
    }

    private fun initDialog1() {
        if (datePickerDialog == null) {
            datePickerDialog = Dialog(context, R.style.time_dialog)
            // With cancel disabled, the dialog only closes through the cancel or select button.
            datePickerDialog?.setCancelable(false)
            datePickerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            datePickerDialog?.setContentView(R.layout.custom_educational_picker)
            val window = datePickerDialog?.getWindow()
            window?.setGravity(Gravity.CENTER)
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = windowManager.getDefaultDisplay()
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            val lp = window?.getAttributes()
            // Full screen width here; both show methods later narrow it to four fifths.
            lp?.width=dm.widthPixels
            window?.setAttributes(lp)
        }
    }
    private fun initView1() {
        year_pv = datePickerDialog?.findViewById(R.id.year_pv)
        year_pv?.setType("")
        tv_cancle = datePickerDialog?.findViewById(R.id.tv_cancle)
        tv_select = datePickerDialog?.findViewById(R.id.tv_select)
        tv_cancle?.setOnClickListener {
            datePickerDialog?.dismiss()
        }

        tv_select?.setOnClickListener {
            // Reports selectedYear as it stands, which can be null if nothing was picked or
            // preset.
            handler?.handle(selectedYear,tag)
            datePickerDialog?.dismiss()
        }
    }

    private fun initParameter() {
        startYear = 0
        startMonth = 0
    }

    /**
     * 初始化时间
     */
    private fun initTimer() {
        loadComponent()
    }

    private fun loadComponent() {
        year_pv?.setData(year)
        // Starts at the first entry; setSelectedTime, called later in show, may move it.
        year_pv?.setSelected(0)
        executeScroll()
    }

    private fun addListener() {
        year_pv?.setOnSelectListener(object : DatePickerView.onSelectListener {
            override fun onSelect(text: String) {
                selectedYear = text
            }
        })
    }

    private fun executeAnimator(view: View) {
        val pvhz = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0f, 1.0f)
        val pvhsx = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f)
        val pvhsy = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f)
        ObjectAnimator.ofPropertyValuesHolder(view, pvhz, pvhsx, pvhsy).setDuration(200).start()
    }

    private fun executeScroll() {
        // Scrolling is enabled only when there is more than one option, so the seven-entry list
        // always enables it.
        year_pv?.setCanScroll(year.size > 1)

    }

    /**
     * 弹出学历选择对话框
     * @param time 初始选中值，以“~”分隔时取第一段
     */
    fun show(time: String) {
        // Unlike the two-argument show, this one registers the select listener again and sets the
        // background drawable.
        canAccess = true
        initParameter()
        initTimer()
        addListener()
        setSelectedTime(time)
        datePickerDialog!!.show()
        val width = context.resources.displayMetrics.widthPixels
        val params = datePickerDialog!!.window!!.attributes
        // For example, a 1080-pixel-wide screen gives a dialog 864 pixels wide; integer division
        // drops any remainder.
        params.width = width * 4 / 5
        datePickerDialog!!.window!!.attributes = params
        datePickerDialog!!.window!!.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
    /**
     * 弹出学历选择对话框
     * @param time 初始选中值，以“~”分隔时取第一段
     * @param tag 选择结果回调时原样返回
     */
    fun show(time: String,tag:Int) {
        this.tag = tag
        canAccess = true
        initParameter()
        initTimer()
        setSelectedTime(time)
        datePickerDialog!!.show()
        val width = context.resources.displayMetrics.widthPixels
        val params = datePickerDialog!!.window!!.attributes
        params.width = width * 4 / 5
        datePickerDialog!!.window!!.attributes = params
    }

    /**
     * 设置是否循环滚动
     */
    fun setIsLoop(isLoop: Boolean) {
        if (!canAccess) return
        year_pv?.setIsLoop(isLoop)
    }
    /**
     * 设置选中的值
     * @param time 以“~”分隔时取第一段
     */
    fun setSelectedTime(time: String) {
        if (!canAccess) return
        // Trailing empty parts are dropped, so "本科~硕士" gives "本科" and "本科~" gives "本科". An empty
        // time leaves no parts, and then the picker keeps its current option.
        val str = time.split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (str.isEmpty()) return
        year_pv?.setSelected(str[0])
        // Taken from the text itself rather than from the picker, so the select button reports
        // str[0] even if the user never scrolls.
        selectedYear=str[0]
        executeScroll()
    }

    interface ResultHandler {
        fun handle(start: String?,tag:Int)
    }

}
