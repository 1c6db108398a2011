package com.selvono.rxb.jixiao.ui.fragment

import com.google.android.material.textfield.TextInputEditText

/**
 * 申诉弹框点击确定 回调函数
 */
class ShenSuSubmitCallback(
    private val fragment: JxEvaluatingDetailRuleFragment,
    private val dialogContent: TextInputEditText
) : (Map<String,String>) -> Unit {
    override fun invoke(it: Map<String,String>) {
        // Turns the appeal submit response into UI changes. The loading view is hidden first,
        // whatever the result. Only code "200" stores the entered text and closes the dialog; a
        // missing code becomes "null" and counts as failure.
        fragment.hideDiaLogView()
        if (it["code"].toString() == "200") {
            fragment.shenSuContent = dialogContent.text.toString()
            fragment.ToToast("提交成功")
            fragment.ssApplyDialog.dismiss()
        } else {
            fragment.ToToast("稍后再试")
        }
    }
}
