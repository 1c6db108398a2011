/*
 * After an attachment delete succeeds, hides the dialog view, toasts success, dismisses the
 * Ref-held attach dialog, then reloads via getPerson.
 */
package com.selvono.rxb.jixiao.ui.fragment

import com.selvono.rxb.jixiao.dialog.DialogFileAttach
import kotlin.jvm.internal.Ref

internal class DeleteAttachSuccessHandler(
    private val fragment: CheckingDetailFragment,
    private val dialogFileAttach: Ref.ObjectRef<DialogFileAttach>
) : Function1<Map<String, String?>, Unit> {
    /**
     * The response map's content is not examined.
     */
    override fun invoke(it: Map<String, String?>) {
        fragment.hideDiaLogView()
        fragment.ToToast("删除成功")
        dialogFileAttach.element.dismiss()
        fragment.getPerson()
    }
}
