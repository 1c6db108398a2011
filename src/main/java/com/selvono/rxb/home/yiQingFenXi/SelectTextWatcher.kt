package com.selvono.rxb.home.yiQingFenXi

import android.text.Editable
import android.text.TextWatcher

/**
 * Writes what the user types into a text question (NewPersonalReportAdapter's text rows) into the
 * question's answer isSelect. selectValue follows it, because the row shows and the report sends
 * selectValue before isSelect.
 */
class SelectTextWatcher(private val item: QuestionnaireDetailReturnValue?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        item?.isSelect = s?.toString()
        item?.selectValue = s?.toString()
    }
}
