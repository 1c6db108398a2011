package com.pelraro.fenjian.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

/**
 * A list of choices that rises from the bottom of the screen (the care-type and visit-type
 * filters of a student's care records). A tap hands the chosen text to the callback of
 * initAdapter and closes the list.
 */
class BottomStringListDialog(context: Context) : Dialog(context) {
    private val listView = ListView(context)

    init {
        listView.setBackgroundColor(Color.WHITE)
        setContentView(listView)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun initAdapter(items: List<String>, onPick: (String) -> Unit) {
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
        listView.setOnItemClickListener { _, _, position, _ ->
            dismiss()
            onPick(items[position])
        }
    }
}
