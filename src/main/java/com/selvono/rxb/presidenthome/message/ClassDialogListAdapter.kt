/*
 * Supplies the row text for a list of grades shown as CheckedTextView items; only setText is
 * overridden, so the rest of the list behaviour comes from MyListAdapter.
 */
package com.selvono.rxb.presidenthome.message

import android.content.Context
import android.widget.CheckedTextView

import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.GradeClassBean

class ClassDialogListAdapter(list: MutableList<GradeClassBean.ReturnValuebean> , context: Context)
    : MyListAdapter<GradeClassBean.ReturnValuebean>(list , context) {
    override fun setText(textView: CheckedTextView, data: GradeClassBean.ReturnValuebean) {
        textView.text=data.gradeName
    }

}
