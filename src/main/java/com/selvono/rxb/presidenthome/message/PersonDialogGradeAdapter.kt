/*
 * Labels each GradeClassTeacherBean grade with its gradeName in a CheckedTextView, while that
 * grade's nested ClassVosbean entries get their own className adapter in this package.
 */
package com.selvono.rxb.presidenthome.message

import android.content.Context
import android.widget.CheckedTextView

import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.GradeClassTeacherBean

class PersonDialogGradeAdapter(list: ArrayList<GradeClassTeacherBean.ReturnValuebean> , context: Context)
    : MyListAdapter<GradeClassTeacherBean.ReturnValuebean>(list , context) {


    override fun setText(textView: CheckedTextView, data: GradeClassTeacherBean.ReturnValuebean) {
        textView.text=data.gradeName
    }

}
