/*
 * Shows each grade entry of GradeClassBean in a checkable list by putting its gradeName on the
 * row's CheckedTextView, and hands the list and context straight to MyListAdapter.
 */
package com.selvono.rxb.presidenthome.redbag

import android.content.Context
import android.widget.CheckedTextView

import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.GradeClassBean

class ClassDialogAdapter(list: java.util.ArrayList<GradeClassBean.ReturnValuebean>, context: Context) : MyListAdapter<GradeClassBean.ReturnValuebean>(list, context) {
    override fun setText(textView: CheckedTextView, returnValuebean: GradeClassBean.ReturnValuebean) {
        textView.text = returnValuebean.gradeName
    }

}
