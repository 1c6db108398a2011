/*
 * A popup that lets the user pick a year and, optionally, a semester (上学期/下学期) on two
 * DatePickerView wheels, then reports the choice to a ConfimListener. Construction inflates the
 * layout, wires the cancel and confirm buttons, and stores the year bounds and a default selection
 * through customDatePicker. The wheel data is built only when the window is shown, which also
 * attaches scroll listeners and preselects from the anchor TextView's text. The selection lives in
 * two string fields that onClick passes out on confirm. Dismissal waits for an exit animation
 * before the window really closes.
 */
package com.selvono.rxb.presidenthome.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.lljjcoder.utils.utils
import com.luck.picture.lib.tools.ScreenUtils
import com.selvono.rxb.R
import com.selvono.rxb.home.XueQingFenXi.TimeUtil
import com.selvono.rxb.view.DatePickerView
import java.util.Calendar
import java.util.Vector

class  YearPopWindow : PopupWindow, View.OnClickListener {

    private val window: View
    /**
     * Gates setSelectedTime, setIsLoop and the wheel rebuild in the show methods. customDatePicker
     * sets it true. A show whose start year is not below the end year sets it false, and it stays
     * false until customDatePicker runs again.
     */
    private var canAccess = false
    /**
     * True when the start and end years differ; only then does initTimer fill the year and
     * semester lists.
     */
    private var spanYear: Boolean = false
    private val animationIn: Animation
    private val confimClickListener: ConfimListener
    private val animationOut: Animation
    private val context: Context
    private var rootView: View? = null
    private var cancleView: View? = null
    private var conFimView: View? = null
    private var year_pv: DatePickerView? = null
    private var month_pv: DatePickerView? = null


    private var startYear: Int = 0
    private var endYear: Int = 0
    /**
     * The year bounds are kept as strings but must parse as integers, because initParameter and
     * both show methods call toInt on them.
     */
    private var startCalendar = ""
    private var endCalendar = ""

    /**
     * Updated by wheel scrolling and by setSelectedTime; onClick asserts both are non-null with
     * !!.
     */
    private var selectedCalenderYear: String? = ""  //年
    private var selectedCalenderMonth: String? = "" //月

    /**
     * Backing data for the two wheels, cleared and refilled on each show that passes the bounds
     * check.
     */
    private val year = Vector<String>()
    private val month = Vector<String>()

    /**
     * Fixed-height variant: it sizes the window to the screen width and the given height and
     * applies that height to the content and root views. It also sets a translucent black backdrop
     * (alpha 126 of 255) and always enables the semester wheel.
     */
    constructor(context: Context, hight: Int, startDate: String, endDate: String, linstener: ConfimListener) {
        this.context = context
        confimClickListener = linstener
        window = LayoutInflater.from(context.applicationContext).inflate(R.layout.pop_year_selector, null)
        contentView = window
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        width = ScreenUtils.getScreenWidth(context)
        height = hight
        window.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.layoutParams.height = hight
        animationStyle = R.style.WindowStyle
        isFocusable = true
        isOutsideTouchable = false
        update()
        setBackgroundDrawable(ColorDrawable(Color.argb(126, 0, 0, 0)))
        animationIn = AnimationUtils.loadAnimation(context.applicationContext, R.anim.photo_album_show)
        animationOut = AnimationUtils.loadAnimation(context.applicationContext, R.anim.photo_album_dismiss)
        initPopWindow(hight)
        customDatePicker(startDate, endDate, true)
    }
    /**
     * Wrap-content variant with no backdrop drawable; isXueQi decides whether the semester wheel
     * exists.
     */
    constructor(context: Context, startDate: String, endDate: String, linstener: ConfimListener, isXueQi:Boolean = true) {
        this.context = context
        confimClickListener = linstener
        window = LayoutInflater.from(context.applicationContext).inflate(R.layout.pop_year_selector, null)
        contentView = window
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        animationStyle = R.style.WindowStyle
        isFocusable = true
        isOutsideTouchable = false
        update()
        animationIn = AnimationUtils.loadAnimation(context.applicationContext, R.anim.photo_album_show)
        animationOut = AnimationUtils.loadAnimation(context.applicationContext, R.anim.photo_album_dismiss)
        initPopWindow()
        customDatePicker(startDate, endDate,isXueQi)
    }

    /**
     * 初始化日期选择器范围
     */
    fun customDatePicker(startDate: String, endDate: String,isXueQi: Boolean) {
        // Re-enables setup even if an earlier show disabled it.
        canAccess = true
        val now = Calendar.getInstance()
        selectedCalenderYear = now.get(Calendar.YEAR).toString()
        // Without the semester wheel the month keeps its previous value, which is the empty string
        // at first.
        if (isXueQi) {
            selectedCalenderMonth = if (TimeUtil.getUpOrDown()[1] == "0") "上学期" else "下学期"
        }
        startCalendar = startDate
        endCalendar = endDate
        initView(isXueQi)
    }

    // 初始化时间组件的
    private fun initView(isXueQi: Boolean) {
        year_pv = window.findViewById<View>(R.id.year_pv) as DatePickerView
        year_pv?.setType("  年")
        // When the wheel is hidden, month_pv stays null, so every later month_pv?. call does
        // nothing.
        if (isXueQi) {
            month_pv = window.findViewById<View>(R.id.month_pv) as DatePickerView
            month_pv?.setType("")
        } else {
            window.findViewById<View>(R.id.month_pv).visibility = View.GONE
        }
    }

    fun initPopWindow() {
        rootView = window.findViewById(R.id.linear_root)
        cancleView = window.findViewById(R.id.tv_cancle)
        conFimView = window.findViewById(R.id.tv_confim)
        cancleView?.setOnClickListener(this)
        conFimView?.setOnClickListener(this)
    }
    fun initPopWindow(hight: Int) {
        rootView = window.findViewById(R.id.linear_root)
        cancleView = window.findViewById(R.id.tv_cancle)
        conFimView = window.findViewById(R.id.tv_confim)
        cancleView?.setOnClickListener(this)
        conFimView?.setOnClickListener(this)

        rootView?.layoutParams?.height = hight
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancle -> this.dismiss()
            R.id.tv_confim -> {
                // The month is "" when there is no semester wheel and nothing else has set it.
                confimClickListener.confim(selectedCalenderYear!!,selectedCalenderMonth!!)
                this.dismiss()
            }
        }
    }

    fun onDestory() {
        year_pv?.onDestory()
        month_pv?.onDestory()
    }

    override fun dismiss() {
        // The real dismissal is deferred to the end of the exit animation played on the content
        // view.
        if (!isShowing) return
        animationOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) = Unit

            override fun onAnimationEnd(animation: Animation) {
                // On API 16 and older, the dismissal is posted through a Handler instead of
                // running inside the animation callback.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) this@YearPopWindow.dismiss4Pop() else super@YearPopWindow.dismiss()
            }

            override fun onAnimationRepeat(animation: Animation) = Unit
        })
        window.startAnimation(animationOut)
        // Restores full window alpha right away, undoing the 0.6 dimming from showAtCenter.
        utils.setBackgroundAlpha(context, 1.0f)
    }

    private fun dismiss4Pop() {
        // Handler() binds to the calling thread's looper, here the one delivering the animation
        // callback.
        Handler().post { super@YearPopWindow.dismiss() }
    }

    fun setSelectedTime(time: String) {
        if (!canAccess) return
        // Example: "2021年 下学期" splits into ["2021年", "下学期"], so the year becomes "2021" after
        // truncation to four characters and the month becomes "下学期". dropLastWhile strips trailing
        // empty tokens, so empty text yields an empty array.
        val ss = time.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // A label that shows only its hint (no year picked yet) keeps the current year.
        selectedCalenderYear = ss.getOrNull(0) ?: selectedCalenderYear
        if (selectedCalenderYear != null) {
            if (4 < selectedCalenderYear!!.length) {
                selectedCalenderYear = selectedCalenderYear?.substring(0, 4)
            }
        }
        // A single token leaves the month unchanged.
        if (ss.size >= 2) selectedCalenderMonth = ss[1]
        month_pv?.setSelected(selectedCalenderMonth)
        year_pv?.setSelected(selectedCalenderYear)
        // Re-applied so that only wheels holding more than one entry can scroll.
        executeScroll()
    }

    private fun addListener() {
        // Keeps the selected fields in step with the wheels as the user scrolls.
        year_pv?.setOnSelectListener { text -> selectedCalenderYear = text }
        month_pv?.setOnSelectListener { text -> selectedCalenderMonth = text }
    }

    fun setIsLoop(isLoop: Boolean) {
        if (!canAccess) return
        year_pv?.setIsLoop(isLoop)
        month_pv?.setIsLoop(isLoop)
    }

    private fun initParameter() {
        startYear = startCalendar.toInt()
        endYear = endCalendar.toInt()
        // On the show paths, start is already below end, so this is true there.
        spanYear = startYear != endYear
    }

    private fun initTimer() {
        initArrayList()
        // The range is inclusive: start 2019 and end 2021 give "2019", "2020", "2021".
        if (spanYear) {
            var i = startYear
            while (i <= endYear) {
                year.add(i.toString())
                i++
            }
            month.add("上学期")
            month.add("下学期")
        }
        loadComponent()
    }

    private fun loadComponent() {
        year_pv?.setData(year)
        month_pv?.setData(month)
        // Index 0 is only a default; the show methods call setSelectedTime next, which moves the
        // wheels to match the anchor's text.
        year_pv?.setSelected(0)
        month_pv?.setSelected(0)
        executeScroll()
    }

    private fun executeScroll() {
        year_pv?.setCanScroll(year.size > 1)
        month_pv?.setCanScroll(month.size > 1)
    }

    private fun initArrayList() {
        year.clear()
        month.clear()
    }

    /**
     * Only TextView anchors are shown, and their text supplies the initial selection. Unlike
     * showAtCenter, this does not dim the background.
     */
    override fun showAsDropDown(anchor: View) {
        if (anchor is TextView) {
            val time = anchor.text.toString()
            if (canAccess) {
                // The wheels are rebuilt only when the start year is strictly below the end year.
                // Otherwise setup is disabled, but the window still shows with whatever wheel data
                // it already had.
                if (startCalendar.toInt() < endCalendar.toInt()) {
                    canAccess = true
                    initParameter()
                    initTimer()
                    addListener()
                    setSelectedTime(time)
                } else {
                    canAccess = false
                }
            }
            super.showAsDropDown(anchor)
            window.startAnimation(animationIn)
        }
    }

    /**
     * Same setup as showAsDropDown, but the window is centred in root and dimmed to 0.6 alpha,
     * which dismiss restores. A null anchor shows nothing.
     */
    fun showAtCenter(anchor: TextView?, root: ViewGroup?) {
        if (anchor != null) {
            val time = anchor.text.toString()
            if (canAccess) {
                if (startCalendar.toInt() < endCalendar.toInt()) {
                    canAccess = true
                    initParameter()
                    initTimer()
                    addListener()
                    setSelectedTime(time)
                } else {
                    canAccess = false
                }
            }
            this.showAtLocation(root, Gravity.CENTER, 0, 0)
            window.startAnimation(animationIn)
            utils.setBackgroundAlpha(context, 0.6f)
        }
    }

}
