/*
 * Labels each grade item of a list adapter with its gradeName.
 */
package com.selvono.rxb.home.attendance.activity

import android.app.Activity
import android.widget.CheckedTextView
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.presidenthome.evaluation.fragment.GradeClassStudentBean.ReturnValuebean
import java.util.ArrayList

class PresidentGradeAdapter(list: ArrayList<ReturnValuebean>, activity: Activity) : MyListAdapter<ReturnValuebean>(list, activity) {
    /**
     * Works like PresidentClassAdapter but shows the grade's name instead of a class name.
     */
    override fun setText(textView: CheckedTextView, returnValuebean: ReturnValuebean) {
        textView.setText(returnValuebean.gradeName)
    }
}
