package com.selvono.rxb.home.yiQingFenXi

import android.text.Editable
import android.text.TextWatcher

/**
 * Writes the remark typed under a choice question's options (NewPersonalReportAdapter's
 * itemDescription field) into the question's valueDescription.
 */
class ParentTextWatcher(private val parentItem: QuestionnaireDetailReturnValue?) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        parentItem?.valueDescription = s?.toString()
    }
}
