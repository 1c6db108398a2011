package com.selvono.rxb.jixiao.pingjia.ui

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Asks what to attach: a picture or video (position 0) or a file from a folder (position 1).
 * The choice goes to the listener set with onItemClick, with this dialog.
 */
class DialogSelectMediaOrFileClips(context: Context) : Dialog(context) {

    private var itemClick: ((dialog: DialogSelectMediaOrFileClips, position: Int) -> Unit)? = null

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        listOf("图片/视频", "文件").forEachIndexed { position, label ->
            val item = TextView(context)
            item.text = label
            item.gravity = Gravity.CENTER
            item.textSize = 16f
            item.setPadding(40, 36, 40, 36)
            item.setOnClickListener { itemClick?.invoke(this, position) }
            root.addView(item, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        setContentView(root)
    }

    fun onItemClick(listener: (dialog: DialogSelectMediaOrFileClips, position: Int) -> Unit) {
        itemClick = listener
    }
}
