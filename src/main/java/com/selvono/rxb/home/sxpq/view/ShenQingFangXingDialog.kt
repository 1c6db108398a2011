/*
 * Builds a non-cancelable confirmation dialog once, when the object is created, and reuses it for
 * each call. show() writes a sentence containing the company name, with the name colored, into the
 * inflated layout and then displays the dialog. The cancel button closes it, but the confirm
 * button only notifies the ConfirmClick handler, so the caller closes it through dismiss().
 */
package com.selvono.rxb.home.sxpq.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.selvono.rxb.R

class ShenQingFangXingDialog(
    val context: Context,
    val handler: ConfirmClick
) {
    private var datePickerDialog: AlertDialog? = null

    var findViewById: TextView? = null

    private var inflate: View? = null

    init {
        initButtonClick()
    }

    @SuppressLint("InflateParams")
    private fun initButtonClick() {
        // Guards against inflating the layout and attaching listeners a second time for the same
        // instance.
        if (datePickerDialog == null) {
            val builder = AlertDialog.Builder(context)
            inflate = LayoutInflater.from(context.applicationContext)
                .inflate(R.layout.dialog_shen_qing_fang_xing, null)
            builder.setView(inflate)

            datePickerDialog = builder.create()
            inflate?.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
                datePickerDialog?.dismiss()
            }

            inflate?.findViewById<TextView>(R.id.tvConfirm)?.setOnClickListener {
                handler.handle()
            }

            // Back presses and outside touches do not close it, so it closes only through tvCancel
            // or dismiss().
            datePickerDialog?.setCancelable(false)
            val window = datePickerDialog?.window
            window?.setGravity(Gravity.CENTER)
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(metrics)
            val lp = window?.attributes
            // Width is set to the full screen width in pixels read from the default display.
            lp?.width = metrics.widthPixels
            window?.attributes = lp
        }
    }

    @SuppressLint("SetTextI18n")
    fun show(companyName: String?) {
        inflate?.findViewById<TextView>(R.id.textView)
            ?.text = spanString("已同意${companyName}的上班邀请是否向学校申请放行")
        datePickerDialog?.show()
    }

    private fun spanString(oldString: String): SpannableString {
        val newString = SpannableString(oldString)
        val color =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.d_background))
        val start = oldString.indexOf("已同意")
        val center = oldString.indexOf("的上班")
        val color2 =
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.d_background))
        // "已同意" is three characters long, so start + 3 is where the name begins and center is
        // where it ends. For the name "ABC", start is 0 and center is 6, so characters 3 to 5 are
        // colored.
        newString.setSpan(color, start + 3, center, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return newString
    }

    fun dismiss() {
        datePickerDialog?.dismiss()
    }
}
