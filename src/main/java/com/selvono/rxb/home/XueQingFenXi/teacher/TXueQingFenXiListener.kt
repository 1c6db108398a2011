/*
 * Read-only access to the selected class and grade, their ids, the grade lists and the chosen
 * grade position.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.os.Parcelable
import com.selvono.rxb.presidenthome.ClassVosbean

interface TXueQingFenXiListener {
    val currentClassVosBean : ClassVosbean?
    val gradeId : String?
    val classId : String?
    val chooseGradeList : ArrayList<out Parcelable>
    val gradeClassData : ArrayList<out Parcelable>
    val chooseGradePosition : Int
}
