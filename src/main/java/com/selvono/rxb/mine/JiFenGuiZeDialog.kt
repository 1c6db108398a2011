/*
 * A white-backed alert dialog with a title, a content text and a close button, built from
 * dialog_role_layout at construction and widened to a share of the screen when shown. The init
 * block runs init(), which inflates the layout and caches the two text views, so setTitle and
 * setContent can be called any time after construction. show() applies the width and background
 * only after super.show(), so they act on the displayed window.
 */
package com.selvono.rxb.mine

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selvono.rxb.R

class JiFenGuiZeDialog(context: Activity) : AlertDialog(context) {
    private var activity: Activity = context
    private var textTitle: TextView? = null
    private var textContent: TextView? = null
    fun init() {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.dialog_role_layout, null)
        setView(view)
        view.findViewById<View>(com.quadanix.common.R.id.rootView).setBackgroundResource(R.color.white)
        textTitle = view.findViewById(R.id.dialogTitle)
        textContent = view.findViewById(R.id.dialogContent)
        view.findViewById<View>(R.id.textClose).setOnClickListener { dismiss() }
    }

    fun setTitle(title: String) {
        if (textTitle!=null)
            textTitle?.text = title
    }

    fun setContent(content: String) {
        if (textContent != null)
            textContent?.text=content
    }

    override fun show() {
        super.show()
        dealDialog()
    }

    // Sizes the dialog to 76% of the screen width
    private fun dealDialog() {
        val display = activity.windowManager.defaultDisplay
        val window = window
        val p = window?.attributes
        // Example: a 1080-pixel-wide display gives 1080 × 0.76 = 820.8, truncated to 820.
        p?.width = (display.width * 0.76).toInt()
        window?.attributes = p
        window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    }

    /**
     * Property initializers above run before this block, so the null assignments to textTitle and
     * textContent cannot overwrite the views that init() stores.
     */
    init {
        init()
    }
}
