/*
 * Shows a centred dialog with two wheel pickers. Both wheels offer the same salary steps, and the
 * user picks a lower and an upper value with them. The constructor builds the dialog, finds its
 * views and attaches listeners, in that order. Each show call reloads the wheels and applies a
 * preset "low~high" string. The wheel listeners keep the current texts in selectedYear and
 * selectedMonth. Confirming checks that the lower value does not exceed the upper one. It then
 * passes both texts and the tag to the ResultHandler and closes the dialog.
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

/**
 * 月薪弹窗
 */
class SalaryDialog(private val context: Context, private val handler: ResultHandler) {

    /**
     * Created once in initDialog1. Every view field below is looked up from this dialog's content.
     */
    private var datePickerDialog: Dialog? = null
    private var year_pv: DatePickerView? = null
    private var month_pv: DatePickerView? = null
    private var tv_cancle: TextView? = null
    private var tv_select: TextView? = null

    /**
     * Holds 29 entries from "2k" to "30k" in 1k steps. stringToFloat relies on the trailing "k"
     * format.
     */
    private var values = arrayListOf("2k","3k","4k","5k","6k","7k","8k","9k","10k","11k","12k","13k","14k","15k","16k","17k","18k","19k","20k","21k","22k","23k","24k","25k","26k","27k","28k","29k","30k")
    private var startYear: Int = 0
    private var startMonth: Int = 0
    /**最大的月份 */
    private val MAX_MONTH = 12

    /**
     * year and month are separate mutable copies of values, so both wheels start with identical
     * lists.
     */
    private var year: MutableList<String> = values.toMutableList()
    private var month: MutableList<String> = values.toMutableList()
    /**
     * These hold the texts last reported by the wheels or set by setSelectedTime. The confirm
     * button reads them.
     */
    private var selectedYear: String? = null
    private var selectedMonth: String? = null
    private var spanYear = true
    private var spanMon = true
    private var canAccess = true
    /**
     * Echoed back to the handler. Only the two-argument show changes it, so the one-argument show
     * reuses the last tag.
     */
    private var tag = 0
    /**
     * The order matters: initView1 needs the dialog content, and addListener needs the wheel views
     * it finds.
     */
    init {
        initDialog1()
        initView1()
        addListener()
    }

    fun onDestory() {
        year_pv?.onDestory()
        month_pv?.onDestory()
    }

    private fun initDialog1() {
        if (datePickerDialog == null) {
            datePickerDialog = Dialog(context, R.style.time_dialog)
            datePickerDialog?.setCancelable(false)
            datePickerDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            datePickerDialog?.setContentView(R.layout.custom_salary_picker)

            val window = datePickerDialog?.window
            window?.setGravity(Gravity.CENTER)
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            val params = window?.attributes
            // This full-screen width is replaced by 80% of the screen width on each show.
            params?.width = dm.widthPixels
            window?.attributes = params
        }
    }

    /**
     * Strips "k" and parses the rest, so "12k" gives 12f. Null or unparsable text gives 0f and
     * therefore sorts lowest.
     */
    private fun stringToFloat(selectedYear: String?): Float {
        if (selectedYear == null){
            return 0F
        }
        selectedYear.replace("k", "").toFloatOrNull()?.let {
            return it
        }
        return  0F
    }

    private fun initView1() {
        year_pv = datePickerDialog?.findViewById(R.id.year_pv) as DatePickerView?
        year_pv?.setType("")
        month_pv = datePickerDialog?.findViewById(R.id.month_pv) as DatePickerView?
        month_pv?.setType("")

        tv_cancle = datePickerDialog?.findViewById(R.id.tv_cancle) as TextView?
        tv_select = datePickerDialog?.findViewById(R.id.tv_select) as TextView?
        tv_cancle?.setOnClickListener { datePickerDialog?.dismiss() }
        // If the lower value exceeds the upper one, e.g. "8k" against "5k" (8 > 5), the click does
        // nothing and the dialog stays open. Equal values are accepted.
        tv_select?.setOnClickListener {
            val startf = stringToFloat(selectedYear)
            val endf = stringToFloat(selectedMonth)
            if (startf > endf) {
                return@setOnClickListener
            }
            handler.handle(selectedYear, selectedMonth,tag)
            datePickerDialog?.dismiss()
        }
    }

    private fun initParameter() {
        this.startYear = 0
        this.startMonth = 0
    }

    private fun initTimer() {
        loadComponent()
    }

    /**
     * Resets both wheels to the first entry. setSelectedTime then overrides this with the
     * requested values.
     */
    private fun loadComponent() {
        year_pv?.setData(year)
        month_pv?.setData(month)
        year_pv?.setSelected(0)
        month_pv?.setSelected(0)
        executeScroll()
    }

    private fun addListener() {
        // Picking a new lower bound reloads the upper wheel and animates it.
        year_pv?.setOnSelectListener(object : DatePickerView.onSelectListener {
            override fun onSelect(text: String) {
                selectedYear = text
                monthChange()
            }
        })

        month_pv?.setOnSelectListener(object : DatePickerView.onSelectListener {
            override fun onSelect(text: String) {
                selectedMonth = text
            }
        })
    }

    private fun monthChange() {
        // Keeps the previous upper position but steps it back until it fits the list. For example,
        // 30 with 29 entries becomes 28.
        var position =month_pv?.currentSelected?:0
        month_pv?.setData(month)
        // keep the selection inside the month list
        while (true) {
            if (month.size >= position + 1) {
                break
            } else {
                position--
            }
        }

        month_pv?.setSelected(position)
        executeAnimator(month_pv)
    }

    /**
     * Pulses alpha 1→0→1 and scale 1→1.3→1 over 200 ms to show that the wheel was refreshed.
     */
    private fun executeAnimator(view: View?) {
        val pvhX1 = PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f)
        val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f)
        ObjectAnimator.ofPropertyValuesHolder(view, pvhX1, pvhX, pvhY).setDuration(200).start()
    }

    /**
     * A wheel scrolls only when it has more than one entry.
     */
    private fun executeScroll() {
        year_pv?.setCanScroll(year.size > 1)
        month_pv?.setCanScroll(month.size > 1)
    }

    /**
     * Data is loaded and selected before the dialog is shown. The width is applied after show, so
     * on a 1080 px screen it becomes 864 px.
     */
    fun show(time: String) {
        canAccess = true
        initParameter()
        initTimer()
        addListener()
        setSelectedTime(time)
        datePickerDialog?.show()
        val dm2 = context.resources.displayMetrics
        val w_screen2 = dm2.widthPixels
        val attributes = datePickerDialog?.window?.attributes
        attributes?.width = (w_screen2 * 0.8).toInt()
        datePickerDialog?.window?.attributes = attributes
        datePickerDialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
    /**
     * Same as show(time), but it stores the tag first. It does not reattach listeners or set the
     * background drawable.
     */
    fun show(time: String,tag :Int) {
        this.tag = tag
        canAccess = true
        initParameter()
        initTimer()
        setSelectedTime(time)
        datePickerDialog?.show()
        val dm2 = context.resources.displayMetrics
        val w_screen2 = dm2.widthPixels
        val attributes = datePickerDialog?.window?.attributes
        attributes?.width = (w_screen2 * 0.8).toInt()
        datePickerDialog?.window?.attributes = attributes
    }
    /**
     * 是否开启年月的循环滚动
     * @param isLoop
     */
    fun setIsLoop(isLoop: Boolean) {
        // Only acts while canAccess is true, which every show call sets.
        if (canAccess) {
            this.year_pv?.setIsLoop(isLoop)
            this.month_pv?.setIsLoop(isLoop)
        }
    }

    /**
     * 初始化时间
     */
    fun setSelectedTime(time: String) {
        if (canAccess) {
            // Expects "low~high", e.g. "5k~8k". A string without a non-empty part after "~" leaves
            // split with one element, and split[1] then throws.
            val  split = time.split(Regex("~")).dropLastWhile { it.isEmpty() }.toTypedArray()
            year_pv?.setSelected(split[0])
            selectedYear = split[0]
            month_pv?.setData(month)
            month_pv?.setSelected(split[1])
            selectedMonth = split[1]
            executeAnimator(month_pv)
            executeScroll()
        }
    }

    /**
     * 返回值
     */
    interface ResultHandler {
        /**
         * Receives the raw wheel texts such as "5k", not numbers, plus the tag given to show.
         */
        fun handle(start: String?, end: String?,tag:Int)
    }


}
