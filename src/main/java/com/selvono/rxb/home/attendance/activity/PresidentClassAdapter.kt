/*
 * Labels each class item of a list adapter with its className.
 */
package com.selvono.rxb.home.attendance.activity

import android.app.Activity
import android.widget.CheckedTextView
import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.presidenthome.evaluation.fragment.GradeClassStudentBean.ReturnValuebean
import java.util.ArrayList

class PresidentClassAdapter(list: ArrayList<ReturnValuebean.ClassVosbean>, activity: Activity) : MyListAdapter<ReturnValuebean.ClassVosbean>(list, activity) {
    /**
     * Only the text is set here; this override does not change the CheckedTextView's checked
     * state.
     */
    override fun setText(textView: CheckedTextView, classVosbean: ReturnValuebean.ClassVosbean) {
        textView.setText(classVosbean.className)
    }
}
