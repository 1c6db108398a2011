/*
 * Handles the add request's result map: shows a status message, then hides the fragment's dialog
 * view and dismisses the Ref-held dialog.
 */
package com.selvono.rxb.jixiao.ui.fragment

import com.selvono.rxb.jixiao.dialog.DialogPingJiaAddDiagnosis
import kotlin.jvm.internal.Ref

internal class AddZhenDuanResultHandler(
    private val fragment: CheckingDetailFragment,
    private val zhenduanDialog: Ref.ObjectRef<DialogPingJiaAddDiagnosis>
) : Function1<Map<String, String?>, Unit> {
    override fun invoke(it: Map<String, String?>) {
        // Only the string "0" counts as success; an absent msg displays as "null".
        if (it["status"] == "0") {
            fragment.showLoodingDialog("提交成功")
        } else {
            fragment.showLoodingDialog("${it["msg"]}")
        }
        fragment.hideDiaLogView()
        zhenduanDialog.element.dismiss()
    }
}
