/*
 * Shows a number between a minus and a plus button, each press moving it by 0.1 within -1.0 to
 * 1.0. The field is not focusable, so the buttons make the changes. Every setText passes through
 * the input filter, which clamps to the same range. getValue returns the current trimmed text.
 */
package com.selvono.rxb.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import java.math.BigDecimal

import com.selvono.rxb.R

class MinusPlusView : LinearLayout {

    private val mEdit: EditText

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        val inflate = View.inflate(context, R.layout.minus_plus_view, null)
        addView(inflate,LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT))

        mEdit = inflate.findViewById(R.id.pm_edit)
        val v_minus = inflate.findViewById<ImageView>(R.id.v_minus)
        val v_plus = inflate.findViewById<ImageView>(R.id.v_plus)

        v_minus.setOnClickListener { onBtnPress(false) }
        v_plus.setOnClickListener { onBtnPress() }
        mEdit.filters= arrayOf(NunInputFilter())
        mEdit.isFocusable = false

    }

    private fun onBtnPress(plus: Boolean = true) {
        val ori = mEdit.text.toString().trim()
        // Empty text counts as 0, so the first plus press shows 0.1.
        val doubleV = (ori.ifEmpty { "0" }).toDouble()
        // Stepping in BigDecimal from the double's decimal string keeps results exact, so 0.2 plus
        // 0.1 gives 0.3, not 0.30000000000000004. The result is then clamped, so plus at 1.0 stays
        // 1.0.
        val calV = if (plus)
            (BigDecimal(doubleV.toString()) + BigDecimal("0.1")).toDouble().coerceAtMost(MAX_NUMBER)
        else
            (BigDecimal(doubleV.toString()) - BigDecimal("0.1")).toDouble().coerceAtLeast(MIN_NUMBER)

        mEdit.setText(calV.toString())
    }

    fun getValue():String{
        return mEdit.text.toString().trim()
    }

    class NunInputFilter:InputFilter{
        override fun filter(
            source: CharSequence?,
            sourceStart: Int,
            sourceEnd: Int,
            destSpanned: Spanned?,
            destDestStart: Int,
            destDestEnd: Int
        ): CharSequence {
            // An empty source, which is what a deletion sends, is replaced by "0".
            return if (source==null||source.isEmpty())
                "0"
            else{
                val double = source.toString().trim().toDouble()
                // The value is clamped to the range: "1.5" becomes "1.0" and "-3" becomes "-1.0".
                val received = if (double >= MAX_NUMBER) MAX_NUMBER else double
                (if (received<=MIN_NUMBER) MIN_NUMBER else received).toString()
            }
        }

    }

    companion object{
        const val MAX_NUMBER = 1.0
        const val MIN_NUMBER = -1.0
    }
}
