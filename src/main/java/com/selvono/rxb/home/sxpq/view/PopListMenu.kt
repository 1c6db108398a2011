/*
 * Shows its items in a ListView inside a focusable PopupWindow that drops below an anchor view.
 * setData copies the rows into the list that the ArrayAdapter reads. A tap dismisses the window
 * before it calls the listener with the position and the item. Without a listener, a tap only
 * closes the menu.
 */
package com.selvono.rxb.home.sxpq.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow

/**
 * A drop-down list under a view: setData gives the rows (shown by toString), a tap on a row
 * closes the menu and reports the row's position and item to the listener.
 */
class PopListMenu<T>(context: Context) {

    fun interface OnActionSelectListener<T> {
        fun onActionSelect(position: Int, data: T?)
    }

    private val items = ArrayList<T>()
    /**
     * The adapter reads items directly and draws each one by toString, so setData must notify it
     * after the list changes.
     */
    private val adapter = ArrayAdapter<T>(context, android.R.layout.simple_list_item_1, items)
    private val listView = ListView(context)
    private val popupWindow = PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    private var listener: OnActionSelectListener<T>? = null

    init {
        listView.adapter = adapter
        listView.setBackgroundColor(Color.WHITE)
        listView.setOnItemClickListener { _, _, position, _ ->
            popupWindow.dismiss()
            listener?.onActionSelect(position, items.getOrNull(position))
        }
        // Touches outside the window are passed to it, so they can close the menu.
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.WHITE))
    }

    fun setData(data: List<T>) {
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun setOnActionSelectListener(listener: OnActionSelectListener<T>) {
        this.listener = listener
    }

    fun showPopupWindow(anchor: View) {
        // An anchor that is not yet laid out has width 0, so the menu then sizes itself to its
        // content instead of taking that width.
        popupWindow.width = if (anchor.width > 0) anchor.width else ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow.showAsDropDown(anchor)
    }
}
