/*
 * Handles an appeal submit response: hides the fragment's dialog view, then on code 200 keeps the
 * typed text, toasts and closes the dialog; otherwise toasts retry.
 */
package com.selvono.rxb.jixiao.ui.fragment

import com.google.android.material.textfield.TextInputEditText

internal class ShenSuSubmitCallback(
    private val fragment: MyJiXiaoFragment,
    private val dialogContent: TextInputEditText
) : (Map<String, String>) -> Unit {
    override fun invoke(response: Map<String, String>) {
        fragment.hideDiaLogView()
        // A missing code turns into the text null, so it takes the retry branch.
        if (response.get("code").toString().equals("200")) {
            fragment.setShenSuContent(dialogContent.getText().toString())
            fragment.ToToast("提交成功")
            // 关闭提交对话框
            fragment.ssApplyDialog.dismiss()
        } else {
            fragment.ToToast("稍后再试")
        }
    }
}
