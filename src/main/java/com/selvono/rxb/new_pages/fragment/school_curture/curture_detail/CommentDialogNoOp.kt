/*
 * Does nothing when called; the comment dialog uses it as its cancel-button callback.
 */
package com.selvono.rxb.new_pages.fragment.school_curture.curture_detail

import com.pelraro.fenjian.dialog.CommonEditDialog

internal object CommentDialogNoOp : Function2<CommonEditDialog, String, Unit> {
    override fun invoke(p1: CommonEditDialog, p2: String) {
    }

}
