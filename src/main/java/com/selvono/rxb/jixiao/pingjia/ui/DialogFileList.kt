package com.selvono.rxb.jixiao.pingjia.ui

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import com.selvono.rxb.jixiao.pingjia.bean.FolderFile

/**
 * Lets the user pick one of the evidence folders; the confirm button reports the chosen position
 * to the listener, and selectedFile is the folder chosen (null while none is).
 */
class DialogFileList(context: Context, private val folders: List<FolderFile>) : Dialog(context) {

    var selectedFile: FolderFile? = null
        private set

    private val confirm: Button

    init {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val list = ListView(context)
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_single_choice, folders.map { it.folderName })
        list.setOnItemClickListener { _, _, position, _ -> selectedFile = folders[position] }
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        confirm = Button(context)
        confirm.text = "确定"
        root.addView(confirm, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(root)
    }

    /** The listener runs only once a folder is chosen; it gets the button and the folder's position. */
    fun setBottomConfirmClickListener(listener: (view: View, position: Int) -> Unit) {
        confirm.setOnClickListener { view ->
            val file = selectedFile ?: return@setOnClickListener
            listener(view, folders.indexOf(file))
        }
    }
}
