/*
 * Lists the grade entries of GradeClassTeacherBean in a checkable list, showing gradeName on each
 * row's CheckedTextView. A null view is skipped, and a null bean sets null text.
 */
package com.selvono.rxb.presidenthome.redbag

import android.content.Context
import android.widget.CheckedTextView

import com.selvono.rxb.home.MyListAdapter
import com.selvono.rxb.home.beans.GradeClassTeacherBean

import java.util.ArrayList

class PersonDialogAdapter(list: ArrayList<GradeClassTeacherBean.ReturnValuebean>, context: Context) : MyListAdapter<GradeClassTeacherBean.ReturnValuebean>(list, context) {

    override fun setText(iv: CheckedTextView?, bean: GradeClassTeacherBean.ReturnValuebean?) {
        iv?.text = bean?.gradeName
    }

}
