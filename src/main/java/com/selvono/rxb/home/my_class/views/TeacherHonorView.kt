/*
 * Builds a compound view by inflating a fixed layout into this LinearLayout, then fills two large
 * checked views, their texts and four small markers from XML attributes. Callers then change
 * labels through setters, attach one click listener to each large view, and switch enabled state
 * per side through findViewById on the inflated children.
 */
package com.selvono.rxb.home.my_class.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selvono.rxb.R

class TeacherHonorView : LinearLayout {

    /**
     * JvmOverloads lets XML inflation and Java callers reach the three-argument constructor with
     * default style 0.
     */
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating with a null root drops the layout root's own params, so width MATCH_PARENT
        // (-1) and height WRAP_CONTENT (-2) are supplied here.
        addView(LayoutInflater.from(context?.applicationContext).inflate(R.layout.item_teacher_honor_start, null),
            LayoutParams(-1, -2))

        val array = context?.obtainStyledAttributes(attrs, R.styleable.TeacherHonorView)


        // Inside this block the get calls read the TypedArray, while findViewById searches this
        // view's inflated children.
        array?.apply {
            // Styleable indices: 7 = checked drawable, 6 = hide the small markers
            findViewById<CheckedTextView>(R.id.checkedDaStart)?.apply {
                // If attribute 7 is unset, both large views fall back to the same default
                // drawable.
                background = getDrawable(7) ?: ContextCompat.getDrawable(this@TeacherHonorView.context, R.drawable.da_honor_quan)
            }
            findViewById<CheckedTextView>(R.id.checkedDaEnd)?.apply {
                background = getDrawable(7) ?: ContextCompat.getDrawable(this@TeacherHonorView.context, R.drawable.da_honor_quan)
            }

            // Defaults to false, so the four small markers stay visible unless the attribute is
            // set to true.
            if (getBoolean(6, false)){
                findViewById<CheckedTextView>(R.id.checkedXiaoStart1).visibility = GONE
                findViewById<CheckedTextView>(R.id.checkedXiaoStart2).visibility = GONE
                findViewById<CheckedTextView>(R.id.checkedXiaoEnd1).visibility = GONE
                findViewById<CheckedTextView>(R.id.checkedXiaoEnd2).visibility = GONE
            }else{
                findViewById<CheckedTextView>(R.id.checkedXiaoStart1).visibility = VISIBLE
                findViewById<CheckedTextView>(R.id.checkedXiaoStart2).visibility = VISIBLE
                findViewById<CheckedTextView>(R.id.checkedXiaoEnd1).visibility = VISIBLE
                findViewById<CheckedTextView>(R.id.checkedXiaoEnd2).visibility = VISIBLE
            }

            // Unset string attributes return null, which leaves the target view with empty text;
            // indices 4, 3 and 5 feed the start side, and 1, 0 and 2 feed the end side.
            findViewById<CheckedTextView>(R.id.checkedDaStart).text = getString(4)
            findViewById<CheckedTextView>(R.id.textStartBottom).text = getString(3)
            findViewById<CheckedTextView>(R.id.checkedDaEnd).text = getString(1)
            findViewById<CheckedTextView>(R.id.textEndBottom).text = getString(0)
            findViewById<CheckedTextView>(R.id.textStart).text = getString(5)
            findViewById<CheckedTextView>(R.id.textEnd).text = getString(2)
        }
        // Recycled only after every read, since a recycled TypedArray can no longer be read.
        array?.recycle()
    }

    /**
     * Bottom labels are never filled from attributes, only through these two setters.
     */
    fun setStartBottomLabel(strLabel: String){
        findViewById<CheckedTextView>(R.id.textBottomLabelStart).text = strLabel
    }
    fun setEndBottomLabel(strLabel: String){
        findViewById<CheckedTextView>(R.id.textBottomLabel).text = strLabel
    }

    fun setStartText(strLabel: String){

        findViewById<CheckedTextView>(R.id.textStart).text = strLabel
    }

    fun setEndText(strLabel: String){
        findViewById<CheckedTextView>(R.id.textEnd).text = strLabel
    }

    /**
     * Overloads the View method: listeners go to the two large checked views, not to this layout
     * itself.
     */
    fun setOnClickListener(startListener: OnClickListener, endListener: OnClickListener){
        findViewById<CheckedTextView>(R.id.checkedDaStart).setOnClickListener(startListener)
        findViewById<CheckedTextView>(R.id.checkedDaEnd).setOnClickListener(endListener)
    }

    /**
     * Drives isEnabled rather than the checked state: the large view, start text and start bottom
     * text share the first flag, and each small marker takes its own flag.
     */
    fun setStartChecked(isDaStartChecked: Boolean, isXiaoStart1Checked : Boolean, isXiaoStart2Checked : Boolean, isStartTextChecked : Boolean){
        findViewById<CheckedTextView>(R.id.checkedDaStart).isEnabled = isDaStartChecked
        findViewById<CheckedTextView>(R.id.textStart).isEnabled = isDaStartChecked
        findViewById<CheckedTextView>(R.id.textStartBottom).isEnabled = isDaStartChecked
        findViewById<CheckedTextView>(R.id.checkedXiaoStart1).isEnabled = isXiaoStart1Checked
        findViewById<CheckedTextView>(R.id.checkedXiaoStart2).isEnabled = isXiaoStart2Checked
    }

    /**
     * Mirrors setStartChecked for the end side with the same view grouping.
     */
    fun setEndChecked(isDaEndChecked: Boolean, isXiaoEnd1Checked : Boolean, isXiaoEnd2Checked : Boolean, isEndTextChecked : Boolean){
        findViewById<CheckedTextView>(R.id.checkedDaEnd).isEnabled = isDaEndChecked
        findViewById<CheckedTextView>(R.id.textEnd).isEnabled = isDaEndChecked
        findViewById<CheckedTextView>(R.id.textEndBottom).isEnabled = isDaEndChecked
        findViewById<CheckedTextView>(R.id.checkedXiaoEnd1).isEnabled = isXiaoEnd1Checked
        findViewById<CheckedTextView>(R.id.checkedXiaoEnd2).isEnabled = isXiaoEnd2Checked
    }
}
