/*
 * Labels each class entry of GradeClassTeacherBean with its className in a CheckedTextView; the
 * list and context go unchanged to MyListAdapter, and only setText is overridden.
 */
package com.selvono.rxb.presidenthome.message

import android.content.Context
import android.widget.CheckedTextView

import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.GradeClassTeacherBean

class PersonDialogClassAdapter(list: ArrayList<GradeClassTeacherBean.ReturnValuebean.ClassVosbean> , context: Context)
    : MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>(list , context) {
    override fun setText(textView: CheckedTextView, data: GradeClassTeacherBean.ReturnValuebean.ClassVosbean) {
        textView.text=data.className
    }

}
