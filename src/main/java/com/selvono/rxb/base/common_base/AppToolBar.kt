/*
 * Custom LinearLayout title bar. setLeftArrowCentreTextRightText inflates a title layout with a
 * back button, a centred title, a right button and an extra button, and adds it as a child. Clicks
 * on all three buttons go to one OnToolBarClickListener, which receives the clicked view and can
 * tell the buttons apart by its id. setRightText and setTitleText edit the inflated layout, so
 * they work only after setup has run.
 */
package com.selvono.rxb.base.common_base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.selvono.rxb.R

class AppToolBar:LinearLayout {

    /**
     * Holds the layout from the latest setLeftArrowCentreTextRightText call; it is lateinit, so
     * the text setters throw before that call.
     */
    lateinit var view: View
    /**
     * The click lambdas read the listener at click time, so it can be set before or after the
     * toolbar is set up.
     */
    var listener: OnToolBarClickListener? = null
    fun setOnToolBarClickListener(listener: OnToolBarClickListener?) {
        this.listener = listener
    }

    interface OnToolBarClickListener {
        fun toolBarClick(v: View)
    }

    /**
     * The three constructors forward to LinearLayout, which allows the toolbar to be created in
     * code or inflated from XML.
     */
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }


    fun setLeftArrowCentreTextRightText(context: Context,
                                        title: String,
                                        isRightVisible: Boolean,
                                        rightBtnText: String? = null,
                                        rightBtnIcon: Int = 0,
                                        isNeedExtra: Boolean = false,
                                        extraText: String? = null,
                                        extraIcon: Int = 0,
                                        isLeftArrowVisible: Boolean = true) {
        // Each call inflates a new layout and adds it as another child, and view then points to
        // the newest one.
        view = LayoutInflater.from(context).inflate(R.layout.main_title_left_arrow, null, false)

        if (!isRightVisible)
            view.findViewById<RelativeLayout>(R.id.btnTitleRight).visibility = View.GONE

        if (!isNeedExtra)
            view.findViewById<RelativeLayout>(R.id.btnTitleExtra).visibility = View.GONE


        // Click handlers are attached even to buttons hidden above, so a button made visible later
        // still reports clicks.
        view.findViewById<LinearLayout>(R.id.btnTitleLeft).setOnClickListener {
            listener?.toolBarClick(it)
        }
        view.findViewById<RelativeLayout>(R.id.btnTitleRight).setOnClickListener {
            listener?.toolBarClick(it)
        }

        view.findViewById<RelativeLayout>(R.id.btnTitleExtra).setOnClickListener {
            listener?.toolBarClick(it)
        }

        //右侧按钮
        if (rightBtnIcon != 0) {
            // An icon of 0 leaves the icon view in its layout state; otherwise it is set and made
            // visible.
            view.findViewById<ImageView>(R.id.ivRightIcon).setImageResource(rightBtnIcon)
            view.findViewById<ImageView>(R.id.ivRightIcon).visibility = View.VISIBLE
        }
        // A null or empty string skips the text, so for example rightBtnText = "" leaves the text
        // view as the layout defines it.
        if (rightBtnText != null && rightBtnText != "") {
            view.findViewById<TextView>(R.id.tvRightText).text = rightBtnText
            view.findViewById<TextView>(R.id.tvRightText).visibility = View.VISIBLE
        }
        //额外按钮
        if (extraIcon != 0) {
            // The extra button follows the same rule: its icon is used only when non-zero.
            view.findViewById<ImageView>(R.id.ivExtraIcon).setImageResource(extraIcon)
            view.findViewById<ImageView>(R.id.ivExtraIcon).visibility = View.VISIBLE
        }
        // Extra text is applied only when it is non-null and non-empty.
        if (extraText != null && extraText != "") {
            view.findViewById<TextView>(R.id.tvExtraText).text = extraText
            view.findViewById<TextView>(R.id.tvExtraText).visibility = View.VISIBLE

        }

        if (!isLeftArrowVisible) {
            // When the back button is hidden, only the title and whichever right-side buttons were
            // enabled stay visible.
            view.findViewById<LinearLayout>(R.id.btnTitleLeft).visibility = View.GONE
        }

        view.findViewById<TextView>(R.id.textTitle).text = title
        // Match-parent params make the inflated layout fill the toolbar in both directions.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        view.layoutParams = layoutParams
        addView(view)
    }

    //设置右侧按钮文字
    fun setRightText(rightBtnText : String){
        // Changes only the text view; whether it is visible depends on the setup call.
        view.findViewById<TextView>(R.id.tvRightText).text = rightBtnText
    }

    /**
     * 设置标题栏的标题
     */
    fun setTitleText(text:String){
        // The null check covers layouts without this id; view itself must already be set.
        if (view.findViewById<TextView>(R.id.textTitle) != null)
            view.findViewById<TextView>(R.id.textTitle).text = text
    }


}
