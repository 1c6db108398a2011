/*
 * Builds an AlertDialog that shows an inflated layout containing a radio group and passes each
 * change of selection to the caller's listener. On every show it resizes the window to a fraction
 * of the screen width and sets a custom background.
 */
package com.selvono.rxb.home.evaluation

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.RadioGroup

import com.selvono.rxb.R

/**
 * 选择预警类型
 */
class ChooseYuJingDataTypeDialog : AlertDialog {

    constructor(context: Context,onClickListener: RadioGroup.OnCheckedChangeListener) : super(context) {
        initContentView(onClickListener)
    }

    constructor(context: Context, themeResId: Int,onClickListener: RadioGroup.OnCheckedChangeListener) : super(context, themeResId) {
        initContentView(onClickListener)
    }

    @SuppressLint("InflateParams")
    private fun initContentView(onClickListener: RadioGroup.OnCheckedChangeListener) {
        // The view is inflated without a parent, so the layout params on its root element are
        // ignored and the dialog controls the size.
        val view = LayoutInflater.from(context.applicationContext).inflate(R.layout.yu_jing_contentview,
                null)
        // If the layout has no view with this id, the listener is not attached and choosing a type
        // does nothing.
        view.findViewById<RadioGroup>(R.id.radio_type_group)?.setOnCheckedChangeListener(onClickListener)
        setView(view)
    }

    override fun show() {
        super.show()
        val displayMetrics = context.resources.displayMetrics  //获取屏幕的宽高
        val dialogWidth = displayMetrics.widthPixels  //得到屏幕的宽度

        val params = window?.getAttributes()
        // On a 1080-pixel-wide screen this gives 648 pixels, because toInt drops the fraction.
        params?.width = (dialogWidth * 0.6).toInt()
        window?.attributes = params
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }
}
