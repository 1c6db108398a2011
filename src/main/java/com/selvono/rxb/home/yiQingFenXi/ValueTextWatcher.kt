package com.selvono.rxb.home.yiQingFenXi

import android.text.Editable
import android.text.TextWatcher

/**
 * Writes what the user types into a measured-value question (NewPersonalReportAdapter's data rows)
 * into the question's selectValue, the answer that the report sends.
 */
class ValueTextWatcher(private val item: QuestionnaireDetailReturnValue?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        item?.selectValue = s?.toString()
    }
}
