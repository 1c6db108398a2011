/*
 * Row action for an attachment list that sends a delete request keyed by the file's id. It hands
 * the Ref-wrapped attach dialog to the success handler so that the dialog can be dismissed after
 * deletion.
 */
package com.selvono.rxb.jixiao.ui.fragment

import com.selvono.rxb.jixiao.bean.EvluationFinalRecordFile
import com.selvono.rxb.jixiao.dialog.DialogFileAttach
import kotlin.jvm.internal.Ref

internal class DeleteAttachAction(
    private val fragment: CheckingDetailFragment,
    private val dialogFileAttach: Ref.ObjectRef<DialogFileAttach>
) : Function2<Int, EvluationFinalRecordFile, Unit> {
    override fun invoke(index: Int, evluationFinalRecordFile: EvluationFinalRecordFile) {
        val map = HashMap<String, String>()
        // A null id becomes the string "null" here rather than failing.
        map["id"] = evluationFinalRecordFile.id.toString()
        fragment.evaluateRepository.delAttach(
            fragment.requireActivity(),
            map,
            DeleteAttachSuccessHandler(fragment, dialogFileAttach),
            DeleteAttachFailureHandler(fragment)
        )
    }
}
