/*
 * Shows class entries of GradeClassTeacherBean in a checkable list by setting each row's
 * CheckedTextView text to className. The list and context go straight to MyListAdapter.
 */
package com.selvono.rxb.presidenthome.redbag

import android.content.Context
import android.widget.CheckedTextView

import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.GradeClassTeacherBean

import java.util.ArrayList

class TeacherClassVosAdapter(list: ArrayList<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>,context:Context) : MyListAdapter<GradeClassTeacherBean.ReturnValuebean.ClassVosbean>(list,context) {
  override fun setText(textView: CheckedTextView, classVosbean: GradeClassTeacherBean.ReturnValuebean.ClassVosbean) {
    textView.text=classVosbean.className;
  }

}
