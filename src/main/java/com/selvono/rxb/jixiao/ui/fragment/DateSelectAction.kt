/*
 * Applies a picked date: stores it as the fragment's selected date, writes it onto the date
 * button, then refreshes the fragment.
 */
package com.selvono.rxb.jixiao.ui.fragment

import android.view.View
import android.widget.TextView
import com.selvono.rxb.R

internal class DateSelectAction(
    private val fragment: MyJiXiaoFragment
) : (String) -> Unit {
    override fun invoke(item: String) {
        fragment.selectedDate = item
        (fragment.requireView().findViewById<View>(R.id.btn_date_select) as TextView).text =
            fragment.selectedDate
        fragment.refresh()
    }
}
