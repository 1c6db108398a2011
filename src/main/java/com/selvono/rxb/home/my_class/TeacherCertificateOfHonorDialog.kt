package com.selvono.rxb.home.my_class

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.selvono.rxb.R
import com.selvono.rxb.util.DateConvertor

/**
 * The certificate a teacher earns at the third to fifth honour level: the honour's text, the
 * teacher's name and the month it was earned.
 */
class TeacherCertificateOfHonorDialog(context: Activity) : AlertDialog(context) {
    private val textName: TextView
    private val textContent: TextView
    private val textTime: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_certificate_of_honor, null)
        setView(view)
        textName = view.findViewById(R.id.textName)
        textContent = view.findViewById(R.id.textContent)
        textTime = view.findViewById(R.id.textTime)
    }

    fun setTextContent(contentStr: String?) {
        // Each comma of the honour text starts a new line.
        textContent.text = contentStr?.replace(",", "\n")
    }

    fun setTextTime(textTimeStr: String?) {
        textTime.text = DateConvertor.formatYM(textTimeStr)
    }

    fun setTextName(nameStr: String?) {
        textName.text = nameStr
    }
}
